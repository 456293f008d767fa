/*
 * A static front for android.util.Log that drops every message while isDebug is false.
 */
package com.bratenor.www.dajian.utils;

import android.util.Log;

public class LogUtils {
	/**
	 * Used by the one-message variants; the two-argument variants take the caller's tag instead.
	 */
	private final static String TAG = "way";
	/**
	 * Public and mutable, so any code can turn all logging off at runtime.
	 */
	public static boolean isDebug = true;

	/**
	 * Throwing here blocks instantiation, even through reflection.
	 */
	private LogUtils() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static void i(String msg, long time) {
		if (isDebug)
			Log.i(TAG, msg);
	}

	public static void d(String msg) {
		if (isDebug)
			Log.d(TAG, msg);
	}

	public static void e(String msg) {
		if (isDebug)
			Log.e(TAG, msg);
	}

	public static void v(String msg) {
		if (isDebug)
			Log.v(TAG, msg);
	}

	public static void i(String classTag, String msg) {
		if (isDebug)
			Log.i(classTag, msg);
	}

	public static void d(String classTag, String msg) {
		if (isDebug)
			Log.d(classTag, msg);
	}

	public static void e(String classTag, String msg) {
		if (isDebug)
			Log.e(classTag, msg);
	}

	public static void v(String classTag, String msg) {
		if (isDebug)
			Log.v(classTag, msg);
	}
}
