/*
 * Runs one multiple-choice round per activity instance. A random word list is loaded from the
 * database file whose encoded path is in prefs, and the first word becomes the question. After a
 * shuffle, the first four entries' meanings fill the options. Picking an option scores it, locks
 * all four options and enables Next, which recreates the activity for a new round. Pass and fail
 * totals and the current answer live in prefs, so they carry over between rounds.
 */
package com.tortator.to.bengali.dictionary;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import app.prefs.PrefsStore;
import app.dictionary.ui.WordPair;
import app.dictionary.codec.PathCodec;
import c.c.a.a.a.db.WordDatabase;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.tortator.to.bengali.dictionary.admobpackage.AdmobBannerCustom;
import com.tortator.to.bengali.dictionary.admobpackage.AdmobInterCustom;
import com.tortator.to.bengali.dictionary.utils.Utils;

import english.to.bangla.dictionary.extended.R;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.lang3.StringUtils;

public class QuizActivity extends AppCompatActivity {

    public static final String TAG = QuizActivity.class.getSimpleName();
    public Toolbar toolbar;
    public TextView questionText;
    public AppCompatButton optionOne, optionTwo, optionThree, optionFour, nextButton, passButton, failButton;
    public PrefsStore prefs;
    public ArrayList<WordPair> questions;
    public WordDatabase questionLoader;
    public String filePath;

    /**
     * Id of the option whose text matches the stored answer. It stays 0 if none matches, and then
     * no option gets the check mark after a wrong pick.
     */
    public int correctButtonId = 0;
    public int passCount;
    public int failCount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_layout);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Utils.setToolbarColor(this, toolbar);

        prefs = new PrefsStore(this);
        try {
             // If decoding throws, the exception is dropped and filePath stays null, which is what
             // openDatabase then receives.
             filePath = PathCodec.decode(prefs.preferences.getString("path", ""));
        }catch (Exception e){


        }

        questionLoader = new WordDatabase(this);
        questionLoader.openDatabase(filePath);
        questions = questionLoader.getRandomWords();
        questionText = findViewById(R.id.question);
        optionOne = findViewById(R.id.qestion1);
        optionTwo = findViewById(R.id.qestion2);
        optionThree = findViewById(R.id.qestion3);
        optionFour = findViewById(R.id.qestion4);
        nextButton = findViewById(R.id.next);
        passButton = findViewById(R.id.passText);
        failButton = findViewById(R.id.failText);
        final int currentNumber = 0;
        // The answer is taken from index 0 before the shuffle below, so it is the meaning of the
        // word shown as the question.
        prefs.putString("answer", questions.get(currentNumber).meaning);
        passCount = prefs.preferences.getInt("pass", 0);
        failCount = prefs.preferences.getInt("fail", 0);
        String word = questions.get(currentNumber).word;
        questionText.setText(Utils.capitalize(StringUtils.lowerCase(word)));
        passButton.setText(String.valueOf(passCount));
        failButton.setText(String.valueOf(failCount));
        nextButton.setEnabled(false);
        // The options read indices 0 to 3, so the list needs at least four words; get(3) throws on
        // a shorter one.
        Collections.shuffle(questions);
        optionOne.setText(questions.get(0).meaning);
        optionTwo.setText(questions.get(1).meaning);
        optionThree.setText(questions.get(2).meaning);
        optionFour.setText(questions.get(3).meaning);


       //animations
        YoYo.with(Techniques.FlipInX)
                .playOn(optionOne);
        YoYo.with(Techniques.FlipInX)
                .playOn(optionTwo);
        YoYo.with(Techniques.FlipInX)
                .playOn(optionThree);
        YoYo.with(Techniques.FlipInX)
                .playOn(optionFour);

        //admob banner
        if (prefs.preferences.getString("admobbanner","").equalsIgnoreCase("show")) {
            new AdmobBannerCustom(this);
        }
        else {
            Log.d("tag", "setupAdmobBanner: prevent show from server");
        }


        final ArrayList<AppCompatButton> options = new ArrayList<>();
        options.add(optionOne);
        options.add(optionTwo);
        options.add(optionThree);
        options.add(optionFour);



        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // recreate() runs onCreate again, which draws a fresh random list and rereads the
                // pass and fail totals saved by the option listeners.
                recreate();

            }
        });


     //auto locking of other buttons
        for (final AppCompatButton option : options) {

            // The comparison ignores case, so "Book" and "book" count as equal. If two options
            // carry matching text, the later one in the list sets correctButtonId.
            final String correctAnswer = prefs.preferences.getString("answer", "");

            if (correctAnswer.equalsIgnoreCase(option.getText().toString())){
                correctButtonId = option.getId();
            }

            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (option.getText().toString().equalsIgnoreCase(correctAnswer)){
                        playCorrectSound();
                        passCount ++;
                        prefs.putInt("pass", passCount);
                        option.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_black_24dp,0,0,0);
                        passButton.setText(String.valueOf(passCount));
                        nextButton.setEnabled(true);
                        // Disabling every option scores each round once: a second tap cannot raise
                        // passCount or failCount again.
                        for (AppCompatButton button : options){
                            button.setEnabled(false);
                        }


                    }else {
                        playWrongSound();
                        failCount ++;
                        prefs.putInt("fail", failCount);
                        option.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_block_black_24dp,0,0,0);
                        failButton.setText(String.valueOf(failCount));
                        nextButton.setEnabled(true);

                        for (AppCompatButton button : options){
                            button.setEnabled(false);

                            // After a wrong pick the correct option is marked too, found by the id
                            // saved while the listeners were set up.
                            if (button.getId() == correctButtonId){
                                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_black_24dp,0,0,0);
                            }

                        }


                    }

                }
            });


        }

    //tts usage
        questionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.TTs("bn",questionText.getText().toString(), QuizActivity.this);

            }
        });
//interstitial
        int pass =  prefs.preferences.getInt("pass", 0);
        // The totals are read at round start, so the interstitial comes only in the round where
        // they sum to exactly 5, e.g. 3 passes and 2 fails. At 6 or more it is not created here
        // again.
        int fail =  prefs.preferences.getInt("fail", 0);
        if (pass+fail == 5){
            new AdmobInterCustom(this,"MainActivity");
        }

    }

    /** Releases a sound's player once the sound has played. */
    public final MediaPlayer.OnCompletionListener releaseWhenDone = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.release();
        }
    };

    /**
     * A new MediaPlayer is created on every call and released once the sound ends. Only an
     * IllegalStateException is caught, and it is logged.
     */
    public void playCorrectSound() {
        try {
            MediaPlayer player = MediaPlayer.create(this, R.raw.correctans);
            player.setOnCompletionListener(releaseWhenDone);
            player.start();
        } catch (IllegalStateException e) {
            Log.d(TAG, "playSound: " + e.getMessage());
        }
    }

    /**
     * Works like playCorrectSound but with the wrong-answer sound; each player is released by
     * releaseWhenDone when playback completes.
     */
    public void playWrongSound() {
        try {
            MediaPlayer player = MediaPlayer.create(this, R.raw.wrongans);
            player.setOnCompletionListener(releaseWhenDone);
            player.start();
        } catch (IllegalStateException e) {
            Log.d(TAG, "playSound: " + e.getMessage());
        }
    }
}
