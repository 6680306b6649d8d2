/*
 * Runs the SDK from end to end on Robolectric. It builds the app and header request beans and
 * prints their params and JSON. It then acts as the server, encrypting a list of apps and ads with
 * the app key, and reads that list back through BaseResponseHeader and AppRecommendInfoBean. Last,
 * it stores and reads the active statuses. ANDROID_ID and the app key are both set first, because
 * each serves as an encryption key for a later step.
 */
package com.evnotor.ubk.sdk;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.evnotor.ubk.sdk.core.AdContext;
import com.evnotor.ubk.sdk.core.bean.ActiveUbitBean;
import com.evnotor.ubk.sdk.core.bean.AdInfoBean;
import com.evnotor.ubk.sdk.core.bean.AppAdInfoBean;
import com.evnotor.ubk.sdk.core.bean.AppInfoBean;
import com.evnotor.ubk.sdk.core.bean.AppInstallInfoBean;
import com.evnotor.ubk.sdk.core.bean.AppRecommendInfoBean;
import com.evnotor.ubk.sdk.core.bean.BaseRequestHeader;
import com.evnotor.ubk.sdk.core.bean.BaseResponseHeader;
import com.evnotor.ubk.sdk.util.AesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The embedding app's part, on Robolectric as the Android host: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	/**
	 * Ad template filled by String.format with the ad id (%d), the title and the click URL (%s
	 * each); org.json accepts the single quotes.
	 */
	private static final String AD = "{'ad_id':%d,'ad_type':1,'ad_title':'%s','ad_desc':'','ad_url':'','ad_down_url':'',"
			+ "'ad_def_down_url':'','clickdo':{'click_type':1,'click_url':'%s','is_closed':0},'showinfo':{}}";

	@Test
	public void run() {
		Application t_ctx = RuntimeEnvironment.getApplication();
		// Fixes ANDROID_ID, because initActiveStatus below encrypts its stored list with these
		// bytes, as BeanTest shows when it decrypts the list.
		Settings.Secure.putString(t_ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		// Must come before BaseResponseHeader.fetchFrom, which decrypts the reply's data with this
		// key.
		AdContext.setAppKey("demo-app-key");

		AppInfoBean t_app = new AppInfoBean();
		t_app.setAppid(1001);
		t_app.setPkg_name("com.example.game");
		t_app.setApp_ver("2.1");
		t_app.setSdk_ver("1.0");
		t_app.setChannel("store");
		System.out.println("app params: " + t_app.getParams());
		BaseRequestHeader t_header = new BaseRequestHeader();
		t_header.setDevid(42);
		t_header.setAppid(1001);
		t_header.setOs_type(1);
		// The header carries the app bean's whole JSON as one string field.
		t_header.setData(t_app.toJson());
		System.out.println("header params: " + t_header.getParams());
		AppInstallInfoBean t_install = new AppInstallInfoBean();
		t_install.setApp_name("Notes");
		t_install.setPkg_name("com.example.notes");
		t_install.setApp_ver("3.4");
		System.out.println("installed: " + t_install.toJson());

		// the server's part: a list of two apps and three ads, encrypted with the app key
		String t_list = "{'timestamp':1765843200,'applist':["
				+ "{'appid':7,'appname':'Puzzle','pkg_name':'com.example.puzzle','sort':1,'adlist':["
				+ String.format(AD, 71, "Play Puzzle", "https://ads.example/71") + ","
				+ String.format(AD, 72, "Puzzle Pro", "https://ads.example/72") + "]},"
				+ "{'appid':8,'appname':'Runner','pkg_name':'com.example.runner','sort':2,'adlist':["
				+ String.format(AD, 81, "Run now", "https://ads.example/81") + "]}]}";
		// Encrypts with the same key bytes that the header reads from AdContext; JSONObject.quote
		// turns the Base64 text into a quoted JSON string literal, so it can be spliced in as the
		// value of "data".
		String t_reply = JSONObject.quote(AesUtil.encrypt(t_list, AdContext.getAppKey().getBytes()));
		BaseResponseHeader t_header_reply = new BaseResponseHeader();
		t_header_reply.fetchFrom("{\"retcode\":0,\"data\":" + t_reply + "}");
		AppRecommendInfoBean t_recommend = new AppRecommendInfoBean();
		// getData gives the already decrypted list text, so the recommend bean parses plain JSON.
		t_recommend.fetchFrom(t_header_reply.getData());
		System.out.println("retcode " + t_header_reply.getRetcode() + ", timestamp " + t_recommend.getTimestamp());
		for (AppAdInfoBean t_appAd : t_recommend.getApplist()) {
			System.out.println("app " + t_appAd.getAppname());
			for (AdInfoBean t_ad : t_appAd.getAdlist()) {
				System.out.println("  ad " + t_ad.getAd_title() + " -> " + t_ad.getClickDo().getClick_url());
			}
		}

		// Writes the default statuses into the "ubit_active" preferences; the map printed next
		// shows cipher text, not JSON.
		new ActiveUbitBean().initActiveStatus(t_ctx);
		System.out.println("ubit_active: " + t_ctx.getSharedPreferences("ubit_active", Context.MODE_PRIVATE).getAll());
		ActiveUbitBean t_active = new ActiveUbitBean();
		// Reads two statuses; toJson writes them back as a JSON array.
		t_active.fetchFrom("[{\"utype\":1,\"status\":2},{\"utype\":4,\"status\":1}]");
		System.out.println("statuses: " + t_active.toJson());
	}
}
