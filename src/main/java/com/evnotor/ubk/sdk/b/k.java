package com.evnotor.ubk.sdk.b;

import android.util.Log;

/**
 * 日志
 *
 */
public class k {

	public static void b(String tag, String msg) {
		Log.d(tag, msg);
	}
}
