package c.c.a.a.a.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

import app.dictionary.ui.WordPair;

/**
 * Opens a ready-made SQLite file by path. onCreate and onUpgrade do nothing, and database stays
 * null until openDatabase runs, so every query needs that call first.
 */
public class WordDatabase extends SQLiteOpenHelper {

    public static final String TAG = WordDatabase.class.getSimpleName();
    public static String databaseName = ".nomedia";
    public SQLiteDatabase database;

    /**
     * Constructor
     *
     * @param context the context to use
     */
    public WordDatabase(Context context) {
        super(context, databaseName, null, 1);
    }

    public Cursor queryDetails(int position) {
        // position is an int, so the concatenated text is always a plain number.
        String selectQuery = "SELECT * FROM details WHERE _id  = " + position;
        Log.d(TAG, "getBanglaMatchingStates: details _id " + position + " isopen "
                + database.isOpen() + " " + selectQuery);
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectQuery, null);
            if (cursor != null) {
                // The cursor is returned even with no matching row; moveToFirst then returns
                // false, so callers should check the count. Callers must close it.
                cursor.moveToFirst();
                Log.d("query string is", "" + selectQuery);
            }
            return cursor;
        } catch (SQLException | NullPointerException e) {
            Log.e("AutoCompleteDbAdapter", e.toString());
            throw e;
        }
    }

    /**
     * Fetches four random words from database
     *
     * @return list of random words
     */
    public ArrayList<WordPair> getRandomWords() {
        ArrayList<WordPair> randomWords = new ArrayList<>();
        try {
            Cursor cursor = database.rawQuery(
                    "SELECT * FROM words WHERE common_mean <> word ORDER BY RANDOM() LIMIT 4", null);
            while (cursor.moveToNext()) {
                // WordPair receives (meaning, word, id): the quiz asks the meaning and offers words.
                String meaning = cursor.getString(cursor.getColumnIndexOrThrow("common_mean"));
                String word = cursor.getString(cursor.getColumnIndexOrThrow("word"));
                int pos = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                WordPair listModel = new WordPair(meaning, word, pos);
                randomWords.add(listModel);
                Log.d("english lang", "english" + meaning);
            }
            cursor.close();

        } catch (SQLException e) {
            Log.e("AutoCompleteDbAdapter", e.toString());
            throw e;
        }
        return randomWords;
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Fetches the row of the given word
     *
     * @param word the word to search
     * @return cursor positioned on the first matching row
     */
    public Cursor findWord(String word) {
        String selectQuery = "SELECT * FROM words WHERE " + "word " +
                "= ?";
        Cursor cursor = null;
        try {
            // The key is upper-cased, so "apple" looks up "APPLE"; rows stored in another case are
            // not found.
            cursor = database.rawQuery(selectQuery, new String[]{word.toUpperCase()});
            if (cursor != null) {
                cursor.moveToFirst();
                Log.d("query string is", "" + selectQuery);
            }
        } catch (SQLException e) {
            Log.e("AutoCompleteDbAdapter", e.toString());
            throw e;
        }
        return cursor;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * @param keyword The meaning to search for
     * @return list containing all the suggestions
     */
    public ArrayList<WordEntry> searchByCommonMean(String keyword) {
        ArrayList<WordEntry> list = new ArrayList<>();

        // Same ranking scheme as searchByWord, but applied to the meaning, with the keyword used
        // as typed for both the range and the ranking. The range ends at keyword + U+FFFF, which
        // sorts after every letter, so it is a prefix range for Bangla too.
        String query = "SELECT  * FROM "+"words WHERE " + "common_mean" +
                " BETWEEN ? AND ? " +
                "ORDER BY (CASE WHEN " + "common_mean" + " = ? THEN 1 " +
                "WHEN " + "common_mean" + " LIKE ? " +
                "THEN 2 ELSE 3 END)," + "common_mean" + " LIMIT 5";

        String[] queryArgs = {keyword, keyword + "\uFFFF", keyword, keyword + "%"};

        try {
            Cursor cursor = database.rawQuery(query, queryArgs);

            while (cursor.moveToNext()) {
                String word = cursor.getString(cursor.getColumnIndexOrThrow("word"));
                int pos = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                String commonMean = cursor.getString(cursor.getColumnIndexOrThrow("common_mean"));

                WordEntry listModel = new WordEntry(word, commonMean, pos);
                list.add(listModel);
                Log.d("english lang", "english " + word);
            }
            cursor.close();
        } catch (SQLException e) {
            Log.e("AutoCompleteDbAdapter", e.toString());
            throw e;
        }
        return list;
    }

    /**
     * @param keyword The word to search for
     * @return list containing all the suggestions
     */
    public ArrayList<WordEntry> searchByWord(String keyword) {
        ArrayList<WordEntry> list = new ArrayList<>();

        // Under binary comparison, BETWEEN k AND k+"{" is a prefix range, because '{' sorts just
        // after 'z'. For "CAT" it takes CAT, CATCH and CATTLE. Rows are ranked exact match 1, LIKE
        // prefix 2, others 3, then by word, and only the first five are kept.
        String query = "SELECT  * FROM "+"words WHERE " + "word" +
                " BETWEEN ? AND ? " +
                "ORDER BY (CASE WHEN " + "word" + " = ? THEN 1 " +
                "WHEN " + "word" + " LIKE ? " +
                "THEN 2 ELSE 3 END)," + "word" + " LIMIT 5";

        // The range uses the upper-cased keyword. The ranking uses it as typed; SQLite LIKE
        // ignores ASCII case, but = does not.
        String[] queryArgs = {keyword.toUpperCase(), keyword.toUpperCase() + "{", keyword, keyword + "%"};
        try {
            Cursor cursor = database.rawQuery(query, queryArgs);

            while (cursor.moveToNext()) {
                String word = cursor.getString(cursor.getColumnIndexOrThrow("word"));

                int pos = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                String commonMean = cursor.getString(cursor.getColumnIndexOrThrow("common_mean"));

                // capitalize changes only the first character and leaves the rest as stored.
                WordEntry listModel = new WordEntry(StringUtils.capitalize(word), commonMean, pos);
                list.add(listModel);
                Log.d("english lang", "english " + word + " id:" + pos);
            }
            cursor.close();
        } catch (SQLException e) {
            Log.e("AutoCompleteDbAdapter", e.toString());
            throw e;
        }
        return list;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Opens the database for searching
     *
     * @throws SQLException on error
     */
    public void openDatabase(String databasePath) {
        Log.d("database path", "" + databasePath);
        // Throws SQLiteException if the file cannot be opened. Replaces any previously opened
        // handle.
        database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase
                .OPEN_READWRITE);
    }
}
