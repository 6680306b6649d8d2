/*
 * Describes one app on the device, with its name, package, version, two long timestamps and a type
 * code, for sending as JSON. It has no parsing side, and getParams returns null.
 */
package com.evnotor.ubk.sdk.core.bean;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInstallInfoBean implements JsonParseRequest, Serializable {

	private static final long serialVersionUID = -5776333274600807679L;
	private String app_name;
	private String pkg_name;
	private String app_ver;
	private long app_c_time;
    private long app_m_time;
    /**
     * Defaults to 1, so an instance whose type was never set still sends 1.
     */
    private int app_type = 1;

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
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

	public long getApp_c_time() {
		return app_c_time;
	}

	public void setApp_c_time(long app_c_time) {
		this.app_c_time = app_c_time;
	}

	public long getApp_m_time() {
		return app_m_time;
	}

	public void setApp_m_time(long app_m_time) {
		this.app_m_time = app_m_time;
	}

	public int getApp_type() {
		return app_type;
	}

	public void setApp_type(int app_type) {
		this.app_type = app_type;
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
			// Keys match the field names. org.json leaves out null string fields, while the
			// numeric fields are always present.
			jo.put("app_name", app_name).put("pkg_name", pkg_name)
					.put("app_ver", app_ver).put("app_c_time", app_c_time).put("app_type", app_type).put("app_m_time", app_m_time);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}

	@Override
	public Map<String, String> getParams() {
		// Only the JSON form is provided; a caller asking for form parameters gets null.
		return null;
	}
	
}
