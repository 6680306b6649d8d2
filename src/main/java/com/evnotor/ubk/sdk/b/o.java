package com.evnotor.ubk.sdk.b;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 *
 */
public class o {

	/**
	 * @return the device's ANDROID_ID
	 */
	public static String c(Context ctx) {
		return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
