/*
 * Shows one dictionary entry. onCreate takes the word id, word and common meaning from the intent
 * and displays them. It also appends the entry to the history list in preferences, opens the word
 * database at the decoded stored path and hands a DetailsLoader to a worker thread. That loader
 * calls loadWordDetails, which reads one row, closes the database and turns the columns into
 * partsOfSpeech and adapterModels; PagerSetup later gives these to the pager. The speech icons,
 * the favourite icon and the collapsing-toolbar title are wired on the UI thread. Favourites are
 * stored as word]meaning[id strings and matched on the text before "]".
 */
package com.tortator.to.bengali.dictionary;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.dictionary.ui.SetTextTask;

import app.ui.adapters.DetailsPagerAdapter;

import app.dictionary.codec.PathCodec;

import c.c.a.a.a.db.WordDatabase;

import app.meaning.MeanGroupSplitter;
import app.meaning.MeaningSplitter;
import app.meaning.MeaningTrimmer;

import app.prefs.PrefsStore;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.tortator.to.bengali.dictionary.model.AllAdapterModel;
import com.tortator.to.bengali.dictionary.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

/**
 * Meaning Details of particular word
 */
public class WordDetailsActivity extends AppCompatActivity {

    public static final String TAG = WordDetailsActivity.class.getSimpleName();
    public Toolbar toolbar;
    public PrefsStore prefs;
    public String databasePath, word, commonMean;
    public View searchableLayout;
    public int wordId;
    public ArrayList<String> favourites, history;
    public WordDatabase database;
    public ImageView englishSpeakIcon, bengaliSpeakIcon, favouriteIcon;
    public TextView englishWordText, commonMeanText, pronunciationText;

    public AppBarLayout appBarLayout;

    public CollapsingToolbarLayout collapsingToolbar;


    /**
     * Filled by loadWordDetails on the worker thread and read by PagerSetup afterwards. After
     * loading, index 0 holds an empty string, so the first real part of speech sits at index 1.
     */
    public ArrayList<String> partsOfSpeech = new ArrayList<>();
    /**
     * One model per tab, in the order meanings, definitions, examples, synonyms; each is present
     * only when its data passed the checks in loadWordDetails.
     */
    public ArrayList<AllAdapterModel> adapterModels = new ArrayList<>();
    public DetailsPagerAdapter pagerAdapter;
    public ViewPager viewPager;


    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStyle(this);
        setContentView(R.layout.searchable_activity);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



            }
        });
        searchableLayout = findViewById(R.id.searchable_layout);

        appBarLayout = findViewById(R.id.appbar);


        englishWordText = findViewById(R.id.engword);
        commonMeanText = findViewById(R.id.common_mean);
        bengaliSpeakIcon = findViewById(R.id.volumebng);
        englishSpeakIcon = findViewById(R.id.volumeeng);
        favouriteIcon = findViewById(R.id.favimage);
        pronunciationText = findViewById(R.id.pronunciation);

        //region sharedpreferences
        this.prefs = new PrefsStore(this);
        try {
            // A decode failure is dropped, leaving databasePath at its prior value, which is null
            // on a fresh activity.
            databasePath = PathCodec.decode(this.prefs.preferences.getString("path", ""));
        } catch (Exception e) {
        }
        this.database = new WordDatabase(this);
        this.database.openDatabase(databasePath);
        //endregion

        viewPager = findViewById(R.id.meaning_viewpager);

        final TabLayout tabs = findViewById(R.id.tab_layout);


        if (getIntent() != null) {
            // Missing extras give wordId 0 and a null word and meaning.
            this.wordId = getIntent().getIntExtra("wordid", 0);
            this.word = getIntent().getStringExtra("word");
            this.commonMean = getIntent().getStringExtra("common_mean");
            englishWordText.setText(this.word);
            commonMeanText.setText(this.commonMean);

            history = prefs.getStringList("historyList");
            // Entries take the form word<>meaning?>id, for example "apple<>fruit?>42". Every visit
            // appends one, so repeated visits store the same entry again.
            history.add(word+"<>" + commonMean+"?>" + this.wordId);
            prefs.putStringList("historyList",history);

            ExecutorService executor = Executors.newFixedThreadPool(30);

            // Runs loadWordDetails off the UI thread; shutdown lets the queued task finish while
            // refusing any new ones.
            executor.execute(new DetailsLoader(this,tabs));
            executor.shutdown();


        }

        setupCollapsingToolbar();

        this.englishSpeakIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                YoYo.with(Techniques.RotateIn).playOn(v);
                Utils.TTs("en", englishWordText.getText().toString(), WordDetailsActivity.this);
            }
        });


        //adding word to list from here

        favourites = prefs.getStringList("favourate");

        // Highlights the icon when a stored favourite's word, the text before "]", equals this
        // word ignoring case.
        for (String favourite: favourites){
            //check existing items
            if(StringUtils.substringBefore(favourite,"]").equalsIgnoreCase(word)){
                favouriteIcon.setColorFilter(Color.YELLOW);
            }

        }

        this.bengaliSpeakIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                YoYo.with(Techniques.RotateIn).playOn(v);
                Utils.TTs("bn", commonMeanText.getText().toString(), WordDetailsActivity.this);
            }
        });

        this.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                YoYo.with(Techniques.FadeIn).playOn(v);
                //favourate logic here
                if(favourites.size()>0) {

                    for (int i=0;i<favourites.size();i++){

                        if(StringUtils.substringBefore(favourites.get(i),"]").equalsIgnoreCase(word)){
                            Toast.makeText(WordDetailsActivity.this, "Word already added to favourate", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                // Stored as word]meaning[id, for example "apple]fruit[42"; the whole in-memory
                // list is written back.
                favourites.add(word + "]" + commonMean + "[" + wordId);
                prefs.putStringList("favourate",favourites);

                favouriteIcon.setColorFilter(Color.YELLOW);

            }
        });

        //region apply_themes_and_ads_settings
        Utils.themeSettings(this, searchableLayout, appBarLayout);
        Utils.setupAdsControl(this, "WordDetailsActivity");
        //endregion
    }

    public void setupCollapsingToolbar() {
        this.collapsingToolbar = findViewById(R.id.collapsingToolbar);
        ((AppBarLayout) findViewById(R.id.appbar)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean wasCollapsed = true;
            int scrollRange = -1;

            // scrollRange is taken once, on the first callback. When range plus offset is 0 the
            // bar is fully collapsed (range 300, offset -300) and the word becomes the title.
            // wasCollapsed makes the title reset to a blank only once after leaving that state.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (this.scrollRange == -1) {
                    this.scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (this.scrollRange + verticalOffset == 0) {
                    WordDetailsActivity.this.collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
                    WordDetailsActivity.this.collapsingToolbar.setTitle(WordDetailsActivity.this.word);
                    this.wasCollapsed = true;
                } else if (this.wasCollapsed) {
                    WordDetailsActivity.this.collapsingToolbar.setTitle(" ");
                    this.wasCollapsed = false;
                }
            }
        });
    }
    /**
     * Runs on the worker thread started by DetailsLoader. It reads six columns straight from the
     * cursor returned by queryDetails, without moving it first, then closes the cursor and the
     * database. Pronunciation reaches the screen through SetTextTask; the other columns become tab
     * data.
     */
    public void loadWordDetails(int wordId){

        Cursor details = database.queryDetails(wordId);

        String moreMean = details.getString(details.getColumnIndexOrThrow("more_mean"));
        String pronunciation = details.getString(details.getColumnIndexOrThrow("pronunciation"));
        String synonym = details.getString(details.getColumnIndexOrThrow("synonyms"));
        String example1 = details.getString(details.getColumnIndexOrThrow("x1"));
        String example2 = details.getString(details.getColumnIndexOrThrow("x2"));
        String defination = details.getString(details.getColumnIndexOrThrow("definition"));
        // The row is read whole and the database is used no more.
        details.close();
        database.database.close();
        // Posted to the UI thread ahead of the tab styling and PagerSetup that DetailsLoader
        // queues after this method returns.
        runOnUiThread(new SetTextTask(this,pronunciation));
        ArrayList<String> example = new ArrayList<>();
        // exam stays "None" unless example1 is usable, so the examples tab depends on example1
        // alone; example2 is kept only alongside a usable example1.
        String exam = "None";
        if (example1 != null && !example1.equalsIgnoreCase("None")) {
            example.add(example1);
            exam = "1) " + example1 ;
            if (example2 != null && !example2.equalsIgnoreCase("None")) {
                example.add(example2);
            }

        }
        moreMean = Utils.getMorestring(moreMean);

        ArrayList<String> defin = MeaningSplitter.splitMeanings(defination);

        ArrayList<String> synonyms = MeanGroupSplitter.splitCurlyGroups(synonym);

        Log.d(TAG, "getWordsData: alldetails" + " " + defin);

        //split the additional meaning in their respective categories
        String nn = StringUtils.substringBetween(moreMean, "<noun>", "</noun>");
        String pro = StringUtils.substringBetween(moreMean, "<pronoun>", "</pronoun>");
        String adJ = StringUtils.substringBetween(moreMean, "<adjective>", "</adjective>");
        String verb = StringUtils.substringBetween(moreMean, "<verb>", "</verb>");
        String advB = StringUtils.substringBetween(moreMean, "<adverb>", "</adverb>");
        String prop = StringUtils.substringBetween(moreMean, "<preposition>", "</preposition>");
        String conj = StringUtils.substringBetween(moreMean, "<conjunction>", "</conjunction>");
        String other = StringUtils.substringBetween(moreMean, "<empty>", "</empty>");


        MeaningTrimmer.trimMeaning(defination);

        String tempSynonyms = "";
        String all_synonyms = "";

        // Take "{[noun]fruit,pome}". Splitting on "{" and adding "<br>" gives
        // "[noun]fruit,pome}<br>". Splitting that on "," and rejoining with a spaced comma gives
        // "[noun]fruit    ,    pome}<br>    ,    ".
        String[] synColour1 = StringUtils.split(synonym, "{");

        if (synColour1 != null) {
            for (int i = 0; i < synColour1.length; i++) {

                all_synonyms += synColour1[i] + "<br>";

            }
        }
        String[] Synonyms_Final = StringUtils.split(all_synonyms, ",");

        if (Synonyms_Final != null) {
            for (int i = 0; i < Synonyms_Final.length; i++) {

                tempSynonyms += Synonyms_Final[i]+ "    ,    ";

            }
        }


        //bold the part of speech labels
        tempSynonyms = tempSynonyms.replaceAll("\\[adjective\\]", "<font size=\"60\" color=\"#216cde\" face=\"verdana\">" + "<strong>" + "<br>" + "Adjective" + "</strong>" + "</font>");
        tempSynonyms = tempSynonyms.replaceAll("\\[noun\\]", "<font size=\"60\" color=\"#216cde\" face=\"verdana\">" + "<strong>" + "<br>" + "Noun" + "</strong>" + "</font>");
        tempSynonyms = tempSynonyms.replaceAll("\\[adverb\\]", "<font size=\"60\" color=\"#216cde\" face=\"verdana\">" + "<strong>" + "<br>" + "Adverb" + "</strong>" + "</font>");
        tempSynonyms = tempSynonyms.replaceAll("\\[verb\\]", "<font size=\"60\" color=\"#216cde\" face=\"verdana\">" + "<strong>" + "<br>" + "Verb" + "</strong>" + "</font>");
        tempSynonyms = tempSynonyms.replaceAll("\\[exclamation\\]", "<font size=\"60\" color=\"#216cde\" face=\"verdana\">" + "<strong>" + "<br>" + "Exclamation" + "</strong>" + "</font>");
        tempSynonyms = tempSynonyms.replaceAll("\\[pronoun\\]", "<font size=\"60\" color=\"#216cde\" face=\"verdana\">" + "<strong>" + "<br>" + "Pronoun" + "</strong>" + "</font>");
        Log.d("trimmeaning", "meaning" + tempSynonyms);

        // Continuing the example: "}" becomes "<br>", and the first "<br><br>" pair, here the one
        // after "pome", is removed.
        tempSynonyms = tempSynonyms.replaceAll("\\}", "<br>");
        tempSynonyms = StringUtils.replaceFirst(tempSynonyms, "<br><br>", "");
        tempSynonyms = tempSynonyms.replaceAll(",$", "");
        Log.d(TAG, "TrimSynonymMethod: synonyms final " + tempSynonyms);


        // Inserted at the front as a placeholder, which is why the meanings tab reads index 1.
        this.partsOfSpeech.add(0,"");

        //region add parts of speach to the tabs
        if (nn != null) {
            if (!nn.isEmpty() && !nn.equalsIgnoreCase("null")) {
                if (!nn.equalsIgnoreCase("None")) {
                    this.partsOfSpeech.add("<Noun>" + nn);
                }
            }
        }

        if (pro != null) {
            if (!pro.isEmpty() && !pro.equalsIgnoreCase("null")) {
                if (!pro.equalsIgnoreCase("None")) {
                    this.partsOfSpeech.add("<Pronoun>" + pro);
                }
            }
        }

        if (verb != null) {
            if (!verb.isEmpty() && !verb.equalsIgnoreCase("null")) {
                if (!verb.equalsIgnoreCase("None")) {
                    this.partsOfSpeech.add("<Verb>" + verb);
                }
            }
        }

        if (advB != null) {
            if (!advB.isEmpty() && !advB.equalsIgnoreCase("null")) {
                if (!advB.equalsIgnoreCase("None")) {
                    this.partsOfSpeech.add("<Adverb>" + advB);
                }
            }
        }

        if (adJ != null) {
            if (!adJ.isEmpty() && !adJ.equalsIgnoreCase("null")) {
                if (!adJ.equalsIgnoreCase("None")) {
                    this.partsOfSpeech.add("<Adjective>" + adJ);
                }
            }
        }

        if (prop != null) {
            if (!prop.isEmpty() && !prop.equalsIgnoreCase("null")) {
                if (!prop.equalsIgnoreCase("None")) {
                    this.partsOfSpeech.add("<Preposition>" + prop);
                }
            }
        }

        if (conj != null) {
            if (!conj.isEmpty() && !conj.equalsIgnoreCase("null")) {
                if (!conj.equalsIgnoreCase("None")) {
                    this.partsOfSpeech.add("<Conjunction>" + conj);
                }
            }
        }

        if (other != null) {
            if (!other.isEmpty() && !other.equalsIgnoreCase("null")) {

                this.partsOfSpeech.add("<More>" + other);
            }
        }
        //endregion


        AllAdapterModel mClass = new AllAdapterModel();

        // Only the first real part of speech becomes the meanings tab; the size check rules out a
        // list holding only the placeholder.
        if (!this.partsOfSpeech.isEmpty() && this.partsOfSpeech.size()>1) {
            if (!this.partsOfSpeech.get(1).contains("null")) {

                ArrayList<String> part_of_speech = new ArrayList<>();
                part_of_speech.add(this.partsOfSpeech.get(1));

                mClass.setType("meanings");
                mClass.setTexts(part_of_speech);

                //adding meaning tab to viewpager
                this.adapterModels.add(mClass);
            }
        }

        //adding definitions tab to viewpager
        if (defination != null) {
            if (!defination.isEmpty() && !defination.equalsIgnoreCase("None")) {
                mClass = new AllAdapterModel();
                mClass.setType("definitions");
                mClass.setTexts(defin);
                this.adapterModels.add(mClass);

            }
        }

        //adding example tab to viewpager
        if (exam != null) {
            if (!exam.isEmpty() && !exam.equalsIgnoreCase("None")) {
                mClass = new AllAdapterModel();
                mClass.setType("examples");
                mClass.setTexts(example);
                this.adapterModels.add(mClass);
            }
        }

        //adding Synonym tab to viewpager
        if (synonym != null && !synonym.isEmpty() && !synonym.equalsIgnoreCase("null")) {
            if (!synonym.equalsIgnoreCase("None")) {
                mClass = new AllAdapterModel();
                mClass.setType("synonyms");
                mClass.setTexts(synonyms);
                this.adapterModels.add(mClass);

            }
        }

    }

}
