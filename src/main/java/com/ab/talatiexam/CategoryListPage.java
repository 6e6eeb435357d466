/*
 * Shows the categories from the bundled database in a two-column grid, titled with the mode chosen
 * on the launcher. ListPage.onCreate runs process before listener, so the adapter exists by the
 * time the click listener is attached. A tap saves the category's id and title in SharedPreference
 * before starting the next screen, which reads them back in its own process().
 */
package com.ab.talatiexam;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.ab.talatiexam.adapter.CategoryAdapter;
import com.ab.talatiexam.initialize.CategoryModel;
import com.ab.talatiexam.listener.CategoryClickListener;
import com.ab.talatiexam.utils.Constants;
import com.ab.talatiexam.utils.SharedPreference;
import com.ab.talatiexam.utils.Utility;

import java.util.ArrayList;

/**
 * The categories of the bundled database in sort_order, under the chosen mode's title. A tap
 * stores catId and catTitle, then opens the read list in Read and the level list otherwise.
 */
public class CategoryListPage extends ListPage implements CategoryClickListener {
    private CategoryAdapter categoryAdapter;

    @Override
    public void process() {
        // A mode never stored reads as 0, so this screen then shows the first menu_list title and
        // behaves as Read.
        int selectedMenuPos = Utility.getInstance().getSharedPreference().getInt(this, Constants.INTENT_KEY.SELECTED_ITEM);
        tvHeader.setText(getResources().getStringArray(R.array.menu_list)[selectedMenuPos]);
        // Replaces the one-column LinearLayoutManager that ListPage.init set.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        categoryAdapter = new CategoryAdapter(this, (ArrayList<Object>) openDbHelper().getCategoryList());
        recyclerView.setAdapter(categoryAdapter);
    }

    @Override
    public void listener() {
        categoryAdapter.setCategoryClickListener(this);
    }

    @Override
    public void catgoryItemClick(Object selectedObject) {
        if (selectedObject instanceof CategoryModel) {
            CategoryModel categoryModel = (CategoryModel) selectedObject;
            SharedPreference preference = Utility.getInstance().getSharedPreference();
            // Both values are written before startActivity, because the next screen reads them
            // only from preferences.
            preference.putInt(this, Constants.INTENT_KEY.CAT_ID, categoryModel.getCat_id());
            preference.putString(this, Constants.INTENT_KEY.CAT_TITLE, categoryModel.getCategory());
            // Position 0, the first launcher tile, is Read: it skips levels and opens the
            // question-and-answer list. Any other mode opens the level list.
            boolean read = preference.getInt(this, Constants.INTENT_KEY.SELECTED_ITEM) == 0;
            startActivity(new Intent(this, read ? QuestionAnswerActivity.class : LevelListPage.class));
        }
    }
}
