/*
 * Turns raw meaning text into display strings. trimMeaning builds HTML: each run of '{' or '}'
 * becomes a "<br>", bracketed part-of-speech tags become coloured headings, and numbered senses
 * after a ')' start a new paragraph. formatMeanings picks out the bracketed groups and rebuilds
 * them in a fixed part-of-speech order. cleanMeanings strips tags and braces, puts a "<br>" where
 * each ':' was and spaces each ','. No state is shared between calls.
 */
package app.meaning;

import android.util.Log;

import org.apache.commons.lang3.StringUtils;

import app.text.DebugLog;

public class MeaningTrimmer
{
    public static String trimMeaning(final String meaning)
    {
        // Each '{' piece, and then each '}' piece, gets a "<br>" before it: "x{y}z" gives
        // "<br>x<br>y}z" and then "<br><br>x<br>y<br>z".
        String[] means = StringUtils.split(meaning, "{");
        String mean2 = "";
        for (int a = 0; a < means.length; a++)
        {
            mean2 = mean2 + "<br>" + means[a];
        }
        String[] meansClosed = StringUtils.split(mean2, "}");
        String mean3 = "";
        for (int a = 0; a < meansClosed.length; a++)
        {
            mean3 = mean3 + "<br>" + meansClosed[a];
        }
        String[] meansNewLine = StringUtils.split(mean2, ":");

        String meanings = "";

        for (int b = 0; b < meansNewLine.length; b++)
        {
            meanings = meanings + meansNewLine[b];
        }

        Log.d("trimmeaning", "meaning" + meanings);

        // Only these six lower-case tags, brackets included, become headings; any other tag stays
        // as written.
        String trimmedMeaning = mean3.replaceAll("\\[adjective\\]", "<font size=\"60\" color=\"#216cde\" face=\"verdana\"><strong><br>Adjective</strong></font>").replaceAll("\\[noun\\]", "<font size=\"60\" color=\"#216cde\" face=\"verdana\"><strong><br>Noun</strong></font>").replaceAll("\\[adverb\\]", "<font size=\"60\" color=\"#216cde\" face=\"verdana\"><strong><br>Adverb</strong></font>").replaceAll("\\[verb\\]", "<font size=\"60\" color=\"#216cde\" face=\"verdana\"><strong><br>Verb</strong></font>").replaceAll("\\[article\\]", "<font size=\"60\" color=\"#216cde\" face=\"verdana\"><strong><br>Article</strong></font>").replaceAll("\\[abbreviation\\]", "<font size=\"60\" color=\"#216cde\" face=\"verdana\"><strong><br>Abbreviation</strong></font>");

        // Whitespace before a digit is first marked "SPC". A mark right after ')' becomes a double
        // break and any other mark is dropped, so "a) 1 b) 2" gives "a)<br><br>1 b)<br><br>2",
        // while "good 2" gives "good2". The first "<br>" is then removed.
        String newMeaning = StringUtils.removeFirst(StringUtils.replaceAll(StringUtils.replaceAll(trimmedMeaning ,"\\s+(?=\\d)","SPC"), "[\\)]SPC", ")<br><br>")
                .replaceAll("SPC", ""), "<br>");

        DebugLog.logDebug("trimmed", newMeaning, "trimmeaning1");

        return newMeaning;
    }

    /**
     * Returns "None" unless the text ends with ';' and holds a '[' followed later by a '}'. An
     * empty text is treated as having no last character.
     */
    public static String formatMeanings(String meaning)
    {
        String nounToBeReturned = "";
        String lastchar;
        try{
            lastchar = String.valueOf(meaning.charAt(meaning.length() - 1));
        }
        catch(java.lang.StringIndexOutOfBoundsException e)
        {
            Log.d("MeaningTrimmer", "TrimMeanNew: StringIndexOutOfBoundException " + e.getMessage());
            lastchar = "";
        }

        Log.d("last char", "" + lastchar);

        // groups are only read from text that ends with ';'
        String closedMeaning = null;
        if (lastchar.equalsIgnoreCase(";"))
        {
            // Only the final ';' gets a '}', which closes the last group for substringsBetween.
            closedMeaning = meaning.replaceAll(";$", ";}");
            DebugLog.logDebug("", closedMeaning, "last char after");
        }

        // Each group runs from a '[' to the next '}', with both cut off, so "[noun]{a house;}"
        // gives "noun]{a house;". substringsBetween gives null for a null text or when it finds no
        // group.
        String[] meaningGroupAll = StringUtils.substringsBetween(closedMeaning, "[", "}");

        String noun = "",
                pronoun = "",
                adjective = "",
                adverb = "",
                verb = "",
                preposition = "",
                conjunction = "",
                empty = "";

        if (meaningGroupAll != null)
        {
            // Each group goes to the bucket of the tag it starts with ("noun]{...", the tag's "["
            // already cut), and a group whose tag names none of these goes to empty. Each bucket
            // keeps only the last group that matched.
            for (int a = 0; a < meaningGroupAll.length; a++)
            {
                if (meaningGroupAll[a].startsWith("noun]"))
                {
                    // Example: that group becomes "[Nounnoun]{a house;Noun]", keeping the tag
                    // inside the markers.
                    noun = "[Noun" + meaningGroupAll[a] + "Noun]";
                }
                else if (meaningGroupAll[a].startsWith("pronoun]"))
                {
                    pronoun = "[Pronoun" + meaningGroupAll[a] + "Pronoun]";
                }
                else if (meaningGroupAll[a].startsWith("adjective]"))
                {
                    adjective = "[Adjective" + meaningGroupAll[a] + "Adjective]";
                }
                else if (meaningGroupAll[a].startsWith("adverb]"))
                {
                    adverb = "[Adverb" + meaningGroupAll[a] + "Adverb]";
                }
                else if (meaningGroupAll[a].startsWith("verb]"))
                {
                    verb = "[Verb" + meaningGroupAll[a] + "Verb]";
                }
                else if (meaningGroupAll[a].startsWith("preposition]"))
                {
                    preposition = "[Preposition" + meaningGroupAll[a] + "Preposition]";
                }
                else if (meaningGroupAll[a].startsWith("conjunction]"))
                {
                    conjunction = "[Conjunction" + meaningGroupAll[a] + "Conjunction]";
                } else
                {
                    empty = "[Empty" + meaningGroupAll[a] + "Empty]";
                }
            }
            // Buckets are joined in this fixed order whatever order the groups came in, and an
            // unused bucket adds nothing.
            nounToBeReturned = noun + pronoun + adjective + adverb + verb + preposition + conjunction + empty;
        } else
        {
            nounToBeReturned = "None";
        }
        return nounToBeReturned;
    }

    /**
     * split treats every character of "} " as a separator, so the text is cut at each '}' and each
     * space and rejoined with single spaces. Example: "[noun]{a house: a home}" gives " [noun]{a
     * house: a home". The ':' and ',' steps turn that into " [noun]{a house<br> a home<br> ,", and
     * dropping tags and brackets leaves " a house<br> a home<br> ,". A null text gives "".
     */
    public static String cleanMeanings(String meaning)
    {
        Log.d("MeaningTrimmer", "TrimMeaningsMethod: " + meaning);
        String text = "";
        String meansNewLine = "";
        String[] means = StringUtils.split(meaning, "} ");
        if ( means != null )
        {
            for (int a = 0; a < means.length; a++)
            {
                Log.d("MeaningTrimmer", "TrimMeaningsMethod: meansplit " + means[a]);
                text = text + " " + means[a];
            }
        }
        String[] meansNewLine1 = StringUtils.split(text, ":");
        if ( meansNewLine1 != null ) {
            for (int b = 0; b < meansNewLine1.length; b++) {
                // Every piece gets a "<br>", the last one too.
                meansNewLine = meansNewLine + meansNewLine1[b] + "<br>";
            }
        }

        String meansNewLine2 = "";
        String[] meansNewLineSplit = StringUtils.split(meansNewLine,",");
        if ( meansNewLineSplit != null ) {
            for (int b = 0; b < meansNewLineSplit.length; b++) {
                // Each ',' piece gets " ," after it, the last one too.
                meansNewLine2 = meansNewLine2 + meansNewLineSplit[b] + " ,";
            }
        }

        // Only the tags go: a whole part-of-speech name before its tag's "]", so "pronoun]" keeps
        // clear of "noun]" and words such as "pronounce" stay whole.
        String meanings = meansNewLine2.replaceAll("\\badjective\\]","").replaceAll("\\bnoun\\]","").replaceAll("\\badverb\\]","")
                .replaceAll("\\bverb\\]","").replaceAll("\\bconjunction\\]","").replaceAll("\\bpronoun\\]","")
                .replaceAll("\\bpreposition\\]","");

                Log.d("trimmeaning", "meaning" + meanings);

        // Brackets and braces left by unlisted tags or stray marks are all dropped here.
        meanings = meanings.replaceAll("\\[", "").replaceAll("\\]", "")
                .replaceAll("\\{", "").replaceAll("\\}", "");
        Log.d("trimmeaning1", "meaning" + meanings);
        // Removes "<br><br><br> ," if the text ends that way, then a trailing "<br><br>"; any
        // other ending stays.
        return StringUtils.removeEnd(StringUtils.removeEnd(meanings, "<br><br><br> ,"), "<br><br>");
    }
}
