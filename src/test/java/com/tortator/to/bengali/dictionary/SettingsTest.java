/*
 * Drives SettingsActivity by clicking its views and the dialogs or popups they open, then checks
 * stored preferences and the screens built afterwards. History and favourites are string lists in
 * PrefsStore. Theme, font size and font colour sit in the default shared preferences, and later
 * screens pick them up when they are created. openSettings marks the network up before building
 * the activity. Each nextStarted call takes one intent off the application's queue of started
 * activities.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.TextView;

import app.prefs.PrefsStore;

import english.to.bangla.dictionary.extended.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static SettingsActivity openSettings() {
        AppDriver.network(true);
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void deletingHistoryOrFavouritesAsksFirstAndOnlyYesRemovesThem() {
        SettingsActivity settings = openSettings();
        PrefsStore prefs = new PrefsStore(settings);
        // Each list holds one entry, and only counts are checked, so the entries' inner format is
        // not tested here.
        prefs.putStringList("historyList", new ArrayList<>(List.of("RUN<>দৌড়?>23")));
        prefs.putStringList("favourate", new ArrayList<>(List.of("RUN]দৌড়[23")));

        settings.deleteHistoryView.performClick();
        // Cancel shows "Cancelled" and leaves the history as it was.
        ShadowDialog.getLatestDialog().findViewById(R.id.hdiCancel).performClick();
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs.getStringList("historyList").size());
        settings.deleteHistoryView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hdiyes).performClick();
        // Yes empties the history only, and the favourites keep their one entry.
        assertEquals(List.of(), prefs.getStringList("historyList"));
        assertEquals(1, prefs.getStringList("favourate").size());

        settings.deleteFavouriteView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hdiyes).performClick();
        assertEquals("Favourite deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), prefs.getStringList("favourate"));
        // After Yes the confirmation dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theThemeDialogStoresThePickAndTheNextScreensWearIt() {
        SettingsActivity settings = openSettings();
        settings.changeThemeView.performClick();
        // Picking blue stores the name "Blue" under "theme".
        ShadowDialog.getLatestDialog().findViewById(R.id.theme_blue).performClick();
        assertEquals("Blue", PreferenceManager.getDefaultSharedPreferences(settings).getString("theme", ""));

        // A screen built after the pick shows blue both in its toolbar and in its resolved
        // colorPrimary.
        FavourateActivity favourites = Robolectric.buildActivity(FavourateActivity.class).setup().get();
        int blue = favourites.getColor(R.color.colorPrimaryBlue);
        assertEquals(blue, ((ColorDrawable) favourites.toolbar.getBackground()).getColor());
        TypedValue primary = new TypedValue();
        favourites.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(blue, primary.data);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home app bar for Blue is a flat #000080.
        assertEquals(Color.parseColor("#000080"), ((ColorDrawable) home.appBar.getBackground()).getColor());
    }

    @Test
    public void fontSizeAndTextColourAreStoredReachTheDetailTextsAndResetClearsThem() throws Exception {
        SettingsActivity settings = openSettings();
        // The seek bar progress is stored as the size itself, so 22 becomes 22.
        settings.fontSizeSeekBar.setProgress(22);
        settings.changeTextColorView.performClick();
        // Confirming with "Choose" without moving the picker stores Color.RED.
        AppDriver.withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                "Choose").performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals(22, prefs.getInt("font_size", 0));
        assertEquals(Color.RED, prefs.getInt("font_color", 0));

        AppDriver.installDictionary();
        WordDetailsActivity details = AppDriver.openDetails(1, "APPLE", "আপেল");
        // The stored size is in sp, so the expected pixel size is converted with the test
        // display's metrics.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, details.getResources().getDisplayMetrics());
        TextView definition = details.findViewById(R.id.def_text);
        assertEquals(size, definition.getTextSize(), 0.01f);
        assertEquals(Color.RED, definition.getCurrentTextColor());

        // Reset removes both keys rather than writing default values.
        settings.resetButton.performClick();
        assertFalse(prefs.contains("font_size"));
        assertFalse(prefs.contains("font_color"));
    }

    @Test
    public void shareRateAndContactSendTheirIntents() {
        SettingsActivity settings = openSettings();
        settings.shareAppView.performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=english.to.bangla.dictionary.extended"));

        settings.rateAppView.performClick();
        assertEquals("market://details?id=english.to.bangla.dictionary.extended", nextStarted().getDataString());

        settings.contactUsView.performClick();
        // The started intent carries the mail intent inside EXTRA_INTENT, and its first recipient
        // is checked.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@dictionary.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
