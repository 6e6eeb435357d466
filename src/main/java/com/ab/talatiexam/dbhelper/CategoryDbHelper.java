/*
 * Serves questions and categories from a SQLite file shipped in the app assets as dbtalati.sqlite.
 * CopyDataBaseFromAsset writes that asset into the app's database folder, and openDataBase opens
 * the copy into the db field. The query methods read through getReadableDatabase, map each cursor
 * row into a model or an int, and then close the db field. So openDataBase has to run before any
 * query method, because db is set only there.
 */
package com.ab.talatiexam.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ab.talatiexam.QuestionAnswerActivity;
import com.ab.talatiexam.initialize.CategoryModel;
import com.ab.talatiexam.initialize.QuestionModel;
import com.ab.talatiexam.utils.Constants;
import com.ab.talatiexam.utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class CategoryDbHelper extends SQLiteOpenHelper{

	private static String DATABASE_PATH;

    private static final String DATABASE_NAME = "dbtalati.sqlite";

	// Database Version
	private static final int DATABASE_VERSION = 1;

	/**
	 * Set only by openDataBase and closed at the end of every query method.
	 */
	private SQLiteDatabase db;
	private Context ctx;

	public CategoryDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

		ctx = context;
		// Static path, reassigned by every construction: the folder of the file that
		// getReadableDatabase opens, so the copy, openDataBase and the queries use one file.
		DATABASE_PATH = ctx.getDatabasePath(DATABASE_NAME).getParent()
				+ "/";

	}
 
 
 
	/**
	 * No tables are created here, so the queries rely on the file written by
	 * CopyDataBaseFromAsset.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 
	}
	
	/**
	 * Streams the asset in 1024-byte chunks. The loop ends when read returns 0 or -1.
	 */
	public void CopyDataBaseFromAsset() throws IOException {

		InputStream myInput = ctx.getAssets().open(DATABASE_NAME);


		Utility.getInstance().logI("Status","Start Coping");

		String outFileName = DATABASE_PATH + DATABASE_NAME;
		// mkdir creates only the last folder and returns false if it already exists; that result
		// is ignored.
		File f = ctx.getDatabasePath(DATABASE_NAME).getParentFile();
		f.mkdir();

		// FileOutputStream truncates any file already at this path, so each call replaces the
		// earlier copy.
		OutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		Utility.getInstance().logI("Status","Completed");

		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	 
	public void openDataBase() throws SQLException {
		String myPath = DATABASE_PATH + DATABASE_NAME;

		// CREATE_IF_NECESSARY makes an empty file when no copy exists yet, and
		// NO_LOCALIZED_COLLATORS skips Android's locale collator setup.
		db = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE
						| SQLiteDatabase.NO_LOCALIZED_COLLATORS
						| SQLiteDatabase.CREATE_IF_NECESSARY);

	}
	
	/**
	 * Returns an ArrayList of CategoryModel typed as Object, so callers cast it. Rows come back in
	 * ascending sort_order.
	 */
	public Object getCategoryList() {
		
		ArrayList<CategoryModel> categoriesList = new ArrayList<CategoryModel>();
		String q ="select * from "+ DBConstant.TABLE_NAME.CATEGORY_TABLE+ " ORDER BY " +DBConstant.CATEGORY_TABLE.SORT_ORDER+ " ASC";
		Cursor cursor = this.getReadableDatabase().rawQuery(q, null);
		
		if(cursor!=null ){
			// On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
			// skipped and the list stays empty.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				CategoryModel item = new CategoryModel();
				item.setCat_id(cursor.getInt(cursor.getColumnIndex(DBConstant.CATEGORY_TABLE.ID)));
				item.setCategory(cursor.getString(cursor.getColumnIndex(DBConstant.CATEGORY_TABLE.NAME)));
				item.setTotalQues(cursor.getInt(cursor.getColumnIndex(DBConstant.CATEGORY_TABLE.TOTAL_QUES)));
				item.setLogo(cursor.getString(cursor.getColumnIndex(DBConstant.CATEGORY_TABLE.LOGO)));
				categoriesList.add(item);
				cursor.moveToNext();
			}
			cursor.close();
		}
		// Requires openDataBase to have run, since db would otherwise be null here.
		db.close();
		return categoriesList;
	}

	public ArrayList<Integer> getLevelList(Context context, int topicId) {

		// Example: topicId 3 gives "select * from gk_questions  where cat_id = 3 group by
		// LevelId", which returns one row per distinct level in that category.
		String where = " where " + DBConstant.CAT_TABLE.CAT_ID + " = " + topicId;
		where = where + " group by  " +(DBConstant.CAT_TABLE.LEVEL_ID);

		ArrayList<Integer> questionList = new ArrayList<Integer>();
		Cursor cursor = this.getReadableDatabase()
				.rawQuery(String.format("select * from %s %s",
						 DBConstant.TABLE_NAME.CAT_GK_QUESTIONS, where), null);

		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				// Each grouped row adds its LevelId, so the list holds each level number of the
				// topic once.
				questionList.add(cursor.getInt(cursor.getColumnIndex(DBConstant.CAT_TABLE.LEVEL_ID)));
				cursor.moveToNext();
			}
			if ( !cursor.isClosed( ) )
			{
				cursor.close( ) ;
			}
		}
		db.close();
		return questionList;
	}

	/**
	 *
	 * @param activityObject - Instance of activity whom request is received
	 * @param catid - category id
	 * @return list of QuestionModel
     */
	public Object getQuestionList(Context activityObject, int catid) {
		
		
		String WHERE ="";
		/**
		 * apply the level filter unless the request comes from QuestionAnswerActivity
		 */
		if ( !( activityObject instanceof QuestionAnswerActivity ) )
		{
			// The level filter is read from shared preferences under the levelId key.
			WHERE = DBConstant.CAT_TABLE.LEVEL_ID + " = " +Utility.getInstance().getSharedPreference().getInt(activityObject, Constants.INTENT_KEY.LEVEL_ID);
		}
		
		// Example: catid 5 with stored level 2 gives " WHERE cat_id = 5 AND LevelId = 2". From
		// QuestionAnswerActivity, the same call gives only " WHERE cat_id = 5".
		String catFilter =DBConstant.CAT_TABLE.CAT_ID + " = " +catid;
		// catFilter always has content here, so the query always has a WHERE clause.
		if(catFilter.length()>0){
			catFilter = " WHERE "+catFilter;
		}
		
		if(WHERE.length()>0){
			WHERE =catFilter + " AND " + WHERE; 
		}else{
			WHERE =catFilter;
		}
		
		ArrayList<QuestionModel> questionList = new ArrayList<QuestionModel>();
		
		Cursor cursor = this.getReadableDatabase().rawQuery(String.format("select * from %s %s",DBConstant.TABLE_NAME.CAT_GK_QUESTIONS, WHERE), null);
		if(cursor!=null ){
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				QuestionModel item = new QuestionModel();
				item.setQuesId(cursor.getInt(cursor.getColumnIndex(DBConstant.CAT_TABLE.ID)));
				item.setQuestion(cursor.getString(cursor.getColumnIndex(DBConstant.CAT_TABLE.QUESTION)));
				item.setAnswer1(cursor.getString(cursor.getColumnIndex(DBConstant.CAT_TABLE.ANSWER1)));
				item.setAnswer2(cursor.getString(cursor.getColumnIndex(DBConstant.CAT_TABLE.ANSWER2)));
				item.setAnswer3(cursor.getString(cursor.getColumnIndex(DBConstant.CAT_TABLE.ANSWER3)));
				item.setAnswer4(cursor.getString(cursor.getColumnIndex(DBConstant.CAT_TABLE.ANSWER4)));
				item.setTrueAns(cursor.getInt(cursor.getColumnIndex(DBConstant.CAT_TABLE.TRUE_ANS)));
				item.setLevelId(cursor.getInt(cursor.getColumnIndex(DBConstant.CAT_TABLE.LEVEL_ID)));
				// The ExamIdRef column fills the question's corrected value.
				item.setCorrected(cursor.getInt(cursor.getColumnIndex(DBConstant.CAT_TABLE.EXAM_ID_REF)));
				// getColumnIndex returns -1 for an absent column, and in that case topicId keeps
				// its default.
				if(cursor.getColumnIndex(DBConstant.CAT_TABLE.CAT_ID) != -1){
					item.setTopicId(cursor.getInt(cursor.getColumnIndex(DBConstant.CAT_TABLE.CAT_ID)));
				}
				questionList.add(item);
				cursor.moveToNext();
			}
			if ( !cursor.isClosed( ) )
			{
				cursor.close( ) ;
			}
		}
		
		db.close();
		
		return questionList;
	}
}
