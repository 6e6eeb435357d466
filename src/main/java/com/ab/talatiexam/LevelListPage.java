/*
 * Lists the levels of the category saved by CategoryListPage, under that category's saved title.
 * The tapped level is written to preferences before QuestionListPage starts, so the quiz takes it
 * from there and not from the Intent.
 */
package com.ab.talatiexam;

import android.content.Intent;

import com.ab.talatiexam.adapter.LevelAdapter;
import com.ab.talatiexam.listener.MenuItemClickListener;
import com.ab.talatiexam.utils.Constants;
import com.ab.talatiexam.utils.SharedPreference;
import com.ab.talatiexam.utils.Utility;

/**
 * The distinct levels of the chosen category. A tap stores the level under levelId and opens the
 * quiz.
 */
public class LevelListPage extends ListPage implements MenuItemClickListener {
    private LevelAdapter levelAdapter;

    @Override
    public void process() {
        SharedPreference preference = Utility.getInstance().getSharedPreference();
        tvHeader.setText(preference.getString(this, Constants.INTENT_KEY.CAT_TITLE));
        int catId = preference.getInt(this, Constants.INTENT_KEY.CAT_ID);
        // A category id never stored reads as 0.
        levelAdapter = new LevelAdapter(this, openDbHelper().getLevelList(this, catId));
        recyclerView.setAdapter(levelAdapter);
    }

    @Override
    public void listener() {
        levelAdapter.setMenuItemClickListener(this);
    }

    @Override
    public void menuItemClick(int selectedMenu) {
        // The value stored is what LevelAdapter passes, not the row index. In AppFlowTest, tapping
        // the second row stores 2.
        Utility.getInstance().getSharedPreference().putInt(this, Constants.INTENT_KEY.LEVEL_ID, selectedMenu);
        startActivity(new Intent(this, QuestionListPage.class));
    }
}
