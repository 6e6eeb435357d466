/*
 * Holds the database file name and version, plus the table and column names that CategoryDbHelper
 * splices into its SQL text. TABLE_NAME lists the tables. The other nested classes list the
 * columns of each table, and CAT_TABLE serves gk_questions. Changing a value here changes the SQL
 * that is sent and the column lookups on the cursor, so each value must match the shipped file.
 */
package com.ab.talatiexam.dbhelper;

public class DBConstant {

    private static final String TAG = "DBConstant";
    /**
     * Not assigned in this class; CategoryDbHelper keeps and sets its own path field.
     */
    public static String DATABASE_PATH;
    public static String DATABASE_NAME = "dbtalati.sqlite";
    /**
     * Database Version.
     */
    public static final int DATABASE_VERSION = 1;

    public static final class TABLE_NAME {
        public static final String CATEGORY_TABLE = "ab_category";
        public static final String CAT_GK_QUESTIONS = "gk_questions";
        public static final String CAT_LEVEL = "ab_level";
        public static final String CAT_RESULT = "ab_result";
    }

    public static final class CATEGORY_TABLE {
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String TOTAL_QUES = "total_ques";
        public static final String SORT_ORDER = "sort_order";
        public static final String LOGO = "logo";

    }

    /**
     * The columns of gk_questions that getQuestionList and getLevelList read.
     */
    public static final class CAT_TABLE {
        public static final String ID = "Id";
        public static final String CAT_ID = "cat_id";
        public static final String QUESTION = "Question";
        public static final String ANSWER1 = "Answer1";
        public static final String ANSWER2 = "Answer2";
        public static final String ANSWER3 = "Answer3";
        public static final String ANSWER4 = "Answer4";
        public static final String TRUE_ANS = "TrueAnswer";
        /**
         * Read by getQuestionList into the question's corrected value.
         */
        public static final String EXAM_ID_REF = "ExamIdRef";
        public static final String LEVEL_ID = "LevelId";

    }

    /**
     * The columns of the ab_result table.
     */
    public static final class CAT_RESULT {
        public static final String ID = "Id";
        public static final String EXAM_NAME = "ExamName";
        public static final String DATE = "Date";
        public static final String SCORE = "Score";
        public static final String EXAM_ID_REF = "ExamIdRef";
        public static final String RESULT = "Result";
        public static final String LEVEL_ID = "LevelId";

    }

    /**
     * The columns of the ab_level table.
     */
    public static final class CAT_LEVEL {
        public static final String ID = "Id";
        public static final String LEVEL_ID = "LevelId";
        public static final String EXAM_ID_REF = "ExamIdRef";
        public static final String TEST_NAME = "TestName";

    }

    /**
     * A column projection of the category table that leaves out total_ques.
     */
    public static final String[] COLUMN_SOLVED =new String[] { CATEGORY_TABLE.ID, CATEGORY_TABLE.NAME, CATEGORY_TABLE.SORT_ORDER, CATEGORY_TABLE.LOGO };
}
