/*
 * Checks the data layer the dictionary screens use, without any screen. It covers WordDatabase
 * searches and row lookups on the installed dictionary, PrefsStore string lists, and the
 * SuggestionAdapter filter. openDictionary depends on installDictionary having stored an encoded
 * "path" preference. filtered drives the filter's asynchronous work to its callback by idling the
 * main looper.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;

import app.dictionary.codec.PathCodec;
import app.dictionary.ui.WordPair;
import app.prefs.PrefsStore;
import c.c.a.a.a.db.WordDatabase;
import c.c.a.a.a.db.WordEntry;
import c.c.a.a.a.suggestion.SuggestionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The lookups, the stored list format and the suggestion filter that the dictionary screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryRulesTest {

    static WordDatabase openDictionary() throws Exception {
        AppDriver.installDictionary();
        WordDatabase database = new WordDatabase(RuntimeEnvironment.getApplication());
        // The stored path is kept encoded and must go through PathCodec.decode before opening. An
        // absent key falls back to an empty string.
        database.openDatabase(PathCodec.decode(PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("path", "")));
        return database;
    }

    @Test
    public void headwordSearchIsAnUpperCasedPrefixRangeOfAtMostFiveWords() throws Exception {
        WordDatabase database = openDictionary();
        // The lower-case query matches upper-case headwords that start with it, returned in
        // alphabetical order.
        assertEquals(List.of("CAT=বিড়াল", "CATCH=ধরা", "CATTLE=গবাদি পশু"), HomeScreenTest.words(database.searchByWord("cat")));
        // An empty prefix matches every headword, so only the cap shows: the first five
        // alphabetically.
        assertEquals(List.of("AND=এবং", "APPLE=আপেল", "BAD=খারাপ", "BEAUTIFUL=সুন্দর", "BIG=বড়"),
                HomeScreenTest.words(database.searchByWord("")));
        // A prefix with no match yields an empty list, not null.
        assertEquals(List.of(), database.searchByWord("xyz"));
        // a Bangla prefix too, the whole meaning first
        assertEquals(List.of("GOOD=ভালো", "LOVE=ভালোবাসা"), HomeScreenTest.words(database.searchByCommonMean("ভালো")));
    }

    @Test
    public void findWordAndQueryDetailsReadTheRowsOfOneWord() throws Exception {
        WordDatabase database = openDictionary();
        Cursor word = database.findWord("catch");
        // getInt is read without moving the cursor, so findWord must return a cursor already on
        // its row. The lower-case "catch" still finds id 7.
        assertEquals(7, word.getInt(word.getColumnIndexOrThrow("_id")));
        // The match is exact, so an inflected form finds no row.
        assertEquals(0, database.findWord("catches").getCount());
        Cursor details = database.queryDetails(7);
        assertEquals("katʃ", details.getString(details.getColumnIndexOrThrow("pronunciation")));
    }

    @Test
    public void randomWordsAreFourDistinctPairsOfMeaningAndHeadword() throws Exception {
        WordDatabase database = openDictionary();
        Set<String> headwords = new HashSet<>();
        for (WordPair pair : database.getRandomWords()) {
            // the pair's word is the Bangla meaning the quiz asks, its meaning the headword to pick
            Cursor row = database.findWord(pair.meaning);
            // Each pair is checked against the database: the headword in pair.meaning must have
            // pair.word as its common_mean.
            assertEquals(pair.word, row.getString(row.getColumnIndexOrThrow("common_mean")));
            headwords.add(pair.meaning);
        }
        // Four different headwords show that the four pairs do not repeat.
        assertEquals(4, headwords.size());
    }

    @Test
    public void stringListsRoundTripAndAMissingListIsEmpty() {
        PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());
        // A key that was never written reads back as an empty list, not null.
        assertEquals(List.of(), prefs.getStringList("favourate"));
        // Entries containing "]", "[" and ", " must survive storage unchanged.
        prefs.putStringList("favourate", new ArrayList<>(List.of("RUN]দৌড়, দৌড়ানো[23", "CAT]বিড়াল[6")));
        assertEquals(List.of("RUN]দৌড়, দৌড়ানো[23", "CAT]বিড়াল[6"), prefs.getStringList("favourate"));
    }

    @Test
    public void theSuggestionFilterMatchesWordOrMeaningIgnoringCaseAndEmptyShowsAll() throws Exception {
        SuggestionAdapter adapter = new SuggestionAdapter(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                (position, view) -> { });
        List<WordEntry> entries = new ArrayList<>(List.of(new WordEntry("CAT", "বিড়াল", 6),
                new WordEntry("CATCH", "ধরা", 7), new WordEntry("BOOK", "বই", 5)));
        adapter.setItems(entries);

        // A headword match is case-insensitive and keeps the items' original order. BOOK is
        // dropped because neither its word nor its meaning contains "cat".
        assertEquals(List.of("CAT=বিড়াল", "CATCH=ধরা"), filtered(adapter, "cat"));
        // A query can also match on the meaning alone.
        assertEquals(List.of("BOOK=বই"), filtered(adapter, "বই"));
        // An empty query keeps every item instead of none.
        assertEquals(List.of("CAT=বিড়াল", "CATCH=ধরা", "BOOK=বই"), filtered(adapter, ""));
        assertEquals(List.of(), filtered(adapter, "zzz"));
    }

    static List<String> filtered(SuggestionAdapter adapter, String query) throws Exception {
        // A one-element array lets the callback lambda set the flag.
        boolean[] done = {false};
        adapter.getFilter().filter(query, count -> done[0] = true);
        long deadline = System.currentTimeMillis() + 10_000;
        // Results arrive through the main looper, so the loop idles it, and sleeps between passes
        // for the worker thread. The 10-second deadline bounds the wait; after a timeout, items is
        // read anyway and the assertions report the mismatch.
        while (!done[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return HomeScreenTest.words(adapter.items);
    }
}
