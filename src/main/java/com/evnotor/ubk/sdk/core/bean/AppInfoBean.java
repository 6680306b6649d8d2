/*
 * Carries the host app's identity and SDK details for outgoing requests. It offers them both as a
 * string map through getParams and as a JSON object through toJsonObj, using the same seven keys
 * in each. app_key is stored, but neither form includes it.
 */
package com.evnotor.ubk.sdk.core.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端应用关于本身及SDK的信息类
 *
 */
public class AppInfoBean implements JsonParseRequest, Serializable {

	private static final long serialVersionUID = 4943554469092413327L;
	private int appid;
	private String app_key;
	private String pkg_name;
	private String app_ver;
	private String sdk_ver;
	private String channel;
	private String app_sign;
	private String tag;

	public int getAppid() {
		return appid;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public String getApp_key() {
		return app_key;
	}

    public void setApp_key(String app_key) {
		this.app_key = app_key;
	}

	public String getPkg_name() {
		return pkg_name;
	}

	public void setPkg_name(String pkg_name) {
		this.pkg_name = pkg_name;
	}

	public String getApp_ver() {
		return app_ver;
	}

	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
	}

	public String getSdk_ver() {
		return sdk_ver;
	}

	public void setSdk_ver(String sdk_ver) {
		this.sdk_ver = sdk_ver;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getApp_sign() {
		return app_sign;
	}

	public void setApp_sign(String app_sign) {
		this.app_sign = app_sign;
	}
	
	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public Map<String, String> getParams() {
		// appid becomes its decimal string. The string fields go in as they are, so unset ones map
		// to null values.
		Map<String, String> m = new HashMap<String, String>();
		m.put("appid", String.valueOf(appid));
		m.put("pkg_name", pkg_name);
		m.put("app_ver", app_ver);
		m.put("sdk_ver", sdk_ver);
		m.put("channel", channel);
		m.put("app_sign", app_sign);
		m.put("tag", tag);
		return m;
	}

	@Override
	public String toJson() {
		JSONObject jo = (JSONObject) toJsonObj();
		return jo.toString();
	}

	@Override
	public Object toJsonObj() {
		JSONObject jo = new JSONObject();
        try {
            // Unlike getParams, org.json omits a key whose value is null, so unset string fields
            // are missing from the JSON rather than present with a null value.
            jo.put("appid", appid).put("pkg_name", pkg_name).put("app_ver", app_ver)
            .put("sdk_ver", sdk_ver).put("channel", channel).put("app_sign", app_sign).put("tag", tag);
		} catch (JSONException e) {
			e.printStackTrace();
        }
        return jo;
    }
}
