/*
 * Reads a word's meaning and details from the dictionary database. getWordMean opens a
 * WordDatabase at the path stored under "path" in default preferences, decoded through PathCodec,
 * and finds the word. It then either launches MainActivity with all detail fields as extras or
 * builds a marker-delimited string with formatWordDetails, and it closes the database before
 * returning. Both helpers read the details row for the word's _id through queryDetails and close
 * that cursor themselves.
 */
package app.dictionary.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.preference.PreferenceManager;
import android.util.Log;

import app.dictionary.codec.PathCodec;
import c.c.a.a.a.db.WordDatabase;
import com.tortator.to.bengali.dictionary.MainActivity;

import org.apache.commons.lang3.StringUtils;

public class WordLookup {

    /**
     * Look up a word in the database. When showInNativeUI is set and the word has a meaning,
     * the details screen is opened and the plain meaning is returned; otherwise the formatted
     * details are returned.
     */
    public static String getWordMean(String word, Context context, boolean showInNativeUI) {
        String meanings = "";
        String path = "";
        // ":>" marks that no formatted result was chosen; at the end it is replaced by the plain
        // meaning.
        String mean = ":>";
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        // A failed decode is ignored, and path keeps its initial value.
        try {
            path = PathCodec.decode(settings.getString("path", ""));
        } catch (final Exception ignore) {
        }

        WordDatabase db = new WordDatabase(context);
        db.openDatabase(path);

        Cursor cursor = null;
        try {
            // If the word has no row, the cursor reads throw CursorIndexOutOfBoundsException,
            // which is caught below; meanings then keeps its initial value, and that is what is
            // returned.
            cursor = db.findWord(word);
            meanings = cursor.getString(cursor.getColumnIndexOrThrow("common_mean"));

            final int wordId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));

            // There are three outcomes. With showInNativeUI and a non-empty meaning, the details
            // screen is launched and the plain meaning is returned. Otherwise the formatted
            // details are returned, or the plain meaning if those details are empty.
            if (showInNativeUI && !meanings.isEmpty()) {
                launchWordDetails(context, word, meanings, wordId, db);
                mean = ":>";
            } else {
                String moreMeaning = formatWordDetails(wordId, db, meanings);
                mean = moreMeaning;
                if (moreMeaning.isEmpty()) {
                    mean = meanings;
                }
            }

        } catch (CursorIndexOutOfBoundsException exception) {
            Log.d("WordLookup", "getWordMean: cursor exception " + exception.getMessage());
        } finally {
            // The cursor and the database are closed on every path, including the caught
            // exception; other exceptions, such as a missing column from getColumnIndexOrThrow,
            // still propagate after this.
            if (cursor != null) {
                cursor.close();
            }
            db.database.close();
        }

        if (mean.equalsIgnoreCase(":>")) {
            mean = meanings;
        }

        return mean;
    }

    /**
     * Builds "!lines!{id}#meanings#$pronunciation$" from the details row. The text of more_mean
     * between "{" and "}" is split at ";" into lines, each ending in <br>, and the result is then
     * split at ":" with each piece ending in <br>. Example: more_mean "{noun: a;verb: b}", id 7,
     * meanings "m" and pronunciation "p" give "!noun<br> a<br>verb<br> b<br><br>!{7}#m#$p$".
     */
    public static String formatWordDetails(Integer wordId, WordDatabase db, String meanings) {
        String html = "";
        String more_mean = "";
        String result = "";
        String pronunciation = "";
        Cursor cursor = db.queryDetails(wordId);

        int wordDetailsIndex;


        try {
            wordDetailsIndex = cursor.getColumnIndexOrThrow("more_mean");
            more_mean = cursor.getString(wordDetailsIndex);

            wordDetailsIndex = cursor.getColumnIndexOrThrow("pronunciation");
            pronunciation = cursor.getString(wordDetailsIndex);

        } catch (IndexOutOfBoundsException exception) {
            // Reached as CursorIndexOutOfBoundsException when the details cursor has no row;
            // more_mean and pronunciation then keep their initial values.
            Log.d("WordLookup", "showWordDetails: " + exception.getMessage());
        }
        cursor.close();


        String[] meaningDesc = StringUtils.split(
                StringUtils.substringBetween(more_mean, "{", "}"),
                ";"
        );


        // substringBetween gives null when more_mean is null or lacks the braces, and split passes
        // null through, so no lines are added.
        if (meaningDesc != null) {
            for (int i = 0; i < meaningDesc.length; i++) {
                html = html + meaningDesc[i] + "<br>";
            }
        }

        // StringUtils.split drops the colons, merges adjacent ones and yields no empty tokens.
        String[] partsofSpeech = StringUtils.split(html, ":");

        if (partsofSpeech != null) {
            for (int i = 0; i < partsofSpeech.length; i++) {
                result = result + partsofSpeech[i] + "<br>";
            }
        }

        result = "!" + result + "!" + "{" + wordId + "}";
        result = result + "#" + meanings + "#";
        result = result + "$" + pronunciation + "$";

        return result;
    }

    /**
     * Reads the full details row and starts MainActivity with the word, both meanings, definition,
     * synonyms, examples and pronunciation as extras. If the row is missing, the cursor read
     * throws, the exception is logged, and nothing is launched.
     */
    public static void launchWordDetails(Context context, String word, String meanings, Integer wordId, WordDatabase db) {
        String more_mean;
        Cursor cursor;
        String pronunciation = "";
        cursor = db.queryDetails(wordId);

        int wordDetailsIndex;

        try {
            wordDetailsIndex = cursor.getColumnIndexOrThrow("more_mean");
            more_mean = cursor.getString(wordDetailsIndex);

            wordDetailsIndex = cursor.getColumnIndexOrThrow("definition");
            String definition = cursor.getString(wordDetailsIndex);

            wordDetailsIndex = cursor.getColumnIndexOrThrow("synonyms");
            String synonyms = cursor.getString(wordDetailsIndex);

            wordDetailsIndex = cursor.getColumnIndexOrThrow("x1");
            String sentence_1 = cursor.getString(wordDetailsIndex);

            wordDetailsIndex = cursor.getColumnIndexOrThrow("x2");
            String sentence_2 = cursor.getString(wordDetailsIndex);

            wordDetailsIndex = cursor.getColumnIndexOrThrow("pronunciation");
            pronunciation = cursor.getString(wordDetailsIndex);

            // Examples stay "None" unless x1 holds a value other than "None" in any letter case,
            // and x2 is added only after a valid x1, so an x2 alone is dropped. Example: x1 "Go."
            // and x2 "Run." give "1) Go.<br><br>2)Run.".
            String sentences = "None";

            if (sentence_1 != null && !sentence_1.equalsIgnoreCase("None")) {
                sentences = "1) " + sentence_1;
                if (sentence_2 != null && !sentence_2.equalsIgnoreCase("None")) {
                    sentences += "<br><br>2)" + sentence_2;
                }
            }

            Intent intent = new Intent(context,MainActivity.class);
            intent.putExtra("more_mean", more_mean);
            intent.putExtra("word", word);
            intent.putExtra("common_mean", meanings);
            intent.putExtra("definition", definition);
            intent.putExtra("synonyms", synonyms);
            intent.putExtra("example", sentences);
            intent.putExtra("pronunciation", pronunciation);
            context.startActivity(intent);

        } catch (IndexOutOfBoundsException exception) {
            Log.d("WordLookup", "showWordDetails: " + exception.getMessage());
        }
        cursor.close();
    }
}
