/*
 * Cuts a text into meanings, first at each '}' and then each part at each ':', and returns every
 * piece trimmed and in order.
 */
package app.meaning;

import android.util.Log;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class MeaningSplitter
{
    /**
     * Example: "a: b}c :d" gives "a", "b", "c" and "d". Runs of separators give no empty pieces.
     */
    public static ArrayList splitMeanings(String grps)
    {
        String[] curlyBraceSplits = StringUtils.split(grps, "}");

        ArrayList<String> splitCurlyBracesAll = new ArrayList<String>();
        for (String curlyBraceSplit : curlyBraceSplits)
        {
            splitCurlyBracesAll.add(curlyBraceSplit);
            Log.d("MeaningSplitter", "splitCurlyBracesAll: splitted " + curlyBraceSplit);
        }

        ArrayList<String[]> splitColonAll = new ArrayList<String[]>();
        ArrayList<String> meanings = new ArrayList<String>();
        for( String gbs : splitCurlyBracesAll )
        {
            // Each part keeps its own array, so the loop below walks them in the order of the '}'
            // parts.
            splitColonAll.add(StringUtils.split(gbs,":"));
        }

        for (String[] splitColon : splitColonAll)
        {
            Log.d("MeaningSplitter", "splitColon: " + splitColon[0]);
            for (String splitCol : splitColon)
            {
                Log.d("MeaningSplitter", "splitColon: " + splitCol);
                meanings.add(splitCol.trim());
            }
        }
        return meanings;
    }
}
