/*
 * Process-wide helper reached through the lazily created getInstance. It hands out one
 * SharedPreference, platform fonts, an HTML test, logging, a connectivity check and the screen
 * width.
 */
package com.ab.talatiexam.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * App-wide helpers, set up once by ApplicationClass through init.
 */
public class Utility {
	private static final String TAG = "Utility";
	/**
	 * Matches a "<", optional spaces and "/", then a letter and anything up to ">". "a<br/>b"
	 * matches; "1 < 2" does not, because "2" is not a letter.
	 */
	private static final Pattern HTML_TAG = Pattern.compile("<\\s*/?\\s*[a-zA-Z][^>]*>");
	private static Utility sInstance;

	private SharedPreference sharedPreference;

	/**
	 * synchronized so two threads calling first at once cannot build two instances.
	 */
	public static synchronized Utility getInstance() {
		if (sInstance == null) {
			sInstance = new Utility();
		}
		return sInstance;
	}

	public void init(Context context) {
		// getSharedPreference returns null until this has run. The context argument is not used.
		sharedPreference = new SharedPreference();
	}

	public SharedPreference getSharedPreference() {
		return sharedPreference;
	}

	public Typeface getTypeFaceBold() {
		return Typeface.DEFAULT_BOLD;
	}

	public Typeface getTypeFaceNormal() {
		return Typeface.DEFAULT;
	}

	/**
	 * Whether the text holds HTML markup, e.g. "<b>x</b>" or "a<br/>b".
	 */
	public boolean isHtml(String text) {
		// null gives false instead of throwing.
		return text != null && HTML_TAG.matcher(text).find();
	}

	public void logError(Exception e) {
		// String.valueOf turns an exception without a message into "null", so the log call always
		// gets a string.
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}

	public void logI(String tag, String message) {
		Log.i(tag, message);
	}

	/**
	 * Whether a network is connected now; with showMessage the user is told when there is none.
	 */
	public boolean isInternetAvailable(Context context, boolean showMessage) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no active network, and the null check
		// covers that case.
		NetworkInfo info = manager.getActiveNetworkInfo();
		boolean connected = info != null && info.isConnected();
		if (!connected && showMessage) {
			Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
		}
		return connected;
	}

	public static int getScreenWidth() {
		// Uses the system resources, so no Context is needed. The width is in pixels of the whole
		// display.
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}
}
