package com.ab.talatiexam;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.ab.talatiexam.dbhelper.CategoryDbHelper;
import com.ab.talatiexam.utils.Utility;

import java.io.IOException;

/**
 * The screens that list things: a header in the Toolbar over one RecyclerView. Each screen fills
 * the list in process() and joins its listener in listener(); Back slides to the screen before.
 */
public abstract class ListPage extends AppCompatActivity {
    protected AppCompatTextView tvHeader;
    protected RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        init();
        process();
        listener();
    }

    public void init() {
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvHeader = toolbar.findViewById(R.id.tvHeader);
        tvHeader.setTypeface(Utility.getInstance().getTypeFaceBold());
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public abstract void process();

    public abstract void listener();

    /**
     * Copies the bundled database and opens it, as each query of CategoryDbHelper needs.
     */
    protected CategoryDbHelper openDbHelper() {
        CategoryDbHelper dbHelper = new CategoryDbHelper(this);
        try {
            dbHelper.CopyDataBaseFromAsset();
        } catch (IOException ioe) {
            Utility.getInstance().logError(ioe);
        }
        dbHelper.openDataBase();
        return dbHelper;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
    }
}
