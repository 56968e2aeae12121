/*
 * Robolectric tests of the word details screen and the favourites list it feeds.
 * AppDriver.openDetails opens the screen for a row id, English word and Bangla meaning. The tests
 * then check the header texts, the pager titles (Overview plus one page per part of speech), the
 * cards in adapterModels and the texts shown. Further tests cover binding each list row through
 * its own holder, recreation and rotation, the collapsing header, the favourite star and its prefs
 * list, and the speak buttons through Utils.tts.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefsStore;
import app.ui.adapters.DefinitionAdapter;
import app.ui.adapters.DetailsAdapter;
import app.ui.adapters.ExampleAdapter;
import app.ui.adapters.MeaningAdapter;
import com.tortator.to.bengali.dictionary.model.AllAdapterModel;
import com.tortator.to.bengali.dictionary.utils.Utils;

import com.google.android.material.appbar.AppBarLayout;

import english.to.bangla.dictionary.extended.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WordDetailsTest {

    @Test
    public void detailsShowTheWordWithAnOverviewAndOnePagePerPartOfSpeechAndJoinTheHistory() throws Exception {
        AppDriver.installDictionary();
        // The pronunciation asserted below is not passed in, so it must come from dictionary row
        // 23.
        WordDetailsActivity details = AppDriver.openDetails(23, "RUN", "দৌড়");

        assertEquals("RUN", details.englishWordText.getText().toString());
        assertEquals("দৌড়", details.commonMeanText.getText().toString());
        assertEquals("rʌn", details.pronunciationText.getText().toString());
        assertEquals(List.of("Overview", "Noun", "Verb"), titles(details));
        List<String> cards = new ArrayList<>();
        for (AllAdapterModel model : details.adapterModels) {
            cards.add(model.getType());
        }
        assertEquals(List.of("meanings", "definitions", "examples", "synonyms"), cards);
        List<String> shown = AppDriver.shownTexts(details.viewPager);
        // The words of one meaning group are shown joined by two spaces, a slash and two spaces,
        // as in "Run  /  Sprint".
        assertEquals(true, shown.containsAll(List.of("Run  /  Sprint", "DEFINITIONS", "Move at a speed faster than a walk")));
        // A history entry is the word, "<>", the meaning, "?>" and the row id: RUN, দৌড় and 23
        // give "RUN<>দৌড়?>23", and one opening stores exactly one entry.
        assertEquals(List.of("RUN<>দৌড়?>23"), new PrefsStore(details).getStringList("historyList"));
        // the row is read whole, and the screen's database closed
        assertFalse(details.database.database.isOpen());

        // AppBarLayout has no public getter for its offset listeners, so the test reads its
        // private field "listeners" and calls the first one directly.
        List<AppBarLayout.OnOffsetChangedListener> scrolling = ReflectionHelpers.getField(details.appBarLayout, "listeners");
        int range = details.appBarLayout.getTotalScrollRange();
        // An offset of minus the full scroll range is the fully collapsed state. With a range of
        // 300, -300 must show "RUN" as the title and -299 a single space.
        scrolling.get(0).onOffsetChanged(details.appBarLayout, -range);
        assertEquals("RUN", details.collapsingToolbar.getTitle().toString());
        scrolling.get(0).onOffsetChanged(details.appBarLayout, -range + 1);
        assertEquals(" ", details.collapsingToolbar.getTitle().toString());
    }

    /**
     * Reads the pager's titles in index order; a null title would fail here on toString.
     */
    static List<String> titles(WordDetailsActivity details) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < details.pagerAdapter.getCount(); i++) {
            titles.add(details.pagerAdapter.getPageTitle(i).toString());
        }
        return titles;
    }

    @Test
    public void eachMeaningGroupGetsThePageOfItsOwnPartOfSpeechOnly() throws Exception {
        AppDriver.installDictionary();
        assertEquals(List.of("Overview", "Adverb"), titles(AppDriver.openDetails(20, "QUICKLY", "দ্রুত")));
        assertEquals(List.of("Overview", "Pronoun"), titles(AppDriver.openDetails(30, "HE", "সে")));
        assertEquals(List.of("Overview", "Noun", "Verb"), titles(AppDriver.openDetails(5, "BOOK", "বই")));
    }

    @Test
    public void onlyThePartOfSpeechTagsLeaveTheMeanings() throws Exception {
        AppDriver.installDictionary();
        WordDetailsActivity details = AppDriver.openDetails(31, "SAY", "বলা");
        // Only the first two shown texts are compared: the Bangla meaning and the English group,
        // both without part-of-speech tags.
        assertEquals(List.of("বলা", "Say  /  Announce  /  Pronounce"),
                AppDriver.shownTexts(details.viewPager).subList(0, 2));
    }

    @Test
    public void aWordWithNoSynonymsInTheDictionaryGetsItsPagesWithoutASynonymsCard() throws Exception {
        // This test installs nothing itself. It blanks row 5's synonyms through the database that
        // DictionaryRulesTest.openDictionary returns, before the screen reads the row.
        DictionaryRulesTest.openDictionary().database.execSQL("UPDATE details SET synonyms = NULL WHERE _id = ?", new Object[] {5});
        WordDetailsActivity details = AppDriver.openDetails(5, "BOOK", "বই");
        assertEquals(List.of("Overview", "Noun", "Verb"), titles(details));
        // With synonyms NULL the screen must still open, giving three cards and the same three
        // pages.
        assertEquals(3, details.adapterModels.size());
    }

    @Test
    public void theSystemRebuildingTheDetailsScreenBringsItsPagesBack() throws Exception {
        AppDriver.installDictionary();
        ActivityController<WordDetailsActivity> screen = AppDriver.openDetailsScreen(23, "RUN", "দৌড়");
        screen.recreate();
        WordDetailsActivity rebuilt = screen.get();
        // Waiting for pagerAdapter shows the pages are not ready when recreate returns, so titles
        // are read only after it is set and the frames have run.
        AppDriver.until(() -> rebuilt.pagerAdapter != null);
        AppDriver.frames(rebuilt, 5);
        assertEquals(List.of("Overview", "Noun", "Verb"), titles(rebuilt));
        assertTrue(AppDriver.shownTexts(rebuilt.viewPager).containsAll(List.of("Run  /  Sprint", "Move at a speed faster than a walk")));
    }

    /** What the first row shows in the given view, a second row made before it is bound, as a list does when it lays out ahead. */
    static String boundFirst(RecyclerView.Adapter<RecyclerView.ViewHolder> rows, FrameLayout parent, int textId) {
        RecyclerView.ViewHolder first = rows.onCreateViewHolder(parent, 0);
        // If an adapter filled the most recently created holder instead of the one passed in, the
        // first holder would keep its layout's text and the assertion would fail.
        rows.onCreateViewHolder(parent, 1);
        rows.onBindViewHolder(first, 0);
        return ((TextView) first.itemView.findViewById(textId)).getText().toString();
    }

    @Test
    public void eachListRowIsFilledThroughItsOwnHolderAndAMeaningsCardKeepsTheGroupsOfEveryText() throws Exception {
        AppDriver.installDictionary();
        FrameLayout parent = new FrameLayout(AppDriver.openDetails(5, "BOOK", "বই"));
        // The three adapters' static query fields are set to the searched word before any row is
        // bound.
        DefinitionAdapter.query = ExampleAdapter.query = MeaningAdapter.query = "book";

        DefinitionAdapter definitions = new DefinitionAdapter();
        // DefinitionAdapter takes its rows through sourceTexts; the other two take theirs through
        // mdataList.
        definitions.sourceTexts.addAll(List.of("A written work", "Reserve a place"));
        assertEquals("A written work", boundFirst(definitions, parent, R.id.def_text));
        ExampleAdapter examples = new ExampleAdapter();
        examples.mdataList = new ArrayList<>(List.of("I am reading a book.", "We booked a table."));
        assertEquals("I am reading a book.", boundFirst(examples, parent, R.id.exam_text));
        MeaningAdapter meanings = new MeaningAdapter();
        meanings.mdataList = new ArrayList<>(List.of(" বই<br> book , volume", " খাতা<br> notebook"));
        // A meaning row splits at "<br>": for " বই<br> book , volume" the Bangla view shows "বই",
        // without its leading space.
        assertEquals("বই", boundFirst(meanings, parent, R.id.meanBanglaTv));

        AllAdapterModel card = new AllAdapterModel();
        card.setType("meanings");
        card.setTexts(new ArrayList<>(List.of("<Noun> বই<br> book", "<Verb> সংরক্ষণ করা<br> reserve")));
        DetailsAdapter cards = new DetailsAdapter();
        cards.updateItems(new ArrayList<>(List.of(card, card)), "book");
        RecyclerView.ViewHolder first = cards.onCreateViewHolder(parent, 0);
        RecyclerView.ViewHolder second = cards.onCreateViewHolder(parent, 0);
        cards.onBindViewHolder(first, 0);
        // Two meaning texts give two inner rows. The second holder was never bound, so its inner
        // list has no adapter, which shows that binding went only to the holder passed in.
        assertEquals(2, ((RecyclerView) first.itemView.findViewById(R.id.mean_recycler)).getAdapter().getItemCount());
        assertNull(((RecyclerView) second.itemView.findViewById(R.id.mean_recycler)).getAdapter());
    }

    @Test
    public void turningTheDeviceKeepsTheDetailsScreenAndItsPages() throws Exception {
        AppDriver.installDictionary();
        ActivityController<WordDetailsActivity> screen = AppDriver.openDetailsScreen(5, "BOOK", "বই");
        WordDetailsActivity details = screen.get();

        RuntimeEnvironment.setQualifiers("+land");
        // Robolectric's configurationChange recreates the activity unless the activity declares
        // that it handles the change itself, so assertSame shows the screen keeps its instance,
        // pages and texts on rotation.
        screen.configurationChange();
        AppDriver.frames(screen.get(), 5);
        assertSame(details, screen.get());
        assertEquals(List.of("Overview", "Noun", "Verb"), titles(details));
        assertEquals("BOOK", details.englishWordText.getText().toString());
    }

    @Test
    public void collapsedTheHeaderIsCoveredBehindTheToolbar() throws Exception {
        AppDriver.installDictionary();
        WordDetailsActivity details = AppDriver.openDetails(5, "BOOK", "বই");

        details.appBarLayout.setExpanded(false, false);
        // The 60 frames let the scrim's fade run to the end; 255 is full opacity.
        AppDriver.frames(details, 60);
        // drawn whole just before the toolbar, the scrim hides the header behind the title
        assertEquals(255, details.collapsingToolbar.getContentScrim().getAlpha());
    }

    @Test
    public void theStarAddsTheWordToFavouritesOnceAndTheFavouritesScreenListsThem() throws Exception {
        AppDriver.installDictionary();
        FavourateActivity none = Robolectric.buildActivity(FavourateActivity.class).setup().get();
        assertEquals(List.of("Favorites words", "No favourite item"), AppDriver.shownTexts(none.getWindow().getDecorView()));

        WordDetailsActivity details = AppDriver.openDetails(7, "CATCH", "ধরা");
        details.favouriteIcon.performClick();
        // The second tap must not add the word again: it shows a toast, and the list stays at one
        // entry, stored as the word, "]", the meaning, "[" and the row id.
        details.favouriteIcon.performClick();
        assertEquals("Word already added to favourate", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("CATCH]ধরা[7"), new PrefsStore(details).getStringList("favourate"));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.frames(home, 5);
        RecyclerView rows = home.findViewById(R.id.mainactivityRecycleview);
        // The first row of the home list opens the favourites screen, which is built here from the
        // intent that row started.
        rows.getChildAt(0).performClick();
        Intent favourites = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FavourateActivity.class.getName(), favourites.getComponent().getClassName());
        FavourateActivity list = Robolectric.buildActivity(FavourateActivity.class, favourites).setup().get();
        assertEquals(List.of("Favorites words", "CATCH", "ধরা"), AppDriver.shownTexts(list.getWindow().getDecorView()));
    }

    @Test
    public void eachFavouritesRowShowsItsOwnWordAfterScrolling() throws Exception {
        AppDriver.installDictionary();
        ArrayList<String> favourites = new ArrayList<>();
        for (int i = 1; i <= 14; i++) {
            // Entries count from 1, from "WORD1]মানে 1[1" up to "WORD14]মানে 14[14".
            favourites.add("WORD" + i + "]মানে " + i + "[" + i);
        }
        new PrefsStore(RuntimeEnvironment.getApplication()).putStringList("favourate", favourites);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.frames(home, 5);
        ((RecyclerView) home.findViewById(R.id.mainactivityRecycleview)).getChildAt(0).performClick();
        FavourateActivity list = Robolectric.buildActivity(FavourateActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        // A scroll far beyond the list's length stops at its end, so the last row comes into view.
        list.recyclerView.scrollBy(0, 100_000);
        AppDriver.frames(list, 5);
        assertEquals(13, list.recyclerView.getChildAdapterPosition(
                list.recyclerView.getChildAt(list.recyclerView.getChildCount() - 1)));
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            // Adapter positions start at 0 and entries at 1, so position 13 must show WORD14 and
            // মানে 14; a row reused without rebinding would show an earlier word.
            int number = list.recyclerView.getChildAdapterPosition(list.recyclerView.getChildAt(i)) + 1;
            assertEquals(List.of("WORD" + number, "মানে " + number), AppDriver.shownTexts(list.recyclerView.getChildAt(i)));
        }
    }

    @Test
    public void theSpeakButtonsSpeakTheWordInEnglishAndTheMeaningInBangla() throws Exception {
        AppDriver.installDictionary();
        // Both locales are made available on the shadow engine so the app can set either language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("bn", "BD"));
        WordDetailsActivity details = AppDriver.openDetails(5, "BOOK", "বই");

        details.englishSpeakIcon.performClick();
        // Utils.tts is read after the tap. The test reports a successful init by hand and only
        // then checks the language and the spoken word.
        ShadowTextToSpeech english = shadowOf(Utils.tts);
        english.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, english.getCurrentLanguage());
        assertEquals("BOOK", english.getLastSpokenText());

        details.bengaliSpeakIcon.performClick();
        ShadowTextToSpeech bangla = shadowOf(Utils.tts);
        bangla.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("bn", "BD"), bangla.getCurrentLanguage());
        assertEquals("বই", bangla.getLastSpokenText());
        // the engine of the earlier tap is released
        assertTrue(english.isShutdown());
    }
}
