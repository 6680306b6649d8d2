/*
 * Tests each bean the way a caller uses it. Request beans are built and their params and JSON
 * compared. Replies are encrypted with AesUtil and read back through BaseResponseHeader. The
 * shared LIST is parsed and written back by AppRecommendInfoBean, and active statuses are stored
 * and decrypted. The failing inputs show that fetchFrom returns false and leaves earlier values
 * readable.
 */
package com.evnotor.ubk.sdk.core.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.evnotor.ubk.sdk.core.AdContext;
import com.evnotor.ubk.sdk.util.AesUtil;
import com.evnotor.ubk.sdk.util.DeviceUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What a caller of the beans does with them, with the error paths that the beans check.
 */
@RunWith(RobolectricTestRunner.class)
public class BeanTest {

	/**
	 * Builds one ad's JSON: the title is "t" plus the id, the click URL is "c" plus the id, and
	 * the image is the id plus ".png". Its pkg_name "own" is there to show that the app's pkg_name
	 * wins.
	 */
	private static String ad(int id) {
		return "{'ad_id':" + id + ",'ad_type':1,'ad_title':'t" + id + "','ad_desc':'d','ad_url':'u','ad_down_url':'dl',"
				+ "'ad_def_down_url':'dd','pkg_name':'own','clickdo':{'click_type':2,'click_url':'c" + id + "','is_closed':1},"
				+ "'showinfo':{'img':'" + id + ".png','w':320}}";
	}

	/**
	 * App A has pkg_name com.a and ads 11 and 12; app B has no pkg_name and only ad 21.
	 */
	private static final String LIST = "{'timestamp':99,'applist':["
			+ "{'appid':1,'appname':'A','pkg_name':'com.a','sort':1,'adlist':[" + ad(11) + "," + ad(12) + "]},"
			+ "{'appid':2,'appname':'B','sort':2,'adlist':[" + ad(21) + "]}]}";

	@Test
	public void appInfoParamsAndJson() throws Exception {
		AppInfoBean t_app = new AppInfoBean();
		t_app.setAppid(7);
		t_app.setApp_key("secret");
		t_app.setPkg_name("com.a");
		t_app.setChannel("store");
		// Params hold all seven keys even though app_ver, sdk_ver, app_sign and tag were never
		// set, and app_key is not among them.
		Map<String, String> t_params = t_app.getParams();
		assertEquals(new HashSet<String>(Arrays.asList("appid", "pkg_name", "app_ver", "sdk_ver", "channel", "app_sign", "tag")),
				t_params.keySet());
		assertEquals("7", t_params.get("appid"));
		// JSON holds only the fields that were set: unset versions and app_key are both left out.
		assertEquals("{\"appid\":7,\"pkg_name\":\"com.a\",\"channel\":\"store\"}", t_app.toJson());
	}

	@Test
	public void requestHeaderParamsAndJson() throws Exception {
		BaseRequestHeader t_header = new BaseRequestHeader();
		// 12345678901 is above the int maximum of 2147483647, so this checks that devid is kept as
		// a long in both params and JSON.
		t_header.setDevid(12345678901L);
		t_header.setAppid(7);
		t_header.setOs_type(1);
		t_header.setSign("s");
		t_header.setData("payload");
		Map<String, String> t_params = t_header.getParams();
		assertEquals(8, t_params.size());
		assertEquals("12345678901", t_params.get("devid"));
		assertEquals("1", t_params.get("os_type"));
		assertTrue(t_params.containsKey("channel"));
		JSONObject t_jo = new JSONObject(t_header.toJson());
		assertEquals(12345678901L, t_jo.getLong("devid"));
		assertEquals("payload", t_jo.getString("data"));
		// channel is a param key but is absent from the JSON.
		assertFalse(t_jo.has("channel"));
	}

	@Test
	public void installInfoJson() throws Exception {
		AppInstallInfoBean t_install = new AppInstallInfoBean();
		t_install.setApp_name("A");
		t_install.setPkg_name("com.a");
		t_install.setApp_c_time(1000L);
		JSONObject t_jo = new JSONObject(t_install.toJson());
		assertEquals("com.a", t_jo.getString("pkg_name"));
		assertEquals(1000L, t_jo.getLong("app_c_time"));
		// app_type is 1 although it was never set.
		assertEquals(1, t_jo.getInt("app_type"));
	}

	@Test
	public void responseHeaderDecryptsData() throws Exception {
		// The header decrypts with the key held here, so this line must run before fetchFrom.
		AdContext.setAppKey("app-key");
		BaseResponseHeader t_reply = new BaseResponseHeader();
		String t_data = AesUtil.encrypt("{\"x\":1}", "app-key".getBytes());
		assertTrue(t_reply.fetchFrom("{'retcode':3,'errmsg':'busy','data':'" + t_data + "'}"));
		assertEquals(3, t_reply.getRetcode());
		assertEquals("busy", t_reply.getErrmsg());
		assertEquals("{\"x\":1}", t_reply.getData());
		// A different key gives no matching plain text, whether decrypt returns null or other
		// bytes.
		assertNotEquals("{\"x\":1}", AesUtil.decrypt(t_data, "other-key".getBytes()));

		// An empty data string reads as null data, and a missing errmsg reads as "".
		assertTrue(t_reply.fetchFrom("{'retcode':0,'data':''}"));
		assertEquals("", t_reply.getErrmsg());
		assertNull(t_reply.getData());

		// A reply without retcode is refused; the values from the previous read (0, "", null)
		// stay.
		assertFalse(t_reply.fetchFrom("{'errmsg':'x','data':'" + t_data + "'}"));
		assertEquals(0, t_reply.getRetcode());
		assertEquals("", t_reply.getErrmsg());
		assertNull(t_reply.getData());
	}

	@Test
	public void recommendListRead() throws Exception {
		AppRecommendInfoBean t_list = new AppRecommendInfoBean();
		assertTrue(t_list.fetchFrom(LIST));
		assertEquals(99, t_list.getTimestamp());
		assertEquals(2, t_list.getApplist().size());
		AdInfoBean t_ad = t_list.getApplist().get(0).getAdlist().get(1);
		// Ad 12 takes appid and pkg_name from its app, so "own" from the ad JSON is overridden by
		// com.a.
		assertEquals(1, t_ad.getAppid());
		assertEquals("com.a", t_ad.getPkg_name());
		assertEquals("t12", t_ad.getAd_title());
		assertEquals("c12", t_ad.getClickDo().getClick_url());
		assertEquals(1, t_ad.getClickDo().getIs_closed());
		assertEquals("12.png", ((JSONObject) t_ad.getShowInfo().toJsonObj()).getString("img"));
		t_ad = t_list.getApplist().get(1).getAdlist().get(0);
		assertEquals(2, t_ad.getAppid());
		// App B has no pkg_name, so its ads get "".
		assertEquals("", t_ad.getPkg_name());

		// A list with no timestamp and an empty applist is refused.
		assertFalse(t_list.fetchFrom("{'applist':[]}"));
		// A single ad missing its title, or missing its click URL, fails the whole read.
		assertFalse(t_list.fetchFrom(LIST.replace("'ad_title':'t21',", "")));
		assertFalse(t_list.fetchFrom(LIST.replace("'click_url':'c21',", "")));
		// After the failed reads, the first list is still in place: timestamp 99 and two apps.
		assertEquals(99, t_list.getTimestamp());
		assertEquals(2, t_list.getApplist().size());
	}

	@Test
	public void recommendListWrittenBack() throws Exception {
		AppRecommendInfoBean t_list = new AppRecommendInfoBean();
		t_list.fetchFrom(LIST);
		JSONObject t_jo = new JSONObject(t_list.toJson());
		assertEquals(99, t_jo.getLong("timestamp"));
		JSONObject t_app = t_jo.getJSONArray("applist").getJSONObject(0);
		assertEquals("A", t_app.getString("appname"));
		assertEquals(1, t_app.getInt("sort"));
		JSONObject t_ad = t_app.getJSONArray("adlist").getJSONObject(1);
		assertEquals(12, t_ad.getInt("ad_id"));
		assertEquals("t12", t_ad.getString("ad_title"));
		assertEquals("com.a", t_ad.getString("pkg_name"));
		// Written back, the keys are clickDo and showInfo rather than clickdo and showinfo as
		// read.
		assertEquals("c12", t_ad.getJSONObject("clickDo").getString("click_url"));
		assertEquals(320, t_ad.getJSONObject("showInfo").getInt("w"));
		// App B's adlist still holds its one ad after the write-back.
		assertEquals(1, t_jo.getJSONArray("applist").getJSONObject(1).getJSONArray("adlist").length());
	}

	@Test
	public void activeStatusStoredEncrypted() throws Exception {
		Context t_ctx = RuntimeEnvironment.getApplication();
		// ANDROID_ID is the encryption key for the stored list, so it is set before storing.
		Settings.Secure.putString(t_ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
		new ActiveUbitBean().initActiveStatus(t_ctx);
		String t_stored = t_ctx.getSharedPreferences("ubit_active", Context.MODE_PRIVATE).getString("ubit_active_list", null);
		// No "utype" appears in the stored text, so the list is not stored as plain JSON.
		assertFalse(t_stored.contains("utype"));
		ActiveUbitBean t_read = new ActiveUbitBean();
		assertTrue(t_read.fetchFrom(AesUtil.decrypt(t_stored, DeviceUtil.getAndroidId(t_ctx).getBytes())));
		// Decrypting with the ANDROID_ID bytes yields utypes 1 to 5, each with
		// UBIT_ACTIVE_DEFAULT.
		assertEquals(5, t_read.getUbitMap().size());
		for (int i = 1; i <= 5; i++) {
			assertEquals(Integer.valueOf(ActiveUbitBean.UBIT_ACTIVE_DEFAULT), t_read.getUbitMap().get(i));
		}
	}

	@Test
	public void activeStatusReadAndWritten() throws Exception {
		ActiveUbitBean t_bean = new ActiveUbitBean();
		// utype 3 appears twice; the later status 2 wins, so toJson gives two entries: 1→1 and
		// 3→2.
		assertTrue(t_bean.fetchFrom("[{'utype':1,'status':1},{'utype':3,'status':1},{'utype':3,'status':2}]"));
		JSONArray t_ja = new JSONArray(t_bean.toJson());
		assertEquals(2, t_ja.length());
		for (int i = 0; i < t_ja.length(); i++) {
			JSONObject t_jo = t_ja.getJSONObject(i);
			assertEquals(t_jo.getInt("utype") == 1 ? 1 : 2, t_jo.getInt("status"));
		}
		// An empty array is accepted but does not clear the map; both earlier entries remain.
		assertTrue(t_bean.fetchFrom("[]"));
		assertEquals(2, t_bean.getUbitMap().size());
		// Empty text is refused, and utype 3 still maps to 2.
		assertFalse(t_bean.fetchFrom(""));
		assertEquals(Integer.valueOf(2), t_bean.getUbitMap().get(3));
	}
}
