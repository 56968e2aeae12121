/*
 * Static string and arithmetic helpers for building log and message text, each a single
 * expression. The size arguments only set a StringBuilder's starting capacity and never limit the
 * length of the result.
 */
package app.text;

import android.util.Log;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

public class DebugLog {
    /**
     * Adds before multiplying, so (2 + 3) * 4 + 1 gives 21; int overflow wraps silently.
     */
    public static int scaleAndOffset(int value, int addend, int factor, int offset) { return (value + addend) * factor + offset; }
    public static String concatInt(int size, String prefix, int num) { return new StringBuilder(size).append(prefix).append(num).toString(); }
    public static String concatMixed(int size, String prefix, int a, String mid, int b) { return new StringBuilder(size).append(prefix).append(a).append(mid).append(b).toString(); }
    public static String concatTwo(int size, String a, String b) { return new StringBuilder(size).append(a).append(b).toString(); }
    public static String concatThree(int size, String a, String b, String c) { return new StringBuilder(size).append(a).append(b).append(c).toString(); }
    public static String joinWithInt(String prefix, int num) { return prefix + num; }
    /**
     * The fragment is rendered with its toString, and a null fragment as "null".
     */
    public static String joinWithFragment(String prefix, Fragment fragment, String suffix) { return prefix + fragment + suffix; }
    public static String join(String a, String b) { return a + b; }
    public static String joinThree(String a, String b, String c) { return a + b + c; }
    /**
     * Appends into the caller's builder, so its contents change, and returns everything the
     * builder now holds, not just a and b.
     */
    public static String appendTwo(StringBuilder builder, String a, String b) { builder.append(a); builder.append(b); return builder.toString(); }
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String extra) { builder.append(parser.getPositionDescription()); builder.append(extra); return builder.toString(); }
    public static StringBuilder buildFour(int size, String a, String b, String c, String d) { return new StringBuilder(size).append(a).append(b).append(c).append(d); }
    public static StringBuilder startBuilder(String text) { return new StringBuilder().append(text); }
    public static StringBuilder startBuilderWithInt(String text, int num, String suffix) { return new StringBuilder().append(text).append(num).append(suffix); }
    /**
     * Multiplies before the integer division, which truncates toward zero: 7 * 3 / 2 + 1 gives 11.
     */
    public static int scaleDivide(int value, int multiplier, int divisor, int offset) { return value * multiplier / divisor + offset; }
    /**
     * String.valueOf makes a null string count as "null", so lengthPlus(null, 1) gives 5.
     */
    public static int lengthPlus(String str, int extra) { return String.valueOf(str).length() + extra; }
    public static String concatFour(int size, String a, String b, String c, String d) { return new StringBuilder(size).append(a).append(b).append(c).append(d).toString(); }
    public static StringBuilder concatBuilder(String a, String b) { return new StringBuilder().append(a).append(b); }
    /**
     * The tag is the last argument here, whereas Log.d takes it first.
     */
    public static void logDebug(String prefix, String suffix, String tag) { Log.d(tag, prefix + suffix); }
}
