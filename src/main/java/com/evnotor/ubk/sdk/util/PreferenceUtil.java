package com.evnotor.ubk.sdk.util;

import android.content.Context;

/**
 * SharedPreferences存储
 *
 */
public class PreferenceUtil {

	/**
	 * Puts value under key into the preferences named file.
	 */
	public static void putString(Context ctx, String file, String key, String value) {
		ctx.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
