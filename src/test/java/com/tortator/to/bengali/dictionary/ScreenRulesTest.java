/*
 * Covers rules the screens lean on: the "theme" preference choosing a theme and toolbar colour,
 * the home app bar per theme, each inner screen's up arrow, Utils.haveNetworkConnection, and
 * Utils.setSwitchLanguage for the two language labels. The theme tests build a new activity after
 * each preference write, because the screen applies the value as it sets itself up. Network states
 * and the up-arrow shadow come from AppDriver.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tortator.to.bengali.dictionary.utils.Utils;

import english.to.bangla.dictionary.extended.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The theme names, the network check and the language switch that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRulesTest {

    @Test
    public void eachThemeNameGivesItsColoursAndAnyOtherNameGivesGreen() {
        // Each row pairs a stored theme name with the colour resource the screen must show.
        // "Green" and "", which are not menu names, fall back to the same green as
        // "Green(Default)".
        Object[][] themes = {{"Crimson", R.color.colorPrimary}, {"Red", R.color.colorPrimaryRed},
                {"Blue", R.color.colorPrimaryBlue}, {"Green(Default)", R.color.colorPrimaryGreen},
                {"Black", R.color.colorPrimaryBlack}, {"Violate", R.color.colorPrimaryViolate},
                {"Green", R.color.colorPrimaryGreen}, {"", R.color.colorPrimaryGreen}};
        for (Object[] theme : themes) {
            // The write uses commit, not apply, so the value is stored before the activity is
            // built on the next line.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("theme", (String) theme[0]).commit();
            FavourateActivity screen = Robolectric.buildActivity(FavourateActivity.class).setup().get();
            int color = screen.getColor((Integer) theme[1]);
            TypedValue primary = new TypedValue();
            screen.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
            // Both the resolved colorPrimary and the toolbar's flat background must equal the
            // expected colour, and the theme name labels any failure.
            assertEquals(theme[0].toString(), color, primary.data);
            assertEquals(theme[0].toString(), color, ((ColorDrawable) screen.toolbar.getBackground()).getColor());
        }
    }

    @Test
    public void theAppBarTakesAFlatColourPerThemeButGreenKeepsItsPicture() throws Exception {
        AppDriver.installDictionary();
        // Crimson and Violate share one bar colour, and Black uses black.
        String[][] themes = {{"Crimson", "#FF0654"}, {"Violate", "#FF0654"}, {"Black", "#000000"}};
        for (String[] theme : themes) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("theme", theme[0]).commit();
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(Color.parseColor(theme[1]), ((ColorDrawable) home.appBar.getBackground()).getColor());
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("theme", "Green(Default)").commit();
        MainActivity green = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only green keeps a drawable picture, so its background is checked by resource id rather
        // than by colour.
        assertEquals(R.drawable.mainactivity_appbarback, shadowOf(green.appBar.getBackground()).getCreatedFromResId());
    }

    @Test
    @Config(shadows = AppDriver.UpNavigation.class)
    public void theUpArrowOfEachInnerScreenGoesUpToTheHomeScreen() throws Exception {
        AppDriver.installDictionary();
        Context app = RuntimeEnvironment.getApplication();
        // The details screen gets a word id, word and meaning, and the web screen a url, so that
        // each can set itself up.
        List<Intent> screens = List.of(new Intent(app, WordDetailsActivity.class).putExtra("wordid", 5)
                        .putExtra("word", "BOOK").putExtra("common_mean", "বই"),
                new Intent(app, FavourateActivity.class), new Intent(app, QuizActivity.class),
                new Intent(app, Sampler.class), new Intent(app, SettingsActivity.class),
                new Intent(app, WebViewActivity.class).putExtra("url", "file:///android_asset/grammer/gd.html>Grammar"));
        for (Intent screen : screens) {
            // The class is looked up from each intent's component, so one loop builds every screen
            // type.
            Activity inner = Robolectric.buildActivity(
                    Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen).setup().get();
            // The up arrow is found as the ImageButton inside the toolbar.
            AppDriver.find(inner.findViewById(R.id.toolbar), ImageButton.class).performClick();
            Intent up = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
            // Each screen must both start MainActivity and finish itself.
            assertTrue(inner.isFinishing());
        }
    }

    @Test
    public void onlyAConnectedWifiOrMobileNetworkCountsAsOnline() {
        // Every network is first set down. Each later call then sets one network type and whether
        // it is connected.
        AppDriver.network(false);
        AppDriver.network(ConnectivityManager.TYPE_ETHERNET, "ETHERNET", true);
        // A connected Ethernet network alone does not count as online.
        assertFalse(Utils.haveNetworkConnection(RuntimeEnvironment.getApplication()));
        AppDriver.network(ConnectivityManager.TYPE_MOBILE, "MOBILE", true);
        assertTrue(Utils.haveNetworkConnection(RuntimeEnvironment.getApplication()));
        // Mobile is set disconnected before Wi-Fi comes up, so the last check shows that Wi-Fi
        // counts on its own.
        AppDriver.network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
        AppDriver.network(ConnectivityManager.TYPE_WIFI, "WIFI", true);
        assertTrue(Utils.haveNetworkConnection(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theLanguageSwitchSetsTheChosenSideAndTheOtherLanguageOnTheOtherSide() {
        TextView left = new TextView(RuntimeEnvironment.getApplication());
        TextView right = new TextView(RuntimeEnvironment.getApplication());
        // Each row holds the picked language, the picked side, then the expected left and right
        // texts. The pick is shown as given, so lower-case "bangla" stays lower-case, and the
        // other side gets the other language.
        String[][] cases = {{"English", "left", "English", "Bangla"}, {"bangla", "left", "bangla", "English"},
                {"English", "right", "Bangla", "English"}, {"Bangla", "right", "English", "Bangla"}};
        for (String[] pick : cases) {
            Utils.setSwitchLanguage(pick[0], left, right, pick[1]);
            assertEquals(pick[2], left.getText().toString());
            assertEquals(pick[3], right.getText().toString());
        }
        // After "French" the left label still reads English, the value the last row left there.
        Utils.setSwitchLanguage("French", left, right, "left");
        assertEquals("English", left.getText().toString());

        // Without a side the named language goes to the right and the other language to the left.
        Utils.setSwitchLanguage("English", left, right);
        assertEquals("Bangla", left.getText().toString());
        assertEquals("English", right.getText().toString());
        // After "French" the left label still reads Bangla, as the previous call left it.
        Utils.setSwitchLanguage("French", left, right);
        assertEquals("Bangla", left.getText().toString());
    }
}
