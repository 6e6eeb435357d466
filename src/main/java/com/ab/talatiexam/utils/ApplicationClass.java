/*
 * An Application subclass that stores itself in a static field at startup and initializes the
 * shared Utility instance with the application context. It also holds one activity reference,
 * which either of two identical setters can replace.
 */
package com.ab.talatiexam.utils;

import android.app.Activity;
import android.app.Application;

public class ApplicationClass extends Application {
	private static final String TAG = "ApplicationClass";

	private Activity currentClass = null;
	private static ApplicationClass sInstance;
	private static Utility utility = null;
	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
		utility = Utility.getInstance();
		utility.init(this);

	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static synchronized ApplicationClass getInstance() {
		return sInstance;
	}

	public void setCurrentActivity(Activity currentClass) {
		this.currentClass = currentClass;
	}

	public void setCurrentClass(Activity currentClass) {
		this.currentClass = currentClass;
	}

	public Activity getCurrentClass() {
		return currentClass;
	}

}
