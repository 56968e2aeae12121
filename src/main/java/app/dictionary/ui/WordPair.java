/*
 * Plain holder for a word and its meaning; both fields stay null with the no-argument constructor.
 */
package app.dictionary.ui;

/**
 * Hold a pair of word and meaning pair
 */

public class WordPair {
    public String word;
    public String meaning;

    public WordPair() {

    }

    public WordPair(String word, String meaning, int extra) {
        this.word = word;
        this.meaning = meaning;
    }
}
