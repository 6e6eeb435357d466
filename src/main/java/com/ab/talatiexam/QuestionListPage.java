/*
 * Runs one quiz attempt over the questions of a category kept in a local database, then shows a
 * result page with counts and a pie chart, from which the user can review the answers or retry.
 * onCreate calls init to bind views, start the timer and load ads, then process to load the
 * questions and draw the first one, then listener to wire up the clicks. Progress is stored only
 * on each QuestionModel's user answer: 0 means never left, -1 means left with Next and no answer,
 * and 1 to 4 is the chosen option. The isTestCompleted flag, read by many methods, switches
 * between answering, reviewing and closing the screen.
 */
package com.ab.talatiexam;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ab.talatiexam.dbhelper.CategoryDbHelper;
import com.ab.talatiexam.initialize.QuestionModel;
import com.ab.talatiexam.utils.Constants;
import com.ab.talatiexam.utils.Utility;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A single onClick handles every button and answer option, choosing the action by the clicked
 * view's id.
 */
public class QuestionListPage extends AppCompatActivity implements View.OnClickListener {
    private AppCompatButton btnFiftyFifty, btnReviewQue, btnRetry;
    private AppCompatImageButton btnNext, btnPre;
    private AppCompatTextView tvQuestion, tvAns1, tvAns2, tvAns3, tvAns4,
            tvQuePerTotal, tvCategory, tvTotalQues, tvCompletedQues,
            tvNotCompletedQues, tvSkippedQues, tvWrongQues, tvRightQues;
    private Utility utility;
    private AppCompatImageView ivQuestion;
    private CategoryDbHelper dbHelper;
    private Chronometer chronometer;
    /**
     * catId comes from shared preferences and is used both for the first load and for Retry.
     * currentPosition indexes questionList. The count fields are filled only by checkTestResult
     * and read by setData.
     */
    private int catId, currentPosition = 0, completed = 0, total = 0, skipped = 0, notCompleted = 0, right = 0, wrong = 0;
    /**
     * Questions in display order. The user answer stored on each item is the only record of
     * progress, so replacing the list, as Retry does, throws that progress away.
     */
    private ArrayList<QuestionModel> questionList;
    /**
     * False while answering. It becomes true once the result page has been shown or review mode
     * starts. When it is true, the next checkTestResult call finishes the activity instead of
     * counting, Back leaves at once, and setQuestionData marks the correct option on unanswered
     * questions.
     */
    private boolean isTestCompleted;
    private PieChart mChart;
    /**
     * The position saved in shared preferences. It indexes the menu_list array for the toolbar
     * title, and the values 1 and 2 change the chart's center text and which controls are shown.
     */
    private int selectedMenuPos;
    private RelativeLayout rlReviewPage, rlQestionView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity);
        // The order matters: process uses utility and the views bound in init, and listener sets a
        // listener on the interstitial that init creates.
        init();
        process();
        listener();
    }

    public void init() {
        // Slide-in animation for entering. onBackPressed plays the reverse pair when leaving.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
        utility = Utility.getInstance();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The saved value is used directly as an array index below, so it must fall inside
        // menu_list.
        this.selectedMenuPos = Utility.getInstance().getSharedPreference().getInt(this, Constants.INTENT_KEY.SELECTED_ITEM);
        ((AppCompatTextView) toolbar.findViewById(R.id.tvHeader)).setText(getResources().getStringArray(R.array.menu_list)[
                this.selectedMenuPos]);
        chronometer = toolbar.findViewById(R.id.chronometer);
        btnPre = findViewById(R.id.btnPre);
        btnNext = findViewById(R.id.btnNext);
        tvQuestion = findViewById(R.id.tvQuestion);
        tvAns1 = findViewById(R.id.tvAns1);
        tvAns2 = findViewById(R.id.tvAns2);
        tvAns3 = findViewById(R.id.tvAns3);
        tvAns4 = findViewById(R.id.tvAns4);
        tvQuePerTotal = findViewById(R.id.tvQuePerTotal);
        btnFiftyFifty = findViewById(R.id.btnFiftyFifty);
        tvCategory = findViewById(R.id.tvCategory);
        mChart = findViewById(R.id.chart);
        btnReviewQue = findViewById(R.id.btnReviewQue);
        btnRetry = findViewById(R.id.btnRetry);
        tvTotalQues = findViewById(R.id.tvTotalQues);
        tvCompletedQues = findViewById(R.id.tvCompletedQues);
        tvNotCompletedQues = findViewById(R.id.tvNotCompletedQues);
        tvSkippedQues = findViewById(R.id.tvSkippedQues);
        tvWrongQues = findViewById(R.id.tvWrongQues);
        tvRightQues = findViewById(R.id.tvRightQues);
        ivQuestion = findViewById(R.id.ivQuestion);
        rlReviewPage = findViewById(R.id.rlReviewPage);
        rlQestionView = findViewById(R.id.rlQestionView);
        LinearLayout llReviewBottom = findViewById(R.id.llReviewBottom);
        // Position 2 hides the fifty-fifty button. Any other position hides the bottom bar of the
        // review page instead.
        if(selectedMenuPos == 2){
            btnFiftyFifty.setVisibility(View.GONE);
        }else{
            llReviewBottom.setVisibility(View.GONE);
        }
        // The timer runs from screen creation. checkTestResult stops it, and Review and Retry
        // reset its base so it counts again from zero.
        chronometer.start();

        //-------------------Ad initialization--------------------
        AdView adView = findViewById(R.id.adView);
        // A banner is requested only when the network check passes. Otherwise the ad view is
        // removed from the layout.
        if(Utility.getInstance().isInternetAvailable(this,false)) {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.test_device_id)).build();
            adView.loadAd(adRequest);
        }else{
            adView.setVisibility(View.GONE);
        }
        // The interstitial is created and loaded whatever the network state. It is shown only from
        // the finish dialog, and only if it has loaded by then.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interestial_ad_unit_id));
        requestNewInterstitial();
    }

    public void process() {
        // Builds the category line. For example, level 3 with the title "History" gives "History
        // (Level 3)".
        String level = "(Level "+Utility.getInstance().getSharedPreference().getInt(this, Constants.INTENT_KEY.LEVEL_ID)+")";
        String catTitle = Utility.getInstance().getSharedPreference().getString(this, Constants.INTENT_KEY.CAT_TITLE);
        tvCategory.setText(String.format("%s %s", catTitle, level));
        tvCategory.setTypeface(utility.getTypeFaceBold());
        tvQuestion.setTypeface(utility.getTypeFaceBold());
        tvAns1.setTypeface(utility.getTypeFaceBold());
        tvAns2.setTypeface(utility.getTypeFaceBold());
        tvAns3.setTypeface(utility.getTypeFaceBold());
        tvAns4.setTypeface(utility.getTypeFaceBold());
        dbHelper = new CategoryDbHelper(this);
        try {
            // The database is copied from the app's assets before it is opened. A failed copy is
            // only logged, and openDataBase still runs.
            dbHelper.CopyDataBaseFromAsset();
        } catch (IOException ioe) {
            Utility.getInstance().logError(ioe);
        }
        dbHelper.openDataBase();
        catId = Utility.getInstance().getSharedPreference().getInt(this, Constants.INTENT_KEY.CAT_ID);
        // The cast depends on the helper returning an ArrayList.
        questionList = (ArrayList<QuestionModel>) dbHelper.getQuestionList(this, catId);
        // Placeholder text only. setQuestionData replaces it at once with the "1/N" form.
        tvQuePerTotal.setText(String.format("1 : %d", questionList.size()));
        setQuestionData();
    }

    public void listener() {
        btnPre.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        tvAns1.setOnClickListener(this);
        tvAns2.setOnClickListener(this);
        tvAns3.setOnClickListener(this);
        tvAns4.setOnClickListener(this);
        btnReviewQue.setOnClickListener(this);
        btnRetry.setOnClickListener(this);
        btnFiftyFifty.setOnClickListener(this);
        // After the ad closes, a new interstitial is requested for next time. checkTestResult runs
        // before the flag is set, so during an attempt it shows the result page, and in review
        // mode it finishes the screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                checkTestResult();
                isTestCompleted = true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up action asks the same finish question as Back does during an attempt.
        switch (item.getItemId()) {
            case android.R.id.home:
                showAlertDialogButtonClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        if(isTestCompleted){
            super.onBackPressed();
            overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
        }else{
            showAlertDialogButtonClicked();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPre:
                // When going back, the answer options are enabled only if the user answer is below
                // 1, which means unseen or skipped. An answered question stays locked and shows
                // its marks.
                if (currentPosition > 0) {
                    --currentPosition;
                    setQuestionData();
                    enableDisableActionButton(questionList.get(currentPosition).getUserAnswer()<1);
                }
                break;
            case R.id.btnNext:
                // Unlocks navigation and answers, undoing the lock set by getAnswerPosition. The
                // delayed performClick after an answer also arrives here.
                enableDisableAllButton(true);
                // Leaving an unseen question marks it -1, so it is counted as skipped rather than
                // not completed. Answers already chosen or skipped are left as they are.
                if (questionList.get(currentPosition).getUserAnswer() == 0) {
                    questionList.get(currentPosition).setUserAnswer(-1);
                }
                if (currentPosition + 1 < questionList.size()) {
                    ++currentPosition;
                    setQuestionData();
                    // Arriving at an answered question, or at any question in review mode, locks
                    // the answer options.
                    if (questionList.get(currentPosition).getUserAnswer() > 0) {
                        enableDisableActionButton(false);
                    } else if (isTestCompleted) {
                        enableDisableActionButton(false);
                    }
                } else if ((currentPosition + 1) == questionList.size()) {
                    checkTestResult();
                }
                break;
            case R.id.btnFiftyFifty:
                removedTwoWrongAnser();
                break;
            case R.id.btnReviewQue:
                // Review starts again from the first question. The flag is set before
                // enableDisableActionButton, so fifty-fifty stays disabled, and setQuestionData
                // then marks the answers.
                currentPosition = 0;
                rlReviewPage.setVisibility(View.GONE);
                rlQestionView.setVisibility(View.VISIBLE);
                isTestCompleted = true;
                enableDisableActionButton(false);
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                setQuestionData();
                break;
            case R.id.btnRetry:
                currentPosition = 0;
                isTestCompleted = false;
                // Retry reloads the questions from the database, replacing the list that held the
                // user answers. It clears the flag so answering mode resumes, and the timer
                // restarts from zero.
                questionList = (ArrayList<QuestionModel>) dbHelper.getQuestionList(this, catId);
                tvQuePerTotal.setText(String.format("1 : %d", questionList.size()));
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                setQuestionData();
                rlReviewPage.setVisibility(View.GONE);
                rlQestionView.setVisibility(View.VISIBLE);
                break;
            // Options pass their 1-based position, the same numbering as getTrueAns.
            case R.id.tvAns1:
                getAnswerPosition(1);
                break;
            case R.id.tvAns2:
                getAnswerPosition(2);
                break;
            case R.id.tvAns3:
                getAnswerPosition(3);
                break;
            case R.id.tvAns4:
                getAnswerPosition(4);
                break;
        }
    }

    public void setQuestionData() {
        // Out-of-range positions draw nothing. A negative position is clamped to 0 but still
        // returns without drawing, and a position past the end leaves the previous question on
        // screen.
        if (currentPosition < 0) {
            currentPosition = 0;
            return;
        }
        if (currentPosition >= questionList.size()) {
            return;
        }
        QuestionModel questionModel = questionList.get(currentPosition);
        tvQuestion.setText(questionModel.getQuestion());
        ivQuestion.setVisibility(View.GONE);
        // Resets before marking, so backgrounds and options hidden by fifty-fifty on the previous
        // question don't carry over.
        resetView();

       // HTML-formatted answers are turned into plain text, which drops the markup but keeps the
       // words.
       if (utility.isHtml(questionModel.getAnswer1())) {
            tvAns1.setText(Html.fromHtml(questionModel.getAnswer1()).toString());
        } else {
            tvAns1.setText(questionModel.getAnswer1());
        }
        if (utility.isHtml(questionModel.getAnswer2())) {
            tvAns2.setText(Html.fromHtml(questionModel.getAnswer2()).toString());
        } else {
            tvAns2.setText(questionModel.getAnswer2());
        }
        if (utility.isHtml(questionModel.getAnswer3())) {
            tvAns3.setText(Html.fromHtml(questionModel.getAnswer3()).toString());
        } else {
            tvAns3.setText(questionModel.getAnswer3());
        }
        if (utility.isHtml(questionModel.getAnswer4())) {
            tvAns4.setText(Html.fromHtml(questionModel.getAnswer4()).toString());
        } else {
            tvAns4.setText(questionModel.getAnswer4());
        }
        // For example, position 4 of 20 shows "5/20".
        tvQuePerTotal.setText(String.format("%s%s%s", String.valueOf(currentPosition + 1), "/",
                String.valueOf(questionList.size())));
        // An answered question shows the user's choice and the correct option. An unanswered
        // question in review mode shows only the correct option. A skipped question during an
        // attempt shows no marks.
        if (questionModel.getUserAnswer() > 0) {
            setReviewResult(questionModel);
        } else if (isTestCompleted) {
            selectCorrectAns(questionModel.getTrueAns());
        }
    }

    public void getAnswerPosition(int pos) {
        // The answer is recorded before any drawing, so it is counted even if the user leaves
        // before the auto-advance. Locking all buttons stops a second answer or a move until Next
        // unlocks them.
        QuestionModel questionModel = questionList.get(currentPosition);
        questionModel.setUserAnswer(pos);
        enableDisableAllButton(false);
        switch (pos) {
            case 1:
                if (questionModel.getTrueAns() == pos) {
                    tvAns1.setBackgroundResource(R.drawable.right_answer_drawable);
                } else {
                    tvAns1.setBackgroundResource(R.drawable.wrong_answer_drawable);
                    focusCorrectAnsButton(questionModel.getTrueAns());
                }
                break;
            case 2:
                if (questionModel.getTrueAns() == pos) {
                    tvAns2.setBackgroundResource(R.drawable.right_answer_drawable);
                } else {
                    tvAns2.setBackgroundResource(R.drawable.wrong_answer_drawable);
                    focusCorrectAnsButton(questionModel.getTrueAns());
                }
                break;
            case 3:
                if (questionModel.getTrueAns() == pos) {
                    tvAns3.setBackgroundResource(R.drawable.right_answer_drawable);
                } else {
                    tvAns3.setBackgroundResource(R.drawable.wrong_answer_drawable);
                    focusCorrectAnsButton(questionModel.getTrueAns());
                }
                break;
            case 4:
                if (questionModel.getTrueAns() == pos) {
                    tvAns4.setBackgroundResource(R.drawable.right_answer_drawable);
                } else {
                    tvAns4.setBackgroundResource(R.drawable.wrong_answer_drawable);
                    focusCorrectAnsButton(questionModel.getTrueAns());
                }
                break;
        }
        // A correct answer moves on after 1000 ms. A wrong answer moves on through
        // focusCorrectAnsButton instead.
        if (questionModel.getTrueAns() == pos) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    btnNext.performClick();
                }
            }, 1000);
        }
    }

    public void focusCorrectAnsButton(final int correctAnsPos) {
        // Two chained delays: 400 ms after the wrong mark the correct option is highlighted, then
        // 1000 ms later Next is clicked, 1.4 s in all. The handler is created on the UI thread, so
        // both runnables update views there.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                selectCorrectAns(correctAnsPos);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        btnNext.performClick();
                    }
                }, 1000);

            }
        }, 400);
    }

    /**
     * Brings back options that fifty-fifty hid and restores the normal backgrounds. The
     * fifty-fifty button is dimmed and disabled in review mode, and active for each new question
     * otherwise.
     */
    public void resetView() {
        if (tvAns1.getVisibility() == View.INVISIBLE) {
            tvAns1.setVisibility(View.VISIBLE);
        }
        btnFiftyFifty.setAlpha(isTestCompleted ? .25f : 1f);
        btnFiftyFifty.setEnabled(!isTestCompleted);
        if (tvAns2.getVisibility() == View.INVISIBLE) {
            tvAns2.setVisibility(View.VISIBLE);
        }
        if (tvAns3.getVisibility() == View.INVISIBLE) {
            tvAns3.setVisibility(View.VISIBLE);
        }
        if (tvAns4.getVisibility() == View.INVISIBLE) {
            tvAns4.setVisibility(View.VISIBLE);
        }
        tvAns1.setBackgroundResource(R.drawable.button_normal_bg);
        tvAns2.setBackgroundResource(R.drawable.button_normal_bg);
        tvAns3.setBackgroundResource(R.drawable.button_normal_bg);
        tvAns4.setBackgroundResource(R.drawable.button_normal_bg);
    }

    /**
     * Hides two of the three wrong options and always leaves the correct one plus one wrong one.
     * Correct 1 keeps 3, correct 2 keeps 3, correct 3 keeps 2, and correct 4 keeps 3. A value
     * outside 1 to 4 hides nothing, but the button is still used up. INVISIBLE keeps the layout
     * positions of the hidden options.
     */
    public void removedTwoWrongAnser() {
        btnFiftyFifty.setAlpha(0.25f);
        btnFiftyFifty.setEnabled(false);
        int correctAns = questionList.get(currentPosition).getTrueAns();
        switch (correctAns) {
            case 1:
                tvAns2.setVisibility(View.INVISIBLE);
                tvAns4.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvAns1.setVisibility(View.INVISIBLE);
                tvAns4.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tvAns1.setVisibility(View.INVISIBLE);
                tvAns4.setVisibility(View.INVISIBLE);
                break;
            case 4:
                tvAns1.setVisibility(View.INVISIBLE);
                tvAns2.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Same marking as getAnswerPosition but with no delays or auto-advance, for redrawing
     * questions already answered. User answers of 0 or -1 match no case and mark nothing.
     */
    public void setReviewResult(QuestionModel questionModel) {
        int userAns = questionModel.getUserAnswer();
        switch (userAns) {
            case 1:
                if (questionModel.getTrueAns() == userAns) {
                    tvAns1.setBackgroundResource(R.drawable.right_answer_drawable);
                } else {
                    tvAns1.setBackgroundResource(R.drawable.wrong_answer_drawable);
                    selectCorrectAns(questionModel.getTrueAns());
                }
                break;
            case 2:
                if (questionModel.getTrueAns() == userAns) {
                    tvAns2.setBackgroundResource(R.drawable.right_answer_drawable);
                } else {
                    tvAns2.setBackgroundResource(R.drawable.wrong_answer_drawable);
                    selectCorrectAns(questionModel.getTrueAns());
                }
                break;
            case 3:
                if (questionModel.getTrueAns() == userAns) {
                    tvAns3.setBackgroundResource(R.drawable.right_answer_drawable);
                } else {
                    tvAns3.setBackgroundResource(R.drawable.wrong_answer_drawable);
                    selectCorrectAns(questionModel.getTrueAns());
                }
                break;
            case 4:
                if (questionModel.getTrueAns() == userAns) {
                    tvAns4.setBackgroundResource(R.drawable.right_answer_drawable);
                } else {
                    tvAns4.setBackgroundResource(R.drawable.wrong_answer_drawable);
                    selectCorrectAns(questionModel.getTrueAns());
                }
                break;
        }
    }

    /**
     * Sets the right-answer background on one option and leaves the others as they are. A value
     * outside 1 to 4 changes nothing.
     */
    public void selectCorrectAns(int correctAns) {
        switch (correctAns) {
            case 1:
                tvAns1.setBackgroundResource(R.drawable.right_answer_drawable);
                break;
            case 2:
                tvAns2.setBackgroundResource(R.drawable.right_answer_drawable);
                break;
            case 3:
                tvAns3.setBackgroundResource(R.drawable.right_answer_drawable);
                break;
            case 4:
                tvAns4.setBackgroundResource(R.drawable.right_answer_drawable);
                break;
        }
    }

    /**
     * The buttons exist only after show(), so they are styled after it. Their own click listeners
     * replace the default handling, so the dialog closes only through the explicit dismiss calls.
     */
    public void showAlertDialogButtonClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to finish?");
        builder.setPositiveButton("Yes", null);
        builder.setNegativeButton("No", null);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Button buttonPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button buttonNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        buttonPositive.setTextColor(Color.parseColor("#FF0B8B42"));
        buttonNegative.setTextColor(Color.parseColor("#FFFF0400"));
        buttonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If an ad is ready, it is shown and the result is handled in onAdClosed.
                // Otherwise the result is handled here. In both paths checkTestResult runs before
                // the flag is set: during an attempt it shows results, and once completed it
                // finishes the screen.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    dialog.dismiss();
                }else{
                    checkTestResult();
                    isTestCompleted = true;
                    dialog.dismiss();
                }
            }
        });
        buttonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No clears the flag even in review mode. A later Back then asks again, and a
                // later Yes counts and shows the result page instead of finishing.
                isTestCompleted = false;
                dialog.dismiss();
            }
        });
    }

    /**
     * In a normal flow this is called twice. The first call shows the results and sets the flag,
     * and the second finishes the activity.
     */
    public void checkTestResult() {
        if (isTestCompleted) {
            finish();
        } else {
            total = questionList.size();
            // counts from an earlier attempt must not carry over after a retry
            completed = 0;
            skipped = 0;
            notCompleted = 0;
            right = 0;
            wrong = 0;
            // Example: user answers [2, -1, 0, 3] against correct answers [2, 1, 1, 1] give right
            // 1, wrong 1, skipped 1, notCompleted 1, and completed 3, because skipped questions
            // count as completed.
            for (QuestionModel questionModel : questionList) {
                if (questionModel.getUserAnswer() > 0) {
                    if (questionModel.getUserAnswer() == questionModel.getTrueAns()) {
                        right++;
                    } else {
                        wrong++;
                    }
                    completed++;
                } else if (questionModel.getUserAnswer() == -1) {
                    skipped++;
                    completed++;
                } else if (questionModel.getUserAnswer() == 0) {
                    notCompleted++;
                }
            }

            tvTotalQues.setText(String.valueOf(total));
            tvCompletedQues.setText(String.valueOf(completed));
            tvRightQues.setText(String.valueOf(right));
            tvWrongQues.setText(String.valueOf(wrong));
            tvSkippedQues.setText(String.valueOf(skipped));
            tvNotCompletedQues.setText(String.valueOf(notCompleted));

            rlQestionView.setVisibility(View.GONE);
            rlReviewPage.setVisibility(View.VISIBLE);
            // The chart is built after the counts because setData reads these fields.
            setPieChartValue();

            chronometer.stop();
            // The flag is set last, so the next call to this method finishes the screen.
            isTestCompleted = true;
        }
    }

    public void setPieChartValue() {
        // Percent values plus a hole holding the center text. setData then supplies the slices.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterTextTypeface(Utility.getInstance().getTypeFaceBold());
        mChart.setCenterText(generateCenterSpannableText());
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.GRAY);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        setData();

        // Animates the slices along the Y axis over 1400 ms with an ease-in curve, after the data
        // has been set.
        mChart.animateY(1400, Easing.EasingOption.EaseInSine);

        // entry label styling
        mChart.setEntryLabelColor(Color.BLUE);
        mChart.setEntryLabelTypeface(Utility.getInstance().getTypeFaceBold());
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * The center text reads "Practice Result" when the saved position is 1 and "Test Result"
     * otherwise. The whole text is scaled 1.7 times, and a normal-style span covers index 7 to the
     * end.
     */
    private SpannableString generateCenterSpannableText() {
        String testType;
        if(selectedMenuPos==1){
            testType = "Practice";
        }else{
            testType = "Test";
        }
        SpannableString s = new SpannableString(testType+" Result");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 7, s.length(), 0);
        return s;
    }

    private void setData() {
        // A category without questions has no shares to chart, and dividing by total would throw.
        if (total == 0) return;
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // Integer division truncates each share. For example, right 7 of 20 gives 35. Three
        // questions split one each as right, wrong and skipped give 33, 33, 33 and 0, so the
        // shares can add up to less than 100.
        entries.add(new PieEntry(right * 100 / total, getString(R.string.right)));
        entries.add(new PieEntry(wrong * 100 / total, getString(R.string.wrong)));
        entries.add(new PieEntry(skipped * 100 / total, getString(R.string.skipped)));
        entries.add(new PieEntry(notCompleted * 100 / total, getString(R.string.not_completed)));

        PieDataSet dataSet = new PieDataSet(entries, "");
        // Joins several library palettes into one list. The slices take colors from the start of
        // the list in order.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLUE);
        data.setValueTypeface(Utility.getInstance().getTypeFaceNormal());
        mChart.setData(data);
        // Clears any old highlight and redraws with the new data.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * Locks everything after an answer and unlocks it on Next. In review mode fifty-fifty stays
     * dimmed and disabled whatever the argument is.
     */
    public void enableDisableAllButton(boolean enable) {
        btnNext.setEnabled(enable);
        btnPre.setEnabled(enable);
        tvAns1.setEnabled(enable);
        tvAns2.setEnabled(enable);
        tvAns3.setEnabled(enable);
        tvAns4.setEnabled(enable);
        if (isTestCompleted) {
            btnFiftyFifty.setAlpha(0.25f);
            btnFiftyFifty.setEnabled(false);
        } else {
            btnFiftyFifty.setAlpha(enable ? 1f : .25f);
            btnFiftyFifty.setEnabled(enable);
        }
    }

    /**
     * Like enableDisableAllButton, but it leaves Next and Previous alone, so navigation still
     * works while the answer options are locked.
     */
    public void enableDisableActionButton(boolean enable) {
        tvAns1.setEnabled(enable);
        tvAns2.setEnabled(enable);
        tvAns3.setEnabled(enable);
        tvAns4.setEnabled(enable);
        if (isTestCompleted) {
            btnFiftyFifty.setAlpha(0.25f);
            btnFiftyFifty.setEnabled(false);
        } else {
            btnFiftyFifty.setAlpha(enable ? 1f : .25f);
            btnFiftyFifty.setEnabled(enable);
        }
    }

    /**
     * Called at start and again after each ad closes, so an ad can be ready by the next finish
     * dialog. Every request adds the test device id from resources.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.test_device_id)).build();
        mInterstitialAd.loadAd(adRequest);
    }
}
