/*
 * Static wrapper around one private SharedPreferences file named config, plus the key names the
 * app stores in it. Each getter opens the file and returns the stored value, or the caller's
 * default when the key is absent. Each setter opens an editor, writes one key and commits. No
 * state is held between calls, so any Context from the same app sees the same values.
 */
package com.uy.islam.quran.config;

import android.content.Context;
import android.content.SharedPreferences;

public class MyConfig {

	/**
	 * Keys are shared between writers and readers: a value must be read with the same key and type
	 * it was written with, because SharedPreferences throws ClassCastException on a type mismatch.
	 */
	public final static String APP_STATICS = "app.statics";
	public final static String LAW_DETAILS_TEXT_SIZE = "text.size.lawdetail";

	public final static String TEXT_SIZE = "text.size";
	public final static String TEXT_SIZE_INDEX = "text.size.index";

	public final static String MAIN_COLOR = "color.main";
	public final static String SECONDARY_COLOR = "color.secondary";

	public final static String LAST_SURE_INDEX = "sure.last.index";
	public final static String BOOK_MARK = "bookmark.index";
	public final static String LAST_AYET_INDEX = "ayet.no.";

	public final static String LAST_OPINION = "opinion.last";
	public final static String LAST_OPINION_PHONE = "opinion.last.phone";

	public final static String LANGUAGE = "language";

	public final static String LANGUAGE_INDEX = "language.index";
	public final static String SEARCH_LAN = "language.search";

	// 文件名
	private static String fileName = "config";
	// 模式
	private static int Mode = Context.MODE_PRIVATE;

	/***************
	 * 布尔
	 * **********************************************************************
	 */

	public static boolean getBoolean(Context context, String key,
			boolean deValue) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				fileName, Mode);

		// deValue is returned only when the key has never been written; a stored false comes back
		// as false.
		return sharedPreferences.getBoolean(key, deValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				fileName, Mode);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		// commit writes to disk synchronously and returns only after the write finishes, so
		// calling it on the UI thread blocks that thread for the duration.
		editor.commit();
	}

	/**********************************************************************************************/
	/***************
	 * String
	 * **********************************************************************
	 */

	public static String getString(Context context, String key, String deValue) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				fileName, Mode);

		return sharedPreferences.getString(key, deValue);
	}

	public static void putString(Context context, String key, String value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				fileName, Mode);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**********************************************************************************************/

	/***************
	 * Int
	 * **********************************************************************
	 */

	public static int getInt(Context context, String key, int deValue) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				fileName, Mode);

		return sharedPreferences.getInt(key, deValue);
	}

	public static void putInt(Context context, String key, int value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				fileName, Mode);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	/**********************************************************************************************/

	

}
