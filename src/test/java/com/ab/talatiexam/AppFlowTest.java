/*
 * Robolectric tests that start each list screen on the sample database and drive it through real
 * views. Screens hand values to one another only through SharedPreference. So a test either taps a
 * row and reads the stored values and the recorded Intent, or writes those values first and starts
 * the next screen directly. The tests check headers, row texts, visibilities and which activity a
 * tap would open.
 */
package com.ab.talatiexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ab.talatiexam.utils.ApplicationClass;
import com.ab.talatiexam.utils.Constants;
import com.ab.talatiexam.utils.SharedPreference;
import com.ab.talatiexam.utils.Utility;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens before the quiz: launcher menu, category list, level list and read list, on the
 * sample database.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    @After
    public void tearDown() {
        // Releases the Glide singleton after each test so image-loading state does not carry into
        // the next test.
        Glide.tearDown();
    }

    /**
     * The same store the activities use, so values written here are what a screen reads in
     * process().
     */
    static SharedPreference preferences() {
        return Utility.getInstance().getSharedPreference();
    }

    static <T extends Activity> T start(Class<T> activityClass) {
        // setup() runs the activity through create, start and resume. Idling the main looper then
        // runs the posted layout passes, so RecyclerView rows exist.
        T activity = Robolectric.buildActivity(activityClass).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View row(Activity activity, int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so tests
        // address only rows on screen.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Intent tap(Activity activity, int position) {
        row(activity, position).findViewById(R.id.cardView).performClick();
        // Robolectric records the Intent instead of launching the activity. The caller builds the
        // next activity from it when needed.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String header(Activity activity) {
        return text(activity.findViewById(R.id.toolbar), R.id.tvHeader);
    }

    @Test
    public void launcherShowsTheThreeModeTiles() {
        // Confirms that the manifest's application class runs, which is what calls Utility.init
        // and makes getSharedPreference non-null.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
        MainActivity activity = start(MainActivity.class);
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        assertEquals(3, recyclerView.getAdapter().getItemCount());
        String[] titles = {"Read", "Practice", "Test"};
        for (int i = 0; i < titles.length; i++) {
            View tile = row(activity, i);
            assertEquals(titles[i], text(tile, R.id.tvMenuTitle));
            // Each tile is one third of the screen width, matching the three-column grid.
            assertEquals(Utility.getScreenWidth() / 3, tile.findViewById(R.id.rlSquareView).getLayoutParams().width);
        }
        assertEquals(R.drawable.ic_menu_test,
                shadowOf(row(activity, 2).findViewById(R.id.btnMenuIcon).getBackground()).getCreatedFromResId());
    }

    @Test
    public void modeTapStoresItAndOpensTheCategoryList() {
        Intent next = tap(start(MainActivity.class), 1);
        assertEquals(1, preferences().getInt(RuntimeEnvironment.getApplication(), Constants.INTENT_KEY.SELECTED_ITEM));
        assertEquals(CategoryListPage.class.getName(), next.getComponent().getClassName());
        // The new activity's header comes from the stored mode 1, the second menu_list entry.
        assertEquals("Practice", header(Robolectric.buildActivity(CategoryListPage.class, next).setup().get()));
    }

    @Test
    public void categoriesComeInSortOrderAndOpenTheModesNextScreen() {
        Context context = RuntimeEnvironment.getApplication();
        String[] names = {"Indian Constitution", "Mathematics", "Gujarat GK"};
        // Mode 0 is Read and mode 1 is Practice; each pass taps row 1, Mathematics.
        for (int mode = 0; mode < 2; mode++) {
            preferences().putInt(context, Constants.INTENT_KEY.SELECTED_ITEM, mode);
            CategoryListPage activity = start(CategoryListPage.class);
            for (int i = 0; i < names.length; i++) {
                assertEquals(names[i], text(row(activity, i), R.id.tvCatName));
            }
            View count = row(activity, 0).findViewById(R.id.tvQuestionCount);
            // The question count is hidden in Read and shown in the other modes.
            assertEquals(mode == 0 ? View.GONE : View.VISIBLE, count.getVisibility());
            Intent next = tap(activity, 1);
            assertEquals(mode == 0 ? QuestionAnswerActivity.class.getName() : LevelListPage.class.getName(),
                    next.getComponent().getClassName());
        }
        // After the loop the stored mode is 1, so the count shows. Row 0, Indian Constitution, has
        // 4 questions at level 1 and 3 at level 2, giving 7.
        assertEquals("Que: 7", text(row(start(CategoryListPage.class), 0), R.id.tvQuestionCount));
        // The last tap, Mathematics in Practice, left id 3 and its title in preferences.
        assertEquals(3, preferences().getInt(context, Constants.INTENT_KEY.CAT_ID));
        assertEquals("Mathematics", preferences().getString(context, Constants.INTENT_KEY.CAT_TITLE));
    }

    @Test
    public void levelTapOpensTheQuizOnThatLevel() {
        Context context = RuntimeEnvironment.getApplication();
        preferences().putInt(context, Constants.INTENT_KEY.SELECTED_ITEM, 1);
        preferences().putInt(context, Constants.INTENT_KEY.CAT_ID, 2);
        preferences().putString(context, Constants.INTENT_KEY.CAT_TITLE, "Indian Constitution");
        LevelListPage levels = start(LevelListPage.class);
        assertEquals("Indian Constitution", header(levels));
        // Category 2 has two distinct levels.
        assertEquals(2, ((RecyclerView) levels.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Level 1", text(row(levels, 0), R.id.tvLevelName));
        Intent next = tap(levels, 1);
        // Tapping the second row stores level 2.
        assertEquals(2, preferences().getInt(context, Constants.INTENT_KEY.LEVEL_ID));
        QuestionListPage quiz = Robolectric.buildActivity(QuestionListPage.class, next).setup().get();
        assertEquals("Indian Constitution (Level 2)", text(quiz.getWindow().getDecorView(), R.id.tvCategory));
        // The quiz opens on the first of the 3 questions at level 2.
        assertEquals("1/3", text(quiz.getWindow().getDecorView(), R.id.tvQuePerTotal));
        assertEquals("The Constitution of India was adopted on:", text(quiz.getWindow().getDecorView(), R.id.tvQuestion));
    }

    @Test
    public void readListShowsEveryQuestionOfTheCategoryWithItsAnswer() {
        Context context = RuntimeEnvironment.getApplication();
        preferences().putInt(context, Constants.INTENT_KEY.CAT_ID, 3);
        preferences().putString(context, Constants.INTENT_KEY.CAT_TITLE, "Mathematics");
        // A stored level of 1 does not narrow the read list: all 6 Mathematics questions are
        // shown.
        preferences().putInt(context, Constants.INTENT_KEY.LEVEL_ID, 1);
        QuestionAnswerActivity activity = start(QuestionAnswerActivity.class);
        assertEquals("Mathematics", header(activity));
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Rows are numbered from 1 as "1). ", and answers carry the "Answer: " prefix.
        assertEquals("1). 12 x 12 = ?", text(row(activity, 0), R.id.tvQuestion));
        assertEquals("Answer: 144", text(row(activity, 0), R.id.tvAnswer));
        assertEquals("Answer: 50", text(row(activity, 1), R.id.tvAnswer));
    }
}
