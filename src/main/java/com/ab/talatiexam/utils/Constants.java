/*
 * Groups fixed string keys and integer codes into nested classes: intent and preference keys,
 * request-queue tags, HTTP status codes, activity request codes and JSON field names. The nesting
 * only namespaces the values; nothing here is computed.
 */
package com.ab.talatiexam.utils;

public class Constants {

	public final static class INTENT_KEY {

		public static final String CATEGORY_NAME = "CATEGORY_NAME";
		public static final String SELECTED_MENU = "selected_menu";
		public static final String SELECTED_ITEM = "selected_item";
		public static final String LOGIN = "Login";
		public static final String MAIN_THREAD_LIST = "Main_Thread_List";
		public static final String CAT_ID = "catId";
		/**
		 * Also used as a shared-preference key: getQuestionList reads the level filter under it.
		 */
		public static final String LEVEL_ID = "levelId";
		public static final String CAT_TITLE = "catTitle";
		public static final String COUNTER = "counter";
	}

	/**
	 * Tags that name request types, so that queued requests can be grouped by kind.
	 */
	public final static class REQUEST_QUEUE_TAG {
		public static final String PRACTICE = "PRACTICE";
		public static final String ONLINE_TEST = "ONLINE_TEST";
		public static final String READ = "READ";
	}

	public final static class HTTP_STATUS_CODE {
		/**
		 * Standard HTTP codes, compared with numeric server responses.
		 */
		public static final int BAD_REQUEST = 400;
		public static final int NOT_FOUND = 404;
		public static final int INTERNAL_SERVER_ERROR = 500;
		public static final int SERVICE_UNAVAILABLE = 503;
	}

	public final static class REQUEST_CODE {
		/**
		 * Not final, unlike ONLINE_TEST, so its value can be reassigned at runtime.
		 */
		public static int PRACTICE = 1234;
		public static final int ONLINE_TEST = 54321;
	}

	/**
	 * The values are the exact JSON field names, so changing one changes the key that is written
	 * or looked up.
	 */
	public static final class JSON_KEY {
		public static final String SESSION_USER_ID = "sessuserid";
		public static final String DEVICETYPE = "devicetype";
		public static final String DEVICETOKEN = "devicetoken";
		public static final String AZOVA_HANDLE = "azova_handle";
		public static final String STATUS = "status";
		public static final String EMAIL = "email";
		public static final String PASSWORD = "password";
		public static final String AUTH_KEY = "authkey";

		public static final String PREFIX = "prefix";
		public static final String SUFFIX = "suffix";
		public static final String FILE = "file";
		public static final String MESSAGE = "message";
		public static final String LOGID = "logID";
		public static final String FLAG = "flag";

		public static final String ROOM_ID = "room_id";
		public static final String MAX_COUNT = "max_count";
		public static final String SYNC_ID = "sync_id";
		public static final String SYNC_DATE = "sync_date";

	}
}
