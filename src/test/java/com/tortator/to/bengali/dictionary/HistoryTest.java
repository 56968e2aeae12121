/*
 * Tests the home screen's history row, which is filled from the "historyList" string list in
 * PrefsStore. Words are opened in details first, then home screens are built and their history
 * rows read. A row's popup menu reopens or deletes an entry, and the change must persist for a
 * later screen. The second test shows the row reloading each time the screen returns to the
 * foreground, after a lookup and after history is cleared in settings.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefsStore;

import english.to.bangla.dictionary.extended.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Clicks the visible row at the given position, then clicks the option at that position in the
     * ListView of the newest popup. The tests use option 0 to reopen an entry and option 1 to
     * delete it.
     */
    static void chooseInRowMenu(MainActivity home, int row, int option) {
        RecyclerView history = home.findViewById(R.id.history_recycler);
        history.getChildAt(row).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = AppDriver.find(menu.getContentView(), ListView.class);
        options.performItemClick(null, option, option);
    }

    @Test
    public void theHistoryRowListsLookedUpWordsNewestFirstAndItsMenuReopensOrDeletesOne() throws Exception {
        AppDriver.installDictionary();
        // Words are opened oldest first, so the row should show them reversed: RUN, BOOK, APPLE.
        AppDriver.openDetails(1, "APPLE", "আপেল");
        AppDriver.openDetails(5, "BOOK", "বই");
        AppDriver.openDetails(23, "RUN", "দৌড়");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.frames(home, 5);
        RecyclerView history = home.findViewById(R.id.history_recycler);
        assertEquals(List.of("RUN", "BOOK", "APPLE"), AppDriver.shownTexts(history));

        // Row 1 is BOOK; reopening it must carry its word, meaning and id 5.
        chooseInRowMenu(home, 1, 0);
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WordDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("BOOK", details.getStringExtra("word"));
        assertEquals("বই", details.getStringExtra("common_mean"));
        assertEquals(5, details.getIntExtra("wordid", 0));

        chooseInRowMenu(home, 1, 1);
        AppDriver.frames(home, 5);
        assertEquals(List.of("RUN", "APPLE"), AppDriver.shownTexts(history));
        // The stored list keeps entries oldest first, each as WORD<>meaning?>id, which is the
        // reverse of the shown order.
        assertEquals(List.of("APPLE<>আপেল?>1", "RUN<>দৌড়?>23"), new PrefsStore(home).getStringList("historyList"));
        // A fresh screen reads the stored list, so BOOK must stay gone.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.frames(later, 5);
        assertEquals(List.of("RUN", "APPLE"), AppDriver.shownTexts(later.findViewById(R.id.history_recycler)));
    }

    @Test
    public void theHistoryRowShowsTheStoredListEachTimeTheHomeScreenShowsAgain() throws Exception {
        AppDriver.installDictionary();
        // The controller is kept so the same screen can be paused, stopped and restarted around
        // the other activities.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = screen.get();
        home.searchBar.setText("run");
        AppDriver.frames(home, 5);
        AppDriver.find(home.searchBar, RecyclerView.class).getChildAt(0).performClick();
        Intent details = AppDriver.awaitStartedActivity(home);
        // The home screen is paused and stopped before details open, as on a device. Opening
        // details alone is expected to record the word, with no further action.
        screen.pause().stop();
        Robolectric.buildActivity(WordDetailsActivity.class, details).setup().get().finish();
        // The row is expected to reload on restart and resume, not only on creation.
        screen.restart().resume();
        AppDriver.frames(home, 5);
        assertEquals(List.of("RUN"), AppDriver.shownTexts(home.findViewById(R.id.history_recycler)));

        home.settingsView.performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen.pause().stop();
        SettingsActivity settingsScreen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        settingsScreen.deleteHistoryView.performClick();
        // Clearing history needs the confirm button in the dialog; only after that is the row
        // expected to come back empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.hdiyes).performClick();
        screen.restart().resume();
        AppDriver.frames(home, 5);
        assertEquals(List.of(), AppDriver.shownTexts(home.findViewById(R.id.history_recycler)));
    }
}
