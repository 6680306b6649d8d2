package com.evnotor.ubk.sdk.b;

import android.content.Context;

/**
 * SharedPreferences存储
 *
 */
public class m {

	/**
	 * Puts value under key into the preferences named file.
	 */
	public static void b(Context ctx, String file, String key, String value) {
		ctx.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
