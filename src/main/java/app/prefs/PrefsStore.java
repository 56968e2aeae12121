/*
 * Wraps the app's default shared preferences for simple reads and writes. Every write goes through
 * apply, which commits in the background. A null key, or a null string value, throws
 * NullPointerException before anything is written.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PrefsStore
{
    public SharedPreferences preferences;

    public PrefsStore(final Context context)
    {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void remove(final String key)
    {
        requireKey(key);
        preferences.edit().remove(key).apply();
    }

    public void putString(final String key, final String val)
    {
        requireKey(key);
        if (val == null)
        {
            throw new NullPointerException();
        }
        preferences.edit().putString(key, val).apply();
    }

    public void requireKey(final String key)
    {
        if (key == null)
        {
            throw new NullPointerException();
        }
    }

    public void putInt(final String key, final int value)
    {
        requireKey(key);
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * The list is stored as one string with its items joined by a three-character separator, so an
     * item that holds that separator reads back as more than one item.
     */
    public void putStringList(final String key, final ArrayList<String> val)
    {
        requireKey(key);
        String[] strings = val.toArray( new String[val.size()] );
        preferences.edit().putString(key, TextUtils.join("\u201a\u2017\u201a", strings)).apply();
    }

    public ArrayList<String> getStringList(final String key)
    {
        // A missing key reads as "", which TextUtils.split turns into an empty list.
        String val = preferences.getString(key, "");
        String[] stringval = TextUtils.split(val,"\u201a\u2017\u201a");
        return new ArrayList<>(Arrays.asList(stringval));
    }
}
