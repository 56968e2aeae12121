/*
 * Tests the library parts on their own, with no screen flow around them except where one is
 * needed. It covers LinkifyHelper's coloured links, LastRequestAdapter's rows and delete, the
 * SymmetricRectF indicator installed on the details tabs, PrefsStore's joined list format and null
 * refusal, and the word patterns and capitalizing in Utils.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BaseRecyclerAdapter;
import app.adapters.LastRequestAdapter;
import app.dictionary.ui.LinkifyHelper;
import app.prefs.PrefsStore;
import app.resources.ViewIds;
import app.ui.adapters.SymmetricRectF;
import com.tortator.to.bengali.dictionary.utils.Utils;

import com.google.android.material.tabs.TabLayout;

import english.to.bangla.dictionary.extended.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void linkifyMakesEachMatchALinkInItsColourThatReportsItsText() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        text.setText("catch the fish");
        List<String> clicked = new ArrayList<>();
        // The pattern matches "catch" and "fish" but not "the", so two links are expected.
        new LinkifyHelper().addLinkWithColor(Pattern.compile("c\\w+|fish"), Color.BLUE, clicked::add).linkify(text);

        Spanned shown = (Spanned) text.getText();
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The second span is "fish"; its click reports the matched text to the callback.
        links[1].onClick(text);
        assertEquals(List.of("fish"), clicked);
        TextPaint paint = new TextPaint();
        // updateDrawState applies the colour that was given for the pattern.
        links[0].updateDrawState(paint);
        assertEquals(Color.BLUE, paint.linkColor);
    }

    @Test
    public void lastRequestRowsShowTheTextAndTheirDeleteRemovesTheItem() {
        LastRequestAdapter adapter = new LastRequestAdapter(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        List<String> opened = new ArrayList<>();
        // Delete removes the item by position and tag, while click records "position:tag", so the
        // test can see which row reported what.
        adapter.listener = new BaseRecyclerAdapter.OnItemActionListener() {
            @Override
            public void onItemDelete(int pos, View view) {
                adapter.removeItem(pos, view.getTag());
            }

            @Override
            public void onItemClick(int pos, View view) {
                opened.add(pos + ":" + view.getTag());
            }
        };
        adapter.setItems(new ArrayList<>(List.of("apple", "book", "cat")));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // Measuring and laying out at 480 by 800 creates the child rows the test clicks.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals("book", ((TextView) list.getChildAt(1).findViewById(ViewIds.text)).getText().toString());
        list.getChildAt(2).performClick();
        // A row's click reports its position with the row's tag, which here is the item text.
        assertEquals(List.of("2:cat"), opened);
        // Tapping the delete icon on row 1 removes "book".
        list.getChildAt(1).findViewById(ViewIds.iv_delete).performClick();
        assertEquals(List.of("apple", "cat"), adapter.items);
        // When the tag does not match the item at that position, nothing is removed.
        adapter.removeItem(0, "pear");
        assertEquals(List.of("apple", "cat"), adapter.items);
    }

    @Test
    public void theDetailsTabIndicatorIsAFixedWidthRectangleCentredOnTheTab() throws Exception {
        AppDriver.installDictionary();
        WordDetailsActivity details = AppDriver.openDetails(12, "FISH", "মাছ");
        TabLayout tabs = details.findViewById(R.id.tab_layout);
        // The tab layout's content bounds must be a SymmetricRectF, so the indicator set on the
        // details screen is in use.
        RectF indicator = ReflectionHelpers.getField(tabs, "tabViewContentBounds");
        assertTrue(indicator instanceof SymmetricRectF);

        // The bounds 0..100 have centre 50, and the indicator keeps a width of 20 around it,
        // giving 40..60; top and bottom stay as set.
        indicator.set(0, 2, 100, 8);
        assertEquals(new RectF(40, 2, 60, 8), new RectF(indicator));
        // With -10 the result is 10 wide around the centre: 0..40 has centre 20, giving 15..25.
        SymmetricRectF negative = new SymmetricRectF(new SymmetricRectF.CenterWidthAdjuster(-10));
        negative.set(0, 0, 40, 4);
        assertEquals(new RectF(15, 0, 25, 4), new RectF(negative));
    }

    @Test
    public void stringListsAreStoredJoinedBySeparatorAndNullsAreRefused() {
        PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());
        prefs.putStringList("favourate", new ArrayList<>(List.of("RUN]দৌড়[23", "CAT]বিড়াল[6")));
        // The list is stored as one string, with items joined by the separator shown between them.
        assertEquals("RUN]দৌড়[23\u201a\u2017\u201aCAT]বিড়াল[6",
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("favourate", ""));
        // A null value and a null key both throw NullPointerException, and nothing is written for
        // "path".
        assertThrows(NullPointerException.class, () -> prefs.putString("path", null));
        assertThrows(NullPointerException.class, () -> prefs.putInt(null, 1));
        assertFalse(prefs.preferences.contains("path"));
    }

    @Test
    public void theWordPatternFindsTheWordInItsThreeCasesAndCapitalizingKeepsLettersApart() {
        Pattern word = Utils.pattern("Run");
        // One pattern finds the word in capitalized, lower and upper case, at the start, in the
        // middle, at the end and before a comma.
        for (String text : new String[] {"Run fast", "I run daily", "I RUN", "I run", "We run, then rest"}) {
            Matcher found = word.matcher(text);
            assertTrue(text, found.find());
            assertEquals(text, "run", found.group().trim().toLowerCase());
        }
        // A different word with the same ending is not matched.
        assertFalse(word.matcher("I ran away").find());
        for (String text : new String[] {"the CAT", "a Cat", "my cat"}) {
            // patternEnd finds a word at the end of the text in all three cases.
            assertTrue(text, Utils.patternEnd("cat").matcher(text).find());
        }
        // capitalizeAll upper-cases the first letter of each word and lower-cases the rest.
        assertEquals("Hello World", Utils.capitalizeAll("hELLo wORLD"));
        // A letter after an apostrophe is capitalized too, giving "Don'T".
        assertEquals("Don'T", Utils.capitalizeAll("don't"));
        // capitalize upper-cases the first letter and leaves the rest as they are, so "wORD"
        // becomes "WORD".
        assertEquals("WORD", Utils.capitalize("wORD"));
    }
}
