/*
 * Request envelope holding device id, app id, versions, channel, OS type, a signature and a data
 * string. getParams yields the eight values as strings for form-style sending, and toJsonObj
 * yields the same eight keys as JSON.
 */
package com.evnotor.ubk.sdk.core.bean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequestHeader implements JsonParseRequest {
	private long devid;
	private int appid;
	private String sdk_ver;
	private String app_ver;
	private String channel;
	private int os_type;
	private String sign;
	private String data;
	
	public long getDevid() {
		return devid;
	}
	public void setDevid(long devid) {
		this.devid = devid;
	}
	public int getAppid() {
		return appid;
	}
	public void setAppid(int appid) {
		this.appid = appid;
	}
	public String getSdk_ver() {
		return sdk_ver;
	}
	public void setSdk_ver(String sdk_ver) {
		this.sdk_ver = sdk_ver;
	}
	public String getApp_ver() {
		return app_ver;
	}
	public void setApp_ver(String app_ver) {
		this.app_ver = app_ver;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public int getOs_type() {
		return os_type;
	}
	public void setOs_type(int os_type) {
		this.os_type = os_type;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	@Override
	public String toJson() {
		JSONObject jo = (JSONObject) toJsonObj();
		return jo.toString();
	}
	@Override
	public Map<String, String> getParams() {
		// Numeric fields become decimal strings; for example, devid 1234 gives "1234". Null string
		// fields stay as null map values.
		Map<String, String> m = new HashMap<String, String>();
		m.put("devid", String.valueOf(devid));
		m.put("appid", String.valueOf(appid));
		m.put("sdk_ver", sdk_ver);
		m.put("app_ver", app_ver);
		m.put("channel", channel);
		m.put("os_type", String.valueOf(os_type));
		m.put("sign", sign);
		m.put("data", data);
		return m;
	}
	@Override
	public Object toJsonObj() {
		JSONObject jo = new JSONObject();
		try {
			// devid goes in as a long, and appid and os_type go in as ints. org.json drops null
			// strings, so the JSON can have fewer keys than getParams returns.
			jo.put("devid", devid)
			.put("appid", appid)
			.put("sdk_ver", sdk_ver)
			.put("app_ver", app_ver)
			.put("channel", channel)
			.put("os_type", os_type)
			.put("sign", sign)
			.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}
}
