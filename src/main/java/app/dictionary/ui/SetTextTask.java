/*
 * Runnable that holds a text and writes it into a WordDetailsActivity's pronunciationText view
 * when it runs.
 */
package app.dictionary.ui;

import com.tortator.to.bengali.dictionary.WordDetailsActivity;

public class SetTextTask implements Runnable {

    public final String text;
    public final WordDetailsActivity activity;

    public SetTextTask(WordDetailsActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {

        // Formatting with %s turns a null text into the string "null" rather than throwing.
        activity.pronunciationText.setText(String.format("%s", text));
    }

}
