/*
 * Pins the text rules that MeaningTrimmer, Utils.getMorestring and the two splitters apply to raw
 * meaning strings, in which each group opens with a bracketed lower-case tag and a brace and ends
 * with ";" or ";}". Each test feeds a small literal and compares the exact string or list it gets
 * back. Any change to spacing, capitalisation, bucket order or the "None" and "null" placeholders
 * therefore fails here. The tests share no state and can run in any order.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.meaning.MeanGroupSplitter;
import app.meaning.MeaningSplitter;
import app.meaning.MeaningTrimmer;
import com.tortator.to.bengali.dictionary.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The rules that turn the dictionary's more_mean, definition and synonyms texts into the details pages. */
@RunWith(RobolectricTestRunner.class)
public class MeaningRulesTest {

    @Test
    public void formatMeaningsBucketsEachGroupByItsPartOfSpeechInAFixedOrder() {
        // The tag is capitalised for the bucket name, kept beside it, and the bucket is closed
        // with the name again. So "[noun]{a: b;" gives "[Nounnoun]{a: b;Noun]". In the next case
        // the buckets come out as pronoun, adverb, conjunction, although the input lists them the
        // other way round.
        assertEquals("[Nounnoun]{a: b;Noun]", MeaningTrimmer.formatMeanings("[noun]{a: b;"));
        // a group fills the bucket of its own tag only, whatever names its text holds
        assertEquals("[Pronounpronoun]{সে: he, noun;Pronoun][Adverbadverb]{দ্রুত: fast;Adverb]"
                        + "[Conjunctionconjunction]{এবং: and;Conjunction]",
                MeaningTrimmer.formatMeanings("[conjunction]{এবং: and;}[adverb]{দ্রুত: fast;}[pronoun]{সে: he, noun;"));
        // only a group whose tag names no part of speech goes to empty
        assertEquals("[Emptyinterjection]{আহা: ah;Empty]", MeaningTrimmer.formatMeanings("[interjection]{আহা: ah;"));
        // Without the trailing ";" the group yields nothing, so the result is "None", the same as
        // for an empty input.
        assertEquals("None", MeaningTrimmer.formatMeanings("[noun]{a: b"));
        assertEquals("None", MeaningTrimmer.formatMeanings(""));
    }

    @Test
    public void cleanMeaningsDropsTagsAndBracesAndBreaksAtColons() {
        // The tag up to "]{" is dropped, each ":" becomes "<br>", a space goes before each comma,
        // and in both cases shown a trailing "<br> ," is added.
        assertEquals(" দৌড়<br> run , sprint;<br> ,", MeaningTrimmer.cleanMeanings("noun]{দৌড়: run, sprint;"));
        assertEquals(" সে<br> he , pronoun;<br> ,", MeaningTrimmer.cleanMeanings("pronoun]{সে: he, pronoun;"));
    }

    @Test
    public void getMorestringGivesEveryPartOfSpeechItsSectionNullWhenAbsent() {
        // All eight sections come out in a fixed order, noun first and empty last, and "null"
        // stands for every part of speech the input lacks. The verb group, given first in the
        // input, still lands after adjective, with its two meanings cleaned in turn.
        assertEquals("<noun> দৌড়<br> run , sprint;<br> ,</noun><pronoun>null</pronoun><adjective>null</adjective>"
                        + "<verb> দৌড়ানো<br> run , race; চালানো<br> operate;<br> ,</verb><adverb>null</adverb>"
                        + "<preposition>null</preposition><conjunction>null</conjunction><empty>null</empty>",
                Utils.getMorestring("[verb]{দৌড়ানো: run, race; চালানো: operate;}[noun]{দৌড়: run, sprint;"));
        assertEquals("<noun>null</noun><pronoun>null</pronoun><adjective>null</adjective><verb>null</verb>"
                        + "<adverb>null</adverb><preposition>null</preposition>"
                        + "<conjunction> এবং<br> and , also;<br> ,</conjunction><empty>null</empty>",
                Utils.getMorestring("[conjunction]{এবং: and, also;"));
        // Null input throws rather than giving all-null sections.
        assertThrows(NullPointerException.class, () -> Utils.getMorestring(null));
    }

    @Test
    public void theSplittersCutAtTheirSeparatorsAndDropEmptyPieces() {
        // The splitter cuts at ";" and keeps leading spaces, so " b" stays as it is. The empty
        // piece between ";;" is dropped.
        assertEquals(List.of("a", " b", "c"), MeanGroupSplitter.splitMeanGroups("a; b;;c"));
        // Groups are cut at ";}", and the last group loses its trailing ";".
        assertEquals(List.of("[noun]{x, y", "[verb]{z"), MeanGroupSplitter.splitCurlyGroups("[noun]{x, y;}[verb]{z;"));
        // an empty text, one of separators only, or none, has no groups
        assertEquals(List.of(), MeanGroupSplitter.splitMeanGroups(""));
        assertEquals(List.of(), MeanGroupSplitter.splitMeanGroups(";;"));
        assertEquals(List.of(), MeanGroupSplitter.splitCurlyGroups(""));
        // Here null is taken as empty, unlike getMorestring above, which throws.
        assertEquals(List.of(), MeanGroupSplitter.splitCurlyGroups(null));
        // Cuts fall at both ":" and "}", and "b" comes back without the space that followed ":".
        assertEquals(List.of("a", "b", "c", "d"), MeaningSplitter.splitMeanings("a: b}c:d"));
    }
}
