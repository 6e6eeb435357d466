package com.ab.talatiexam;

import com.ab.talatiexam.adapter.QuestionsAdapter;
import com.ab.talatiexam.utils.Constants;
import com.ab.talatiexam.utils.SharedPreference;
import com.ab.talatiexam.utils.Utility;

import java.util.ArrayList;

/**
 * Read mode: every question of the chosen category, whatever its level, with its correct answer.
 * CategoryDbHelper.getQuestionList drops the level filter for this class.
 */
public class QuestionAnswerActivity extends ListPage {

    @Override
    public void process() {
        SharedPreference preference = Utility.getInstance().getSharedPreference();
        tvHeader.setText(preference.getString(this, Constants.INTENT_KEY.CAT_TITLE));
        int catId = preference.getInt(this, Constants.INTENT_KEY.CAT_ID);
        recyclerView.setAdapter(new QuestionsAdapter(this, (ArrayList<Object>) openDbHelper().getQuestionList(this, catId)));
    }

    /**
     * Nothing says what a tap on a question does, so no QuestionClickListener is set.
     */
    @Override
    public void listener() {
    }
}
