package com.evnotor.ubk.sdk.core;

/**
 * SDK上下文：holds the app key that the embedding app gives, with which server replies are decrypted.
 *
 */
public class AdContext {

	private static String appKey;

	public static String getAppKey() {
		return appKey;
	}

	public static void setAppKey(String appKey) {
		AdContext.appKey = appKey;
	}
}
