/*
 * Tests MainActivity's search bar, suggestion list, language labels, voice input and system search
 * hand-off, each on a freshly launched home screen. Typed text runs through the suggestion
 * adapter's filter, and the frames between steps let the results be shown. The language labels
 * decide whether a query matches headwords or Bangla meanings. Voice and search go through system
 * services or activities that the tests register or stub by hand.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import c.c.a.a.a.db.WordEntry;

import english.to.bangla.dictionary.extended.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Renders entries as WORD=meaning in list order, so a whole result compares in one assertion;
     * the other test classes use it too.
     */
    static List<String> words(List<WordEntry> entries) {
        List<String> words = new ArrayList<>();
        for (WordEntry entry : entries) {
            words.add(entry.word + "=" + entry.commonMean);
        }
        return words;
    }

    @Test
    public void typingListsWordsByHeadwordOrByMeaningAndClearingEmptiesTheList() throws Exception {
        MainActivity home = AppDriver.launchUntil(MainActivity.class);

        home.searchBar.setText("ca");
        AppDriver.frames(home, 5);
        assertEquals(List.of("CAT=বিড়াল", "CATCH=ধরা", "CATTLE=গবাদি পশু"), words(home.suggestionAdapter.items));
        // Three rows are actually laid out, not only held in the adapter.
        assertEquals(3, AppDriver.find(home.searchBar, RecyclerView.class).getChildCount());

        // the filter's work, which a device runs on a worker thread, leaves the shown rows alone
        List<WordEntry> shown = home.suggestionAdapter.items;
        ReflectionHelpers.callInstanceMethod(home.suggestionAdapter.getFilter(),
                "performFiltering", ReflectionHelpers.ClassParameter.from(CharSequence.class, "zzz"));
        // Calling performFiltering directly must neither replace the shown list nor change its
        // size. Only publishing results may touch the rows.
        assertSame(shown, home.suggestionAdapter.items);
        assertEquals(3, shown.size());

        // With the left label set to Bangla, the query matches meanings instead of headwords.
        home.langLeft.setText("Bangla");
        home.searchBar.setText("ভা");
        AppDriver.frames(home, 5);
        assertEquals(List.of("RICE=ভাত", "GOOD=ভালো", "LOVE=ভালোবাসা"), words(home.suggestionAdapter.items));

        home.searchBar.setText("");
        AppDriver.frames(home, 5);
        assertTrue(home.suggestionAdapter.items.isEmpty());
        // An empty query empties the list and hides it.
        assertEquals(View.GONE, AppDriver.find(home.searchBar, RecyclerView.class).getVisibility());
    }

    @Test
    public void tappingASuggestionOpensItsDetails() throws Exception {
        MainActivity home = AppDriver.launchUntil(MainActivity.class);
        home.searchBar.setText("run");
        AppDriver.frames(home, 5);

        // Row 0 is RUN, the only match for "run".
        AppDriver.find(home.searchBar, RecyclerView.class).getChildAt(0).performClick();

        Intent details = AppDriver.awaitStartedActivity(home);
        assertEquals(WordDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The intent carries the id, the stored upper-case headword and its meaning.
        assertEquals(23, details.getIntExtra("wordid", 0));
        assertEquals("RUN", details.getStringExtra("word"));
        assertEquals("দৌড়", details.getStringExtra("common_mean"));
    }

    @Test
    public void theLanguageDialogSetsTheTappedSideAndTheSwapButtonSwapsTheLabels() throws Exception {
        MainActivity home = AppDriver.launchUntil(MainActivity.class);

        // Tapping the right label and choosing English sets the right side. The other side flips
        // to Bangla, and the choice is saved under "language".
        home.langRight.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lang_english).performClick();
        assertEquals("Bangla", home.langLeft.getText().toString());
        assertEquals("English", home.langRight.getText().toString());
        assertEquals("English", PreferenceManager.getDefaultSharedPreferences(home).getString("language", ""));

        home.swapButton.performClick();
        assertEquals("English", home.langLeft.getText().toString());
        assertEquals("Bangla", home.langRight.getText().toString());
    }

    @Test
    public void voiceInputAsksTheRecognizerWhenThereIsOneAndItsFirstResultFillsTheSearchBar() throws Exception {
        MainActivity home = AppDriver.launchUntil(MainActivity.class);
        ShadowActivity shadow = shadowOf(home);
        // With activity checking on, starting an activity that nothing can handle fails, so the
        // voice button must check for a recognizer first.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        home.onButtonClicked(1);
        // No recognizer is registered yet, so nothing is started.
        assertNull(shadow.getNextStartedActivityForResult());

        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "speech.recognizer";
        recognizer.activityInfo.name = "speech.recognizer.Recognize";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        home.onButtonClicked(1);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        // The request uses code 100 and asks for English.
        assertEquals(100, asked.requestCode);
        assertEquals("en", asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        ArrayList<String> results = new ArrayList<>(List.of("river", "liver"));
        shadow.receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        // Of several results, only the first fills the search bar.
        assertEquals("river", home.searchBar.getText());
    }

    @Test
    public void searchConfirmHandsTheTextToTheSystemSearch() throws Exception {
        MainActivity home = AppDriver.launchUntil(MainActivity.class);
        // the device's global search activity
        ComponentName globalSearch = new ComponentName("system.search", "system.search.GlobalSearch");
        Class<?> service = Class.forName("android.app.ISearchManager");
        // The proxy answers only getGlobalSearchActivity; every other call returns null.
        Object searchService = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> method.getName().equals("getGlobalSearchActivity") ? globalSearch : null);
        // The proxy replaces the mService field of the SearchManager, so its global-search lookup
        // reaches the proxy.
        ReflectionHelpers.setField(home.getSystemService(Context.SEARCH_SERVICE), "mService", searchService);
        EditText searchText = AppDriver.find(home.searchBar, EditText.class);
        searchText.setText("apple");

        searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirming a search starts the global search activity with the typed text as its query.
        assertEquals(globalSearch, search.getComponent());
        assertEquals("apple", search.getStringExtra(SearchManager.QUERY));
    }
}
