/*
 * Reads ANDROID_ID from secure settings through the context's content resolver; that call gives
 * null when the value is not set.
 */
package com.evnotor.ubk.sdk.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 *
 */
public class DeviceUtil {

	/**
	 * @return the device's ANDROID_ID
	 */
	public static String getAndroidId(Context ctx) {
		return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
