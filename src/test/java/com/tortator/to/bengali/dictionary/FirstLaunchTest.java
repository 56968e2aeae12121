/*
 * Launches MainActivity on a fresh install and checks what first launch leaves behind: the
 * unpacked dictionary file, the "active ?" flag, version 1, an encoded path that decodes to that
 * file, and a search that lists headwords. A second launch is then expected to skip setup, which
 * is shown by a deleted archive staying deleted.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.dictionary.codec.PathCodec;
import c.c.a.a.a.db.WordEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    @Test
    public void firstLaunchUnpacksTheDictionaryAndOpensASearchableHomeScreen() throws Exception {
        MainActivity home = AppDriver.launchUntil(MainActivity.class);

        File dictionary = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notification/.nomedia");
        assertTrue(dictionary.isFile());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        assertTrue(prefs.getBoolean("active ?", false));
        assertEquals(1, prefs.getInt("version", 0));
        // The preference holds the path encoded; only after PathCodec.decode does it equal the
        // file's absolute path.
        assertEquals(dictionary.getAbsolutePath(), PathCodec.decode(prefs.getString("path", "")));

        home.searchBar.setText("cat");
        // The frames give the typed prefix time to reach the suggestion list.
        AppDriver.frames(home, 5);
        List<String> words = new ArrayList<>();
        for (WordEntry entry : home.suggestions) {
            words.add(entry.word);
        }
        assertEquals(List.of("CAT", "CATCH", "CATTLE"), words);

        // a later launch skips the setup: the copied archive is not copied again
        File archive = new File(dictionary.getParentFile(), "Animation.rar");
        // Deleting the copied archive makes a repeat of setup visible: a second copy would bring
        // it back. The dictionary file must still be there.
        assertTrue(archive.delete());
        AppDriver.launchUntil(MainActivity.class);
        assertFalse(archive.exists());
        assertTrue(dictionary.isFile());
    }
}
