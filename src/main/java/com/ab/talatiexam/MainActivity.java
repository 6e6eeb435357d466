/*
 * Builds the three-column menu grid from the menu_list array. The tapped tile's index becomes the
 * mode that the later screens read back from preferences.
 */
package com.ab.talatiexam;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.ab.talatiexam.adapter.MenuAdapter;
import com.ab.talatiexam.listener.MenuItemClickListener;
import com.ab.talatiexam.utils.Constants;
import com.ab.talatiexam.utils.Utility;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher: the menu grid of Read, Practice and Test. A tap stores the tile's position under
 * selected_item and opens the category list.
 */
public class MainActivity extends ListPage implements MenuItemClickListener {
    private MenuAdapter menuAdapter;

    @Override
    public void process() {
        tvHeader.setText(R.string.app_name);
        // Three columns, so the three mode tiles sit in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        menuAdapter = new MenuAdapter(this, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menu_list))));
        recyclerView.setAdapter(menuAdapter);
    }

    @Override
    public void listener() {
        menuAdapter.setMenuItemClickListener(this);
    }

    @Override
    public void menuItemClick(int selectedMenu) {
        // The index, 0 to 2, does two jobs in CategoryListPage: it picks the header text, and 0
        // there means Read.
        Utility.getInstance().getSharedPreference().putInt(this, Constants.INTENT_KEY.SELECTED_ITEM, selectedMenu);
        startActivity(new Intent(this, CategoryListPage.class));
    }
}
