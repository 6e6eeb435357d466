/*
 * Robolectric tests of the quiz screen in Practice (mode 1) and Test (mode 2). Each test writes
 * the preferences the earlier screens would write, starts QuestionListPage without an Intent and
 * drives it by clicks and Back. Marking an answer and moving on run on delays posted to the main
 * looper, so tests advance the looper clock in steps. The result counts, the pie slices, the retry
 * and review paths and the ad views are then checked.
 */
package com.ab.talatiexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ab.talatiexam.utils.Constants;
import com.ab.talatiexam.utils.SharedPreference;
import com.ab.talatiexam.utils.Utility;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The quiz of QuestionListPage on "Indian Constitution", Level 1 of the sample database: four
 * questions whose correct answers are options 1, 2, 3 and 4 in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Index 0 to 3 holds the view of option 1 to 4.
     */
    private static final int[] OPTIONS = {R.id.tvAns1, R.id.tvAns2, R.id.tvAns3, R.id.tvAns4};
    private QuestionListPage quiz;

    /** Stores what the category and level screens store, then opens the quiz in that mode. */
    private void startQuiz(int mode) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreference preferences = Utility.getInstance().getSharedPreference();
        preferences.putInt(context, Constants.INTENT_KEY.SELECTED_ITEM, mode);
        preferences.putInt(context, Constants.INTENT_KEY.CAT_ID, 2);
        preferences.putString(context, Constants.INTENT_KEY.CAT_TITLE, "Indian Constitution");
        preferences.putInt(context, Constants.INTENT_KEY.LEVEL_ID, 1);
        // No Intent extras are passed; the quiz reads mode, category and level from preferences.
        quiz = Robolectric.buildActivity(QuestionListPage.class).setup().get();
    }

    private View view(int id) {
        return quiz.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int background(int id) {
        return shadowOf(view(id).getBackground()).getCreatedFromResId();
    }

    private void click(int id) {
        view(id).performClick();
    }

    /** Advances the main looper's clock in steps, so that delays posted on the way run too. */
    private void waitMillis(long millis) {
        // 100 ms steps let a delay posted during one step fire in a later one; waitMillis(1000) is
        // ten steps.
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private AlertDialog pressBack() {
        quiz.onBackPressed();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void finishWithYes() {
        // The positive button is the "yes, finish" choice that opens the result page.
        pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** total, completed, right, wrong, skipped, not completed */
    private String counts() {
        return text(R.id.tvTotalQues) + " " + text(R.id.tvCompletedQues) + " " + text(R.id.tvRightQues) + " "
                + text(R.id.tvWrongQues) + " " + text(R.id.tvSkippedQues) + " " + text(R.id.tvNotCompletedQues);
    }

    private void assertOptionsEnabled(boolean enabled) {
        for (int option : OPTIONS) {
            assertEquals(enabled, view(option).isEnabled());
        }
    }

    private InterstitialAd interstitial() throws Exception {
        // mInterstitialAd is private with no getter, so reflection reads it.
        Field field = QuestionListPage.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(quiz);
    }

    @Test
    public void answersAreMarkedLockedAndMoveOn() {
        startQuiz(1);
        assertEquals("Practice", text(R.id.tvHeader));
        assertEquals("Indian Constitution (Level 1)", text(R.id.tvCategory));
        assertEquals("1/4", text(R.id.tvQuePerTotal));
        assertEquals("How many Fundamental Duties are listed in the Constitution of India?", text(R.id.tvQuestion));
        assertEquals("11", text(R.id.tvAns1));

        // Question 1's correct answer is option 1. It is marked right at once, all four options
        // lock, and the quiz moves to 2/4 within a second.
        click(R.id.tvAns1);
        assertEquals(R.drawable.right_answer_drawable, background(R.id.tvAns1));
        assertOptionsEnabled(false);
        waitMillis(1000);
        assertEquals("2/4", text(R.id.tvQuePerTotal));

        // Question 2's correct answer is option 2, so option 1 is marked wrong. By 400 ms the
        // right option is also shown, and the quiz is still on 2/4. One more second brings 3/4
        // with plain backgrounds, about 1400 ms in all for a wrong answer.
        click(R.id.tvAns1);
        assertEquals(R.drawable.wrong_answer_drawable, background(R.id.tvAns1));
        waitMillis(400);
        assertEquals(R.drawable.right_answer_drawable, background(R.id.tvAns2));
        assertEquals("2/4", text(R.id.tvQuePerTotal));
        waitMillis(1000);
        assertEquals("3/4", text(R.id.tvQuePerTotal));
        assertEquals(R.drawable.button_normal_bg, background(R.id.tvAns1));

        // Going back shows the answered question still marked and locked.
        click(R.id.btnPre);
        assertEquals("2/4", text(R.id.tvQuePerTotal));
        assertEquals(R.drawable.wrong_answer_drawable, background(R.id.tvAns1));
        assertOptionsEnabled(false);
        click(R.id.btnNext);
        click(R.id.btnNext);
        assertEquals("4/4", text(R.id.tvQuePerTotal));
        click(R.id.btnPre);
        assertEquals("3/4", text(R.id.tvQuePerTotal));
        // Question 3 was reached by the automatic advance and never answered, so its options are
        // live.
        assertOptionsEnabled(true);
    }

    @Test
    public void fiftyFiftyHidesTwoWrongOptionsInPracticeOnly() {
        startQuiz(1);
        // Hidden option pairs for questions 1 to 4, whose correct options are 1, 2, 3 and 4. No
        // pair contains the correct option, and the pairs are the same on every run of this data.
        int[][] hidden = {{2, 4}, {1, 4}, {1, 4}, {1, 2}};
        for (int[] pair : hidden) {
            click(R.id.btnFiftyFifty);
            for (int option = 1; option <= 4; option++) {
                boolean hide = option == pair[0] || option == pair[1];
                assertEquals(hide ? View.INVISIBLE : View.VISIBLE, view(OPTIONS[option - 1]).getVisibility());
            }
            // Fifty-fifty can be used once per question.
            assertFalse(view(R.id.btnFiftyFifty).isEnabled());
            click(R.id.btnNext);
        }
        startQuiz(2);
        // In Test mode the button is removed from the layout.
        assertEquals(View.GONE, view(R.id.btnFiftyFifty).getVisibility());
    }

    @Test
    public void backAsksFirstThenShowsTheResultAndThenLeaves() {
        startQuiz(1);
        click(R.id.tvAns1);
        waitMillis(1000);
        AlertDialog dialog = pressBack();
        assertEquals("Do you want to finish?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // "No" only closes the dialog; the quiz stays on 2/4.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, view(R.id.rlQestionView).getVisibility());
        assertEquals("2/4", text(R.id.tvQuePerTotal));

        finishWithYes();
        assertEquals(View.VISIBLE, view(R.id.rlReviewPage).getVisibility());
        assertEquals(View.GONE, view(R.id.rlQestionView).getVisibility());
        // One right answer out of 4, nothing wrong or skipped, 3 not reached.
        assertEquals("4 1 1 0 0 3", counts());
        List<Float> slices = new ArrayList<>();
        for (PieEntry entry : ((PieChart) view(R.id.chart)).getData().getDataSet().getEntries()) {
            slices.add(entry.getValue());
        }
        // Slices are right, wrong, skipped and not completed as shares of 4: 1/4 is 25 and 3/4 is
        // 75.
        assertEquals(List.of(25f, 0f, 0f, 75f), slices);
        assertFalse(quiz.isFinishing());
        // On the result page the first Back finishes the activity with no dialog.
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void resultPutsEachQuestionInOneBucket() {
        startQuiz(1);
        click(R.id.tvAns1);
        waitMillis(1000);
        click(R.id.tvAns1);
        waitMillis(1400);
        click(R.id.btnNext);
        assertEquals("4/4", text(R.id.tvQuePerTotal));
        click(R.id.btnNext);
        assertEquals(View.VISIBLE, view(R.id.rlReviewPage).getVisibility());
        // Question 1 is right and question 2 wrong. Next skips question 3, and Next on question 4
        // skips it too and opens the result page. Completed counts the two skips: 1 + 1 + 2 = 4.
        assertEquals("4 4 1 1 2 0", counts());
    }

    @Test
    public void retryStartsOverAndReviewWalksTheLockedQuestions() {
        startQuiz(2);
        click(R.id.tvAns2);
        waitMillis(1400);
        finishWithYes();
        assertEquals(View.VISIBLE, view(R.id.llReviewBottom).getVisibility());
        // In Test mode option 2 on question 1 is wrong; the other 3 questions were never reached.
        assertEquals("4 1 0 1 0 3", counts());

        click(R.id.btnRetry);
        assertEquals(View.VISIBLE, view(R.id.rlQestionView).getVisibility());
        assertEquals("1/4", text(R.id.tvQuePerTotal));
        // Retry clears the earlier mark and starts again at 1/4.
        assertEquals(R.drawable.button_normal_bg, background(R.id.tvAns2));
        click(R.id.tvAns1);
        waitMillis(1000);
        finishWithYes();
        assertEquals("4 1 1 0 0 3", counts());

        click(R.id.btnReviewQue);
        // Review starts at 1/4 and marks each question's correct option, even on questions never
        // answered, with every option locked.
        assertEquals("1/4", text(R.id.tvQuePerTotal));
        assertEquals(R.drawable.right_answer_drawable, background(R.id.tvAns1));
        for (int question = 2; question <= 4; question++) {
            assertTrue(view(R.id.btnNext).isEnabled());
            click(R.id.btnNext);
            assertEquals(question + "/4", text(R.id.tvQuePerTotal));
            assertEquals(R.drawable.right_answer_drawable, background(OPTIONS[question - 1]));
            assertOptionsEnabled(false);
        }
    }

    @Test
    public void bannerNeedsAConnectionAndTheInterstitialIsRequestedAgainAfterItCloses() throws Exception {
        startQuiz(1);
        assertEquals(View.VISIBLE, view(R.id.adView).getVisibility());
        // The interstitial is loaded when the quiz starts and is loaded again after the result
        // page shows.
        assertTrue(interstitial().isLoaded());
        finishWithYes();
        assertEquals(View.VISIBLE, view(R.id.rlReviewPage).getVisibility());
        assertTrue(interstitial().isLoaded());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Utility.isInternetAvailable gives false and the banner is
        // hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        startQuiz(1);
        assertEquals(View.GONE, view(R.id.adView).getVisibility());
    }
}
