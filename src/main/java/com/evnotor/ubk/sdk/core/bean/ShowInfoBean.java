package com.evnotor.ubk.sdk.core.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告展示信息类：keeps the "showinfo" object as it was read and gives it back unchanged.
 *
 */
public class ShowInfoBean implements JsonParseResponse, Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Kept as text, since JSONObject is not Serializable.
	 */
	private String showinfo;

	public Object toJsonObj() {
		try {
			return (showinfo == null)?null:new JSONObject(showinfo);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean fetchFrom(String jsonContent) {
		/*
		 * 临时变量
		 */
		String t_showinfo;
		try {
			t_showinfo = new JSONObject(jsonContent).toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		showinfo = t_showinfo;
		return true;
	}
}
