package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefsStore;
import com.tortator.to.bengali.dictionary.model.AllAdapterModel;
import com.tortator.to.bengali.dictionary.utils.Utils;

import com.google.android.material.appbar.AppBarLayout;

import english.to.bangla.dictionary.extended.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        WordDetailsActivity details = AppDriver.openDetails(23, "RUN", "দৌড়");

        assertEquals("RUN", details.englishWordText.getText().toString());
        assertEquals("দৌড়", details.commonMeanText.getText().toString());
        assertEquals("rʌn", details.pronunciationText.getText().toString());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < details.pagerAdapter.getCount(); i++) {
            titles.add(details.pagerAdapter.getPageTitle(i).toString());
        }
        assertEquals(List.of("Overview", "Noun", "Verb", "More"), titles);
        List<String> cards = new ArrayList<>();
        for (AllAdapterModel model : details.adapterModels) {
            cards.add(model.getType());
        }
        assertEquals(List.of("meanings", "definitions", "examples", "synonyms"), cards);
        List<String> shown = AppDriver.shownTexts(details.viewPager);
        assertEquals(true, shown.containsAll(List.of("Run  /  Sprint", "DEFINITIONS", "Move at a speed faster than a walk")));
        assertEquals(List.of("RUN<>দৌড়?>23"), new PrefsStore(details).getStringList("historyList"));

        List<AppBarLayout.OnOffsetChangedListener> scrolling = ReflectionHelpers.getField(details.appBarLayout, "listeners");
        int range = details.appBarLayout.getTotalScrollRange();
        scrolling.get(0).onOffsetChanged(details.appBarLayout, -range);
        assertEquals("RUN", details.collapsingToolbar.getTitle().toString());
        scrolling.get(0).onOffsetChanged(details.appBarLayout, -range + 1);
        assertEquals(" ", details.collapsingToolbar.getTitle().toString());
    }

    @Test
    public void theStarAddsTheWordToFavouritesOnceAndTheFavouritesScreenListsThem() throws Exception {
        AppDriver.installDictionary();
        FavourateActivity none = Robolectric.buildActivity(FavourateActivity.class).setup().get();
        assertEquals(List.of("Favorites words", "No favourite item"), AppDriver.shownTexts(none.getWindow().getDecorView()));

        WordDetailsActivity details = AppDriver.openDetails(7, "CATCH", "ধরা");
        details.favouriteIcon.performClick();
        details.favouriteIcon.performClick();
        assertEquals("Word already added to favourate", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("CATCH]ধরা[7"), new PrefsStore(details).getStringList("favourate"));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.frames(home, 5);
        RecyclerView rows = home.findViewById(R.id.mainactivityRecycleview);
        rows.getChildAt(0).performClick();
        Intent favourites = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FavourateActivity.class.getName(), favourites.getComponent().getClassName());
        FavourateActivity list = Robolectric.buildActivity(FavourateActivity.class, favourites).setup().get();
        assertEquals(List.of("Favorites words", "CATCH", "ধরা"), AppDriver.shownTexts(list.getWindow().getDecorView()));
    }

    @Test
    public void theSpeakButtonsSpeakTheWordInEnglishAndTheMeaningInBangla() throws Exception {
        AppDriver.installDictionary();
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("bn", "BD"));
        WordDetailsActivity details = AppDriver.openDetails(5, "BOOK", "বই");

        details.englishSpeakIcon.performClick();
        ShadowTextToSpeech english = shadowOf(Utils.tts);
        english.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, english.getCurrentLanguage());
        assertEquals("BOOK", english.getLastSpokenText());

        details.bengaliSpeakIcon.performClick();
        ShadowTextToSpeech bangla = shadowOf(Utils.tts);
        bangla.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("bn", "BD"), bangla.getCurrentLanguage());
        assertEquals("বই", bangla.getLastSpokenText());
    }
}
