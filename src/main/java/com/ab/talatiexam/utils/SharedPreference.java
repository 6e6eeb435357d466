package com.ab.talatiexam.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, under the keys of Constants.INTENT_KEY. A value never stored reads
 * as 0 or an empty string.
 */
public class SharedPreference {
	private static final String PREFS_NAME = "talati_exam";

	private SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public int getInt(Context context, String key) {
		return getPreferences(context).getInt(key, 0);
	}

	public String getString(Context context, String key) {
		return getPreferences(context).getString(key, "");
	}

	public void putInt(Context context, String key, int value) {
		getPreferences(context).edit().putInt(key, value).apply();
	}

	public void putString(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).apply();
	}
}
