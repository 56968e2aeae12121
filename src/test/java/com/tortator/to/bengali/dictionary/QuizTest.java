/*
 * Plays one round of QuizActivity: it answers a question right, moves on, answers the next one
 * wrong, then taps the question to hear it spoken. The correct answer is read from the default
 * shared preferences key "answer", and the helpers use it to pick options and read their marks.
 * Sound and speech are prepared on shadows before the screen is built, so both can run under
 * Robolectric.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.widget.AppCompatButton;

import com.tortator.to.bengali.dictionary.utils.Utils;

import english.to.bangla.dictionary.extended.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    static List<AppCompatButton> options(QuizActivity quiz) {
        return List.of(quiz.optionOne, quiz.optionTwo, quiz.optionThree, quiz.optionFour);
    }

    /**
     * Returns the first option whose text equals the stored answer, ignoring case, when right is
     * true. When right is false it returns the first option that does not match. The test fails if
     * no option qualifies.
     */
    static AppCompatButton answer(QuizActivity quiz, boolean right) {
        String answer = PreferenceManager.getDefaultSharedPreferences(quiz).getString("answer", "");
        for (AppCompatButton option : options(quiz)) {
            if (option.getText().toString().equalsIgnoreCase(answer) == right) {
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    /**
     * Gives the resource id of the left compound drawable, or 0 when none is drawn, so a tick can
     * be told from a block.
     */
    static int mark(AppCompatButton option) {
        return option.getCompoundDrawables()[0] == null ? 0
                : shadowOf(option.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void aQuestionWithFourOptionsMarksTheAnswerKeepsTheTotalsAndNextDrawsAnother() throws Exception {
        AppDriver.installDictionary();
        // Every sound gets empty media info, so the player shadow can prepare it without a real
        // file.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo());
        // The Bengali locale is made available before the screen asks the speech engine for it.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("bn", "BD"));
        ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class).setup();
        QuizActivity quiz = controller.get();
        // Next stays disabled until an option has been chosen.
        assertFalse(quiz.nextButton.isEnabled());

        AppCompatButton right = answer(quiz, true);
        right.performClick();
        assertEquals(R.drawable.ic_check_circle_black_24dp, mark(right));
        // The pass button shows the count of right answers.
        assertEquals("1", quiz.passButton.getText().toString());
        for (AppCompatButton option : options(quiz)) {
            assertFalse(option.isEnabled());
        }
        assertTrue(quiz.nextButton.isEnabled());

        // Next gives a new activity instance. The main looper is idled so that instance exists
        // before controller.get() is read again.
        quiz.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QuizActivity next = controller.get();
        assertNotSame(quiz, next);
        // The pass count survives into the new instance. The fail count is also found stored under
        // "fail" in shared preferences.
        assertEquals("1", next.passButton.getText().toString());
        AppCompatButton wrong = answer(next, false);
        AppCompatButton correct = answer(next, true);
        wrong.performClick();
        assertEquals(R.drawable.ic_block_black_24dp, mark(wrong));
        // A wrong pick marks itself with a block and still marks the right option with a tick.
        assertEquals(R.drawable.ic_check_circle_black_24dp, mark(correct));
        assertEquals("1", next.failButton.getText().toString());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(next).getInt("fail", 0));

        next.questionText.performClick();
        // The engine's init listener is called by hand with SUCCESS, and the question text must
        // then be the last text spoken.
        shadowOf(Utils.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(next.questionText.getText().toString(), shadowOf(Utils.tts).getLastSpokenText());
    }
}
