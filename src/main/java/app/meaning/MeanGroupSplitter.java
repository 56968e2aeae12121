/*
 * Splits a text into groups for the meaning screens. splitMeanGroups breaks the text at each ';'
 * and returns the pieces in order. splitCurlyGroups first breaks it at each '}', then breaks each
 * part at ';', and flattens all pieces into one list. Both rely on StringUtils.split, which treats
 * a run of separators as one and drops empty pieces. Neither trims what it returns, so leading
 * spaces survive.
 */
package app.meaning;

import android.util.Log;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

import app.text.DebugLog;

public class MeanGroupSplitter
{
    /**
     * Returns the ';' pieces untouched: "a; b;;c" gives "a", " b" and "c".
     */
    public static ArrayList<String> splitMeanGroups(String grps)
    {
        Log.d("MeanGroupSplitter", "getMeanGroup: splitcolon whole " + grps);

        ArrayList<String[]> splitColonAll = new ArrayList<String[]>();
        ArrayList<String> meanGroupAll = new ArrayList<String>();

        // The list holds just this one array, which the loop below flattens.
        splitColonAll.add(StringUtils.split(grps, ";"));

        for (String[] splitColon : splitColonAll)
        {
            // An empty text, or one of separators only, has no pieces and gives an empty list.
            if (splitColon.length > 0)
                Log.d("MeanGroupSplitter", "splitColon: " + splitColon[0]);
            for (String splitCol : splitColon)
            {
                Log.d("MeanGroupSplitter", "splitColon: " + splitCol);
                meanGroupAll.add(splitCol);
            }
        }

        ArrayList<String[]> splitColonAll2 = new ArrayList<String[]>();
        ArrayList<String> meanGroup2 = new ArrayList<String>();

        for (String meg : meanGroupAll)
        {
            splitColonAll2.add(StringUtils.split(meg, ":"));
        }
        for (String[] splitColon2 : splitColonAll2)
        {
            for (String splitCol2 : splitColon2)
            {
                if (!splitCol2.equalsIgnoreCase(" ")) {
                    meanGroup2.add(splitCol2.trim()+"TTT");
                    Log.d("MeanGroupSplitter", "splitlastColon: lastcolon " + splitCol2);
                }
            }
        }

        return meanGroupAll;
    }

    /**
     * Example: "x;y}z;" ends in ';' and becomes "x;y}z;}". The '}' split gives "x;y" and "z;", and
     * the ';' split then gives "x", "y" and "z".
     */
    public static ArrayList splitCurlyGroups(String grps)
    {
        // A missing or empty text has no groups.
        if (StringUtils.isEmpty(grps))
            return new ArrayList<String>();
        String lastchar = String.valueOf(grps.charAt(grps.length() - 1));

        Log.d("last char", "" + lastchar);

        // A trailing ';' gets a '}' after it, so the text ends the way a closed group does.
        if (lastchar.equalsIgnoreCase(";"))
        {
            grps = grps.replaceAll(";$", ";}");
            DebugLog.logDebug("", grps, "last char after");
        }

        String[] curlyBraceSplits = StringUtils.split(grps, "}");

        ArrayList<String> splitCurlyBracesAll = new ArrayList<String>();
        for (String curlyBraceSplit : curlyBraceSplits)
        {
            splitCurlyBracesAll.add(curlyBraceSplit);
            Log.d("MeanGroupSplitter", "splitCurlyBracesAll: splitted " + curlyBraceSplit);
        }

        ArrayList<String[]> splitColonAll = new ArrayList<String[]>();
        ArrayList<String> meanGroupAll = new ArrayList<String>();
        for( String gbs : splitCurlyBracesAll )
        {
            // Each closed group is cut at ';', and a group of separators only adds nothing.
            splitColonAll.add(StringUtils.split(gbs,";"));
        }

        for (String[] splitColon : splitColonAll)
        {
            if (splitColon.length > 0)
                Log.d("MeanGroupSplitter", "splitColon: " + splitColon[0]);
            for (String splitCol : splitColon)
            {
                Log.d("MeanGroupSplitter", "splitColon: " + splitCol);
                meanGroupAll.add(splitCol);
            }
        }
        return meanGroupAll;
    }
}
