/*
 * Static helpers that save and read single values in private SharedPreferences, each kind in its
 * own file: booleans in isLogin, plain strings in password, role names in ROLE_NAME, user names in
 * userName and ints in config. A key is found only by the getter paired with the setter that wrote
 * it.
 */
package com.bratenor.www.dajian.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesTool {
	/**
	 * Holds only the file opened by the latest call. Every method reopens its own file, so nothing
	 * depends on this value between calls.
	 */
	private static SharedPreferences sp;

	public static void saveBoolean(Context context, String key, boolean value) {
		sp = context.getSharedPreferences("isLogin", Context.MODE_PRIVATE);
		// commit writes synchronously and blocks the calling thread until it finishes; its boolean
		// result is ignored here and in the other setters.
		sp.edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key,
			boolean defValue) {
		sp = context.getSharedPreferences("isLogin", Context.MODE_PRIVATE);
		// Returns defValue when the key is absent from the isLogin file.
		return sp.getBoolean(key, defValue);
	}
	public static void saveString(Context context, String key, String value) {
		sp = context.getSharedPreferences("password", Context.MODE_PRIVATE);
		sp.edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key,
								   String defValue) {
		sp = context.getSharedPreferences("password", Context.MODE_PRIVATE);
		// A key written with saveString_userName or saveString_ROLE_NAME is not visible here,
		// because those use different files.
		return sp.getString(key, defValue);
	}
	public static void saveString_ROLE_NAME(Context context, String key, String value) {
		sp = context.getSharedPreferences("ROLE_NAME", Context.MODE_PRIVATE);
		sp.edit().putString(key, value).commit();
	}

	public static String getString_ROLE_NAME(Context context, String key,
								   String defValue) {
		sp = context.getSharedPreferences("ROLE_NAME", Context.MODE_PRIVATE);
		return sp.getString(key, defValue);
	}

	public static void saveString_userName(Context context, String key, String value) {
		sp = context.getSharedPreferences("userName", Context.MODE_PRIVATE);
		sp.edit().putString(key, value).commit();
	}

	public static String getString_userName(Context context, String key,
								   String defValue) {
		sp = context.getSharedPreferences("userName", Context.MODE_PRIVATE);
		return sp.getString(key, defValue);
	}
	public static void saveInt(Context context, String key, int value) {
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putInt(key, value).commit();
	}

	public static int getInt(Context context, String key, int defValue) {
		// Ints live apart from the other values, in the config file.
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		return sp.getInt(key, defValue);
	}

}
