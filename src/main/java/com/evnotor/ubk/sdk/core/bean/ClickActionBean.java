/*
 * Holds the click behaviour of an ad: a type code, a URL and an integer closed flag. It converts
 * these to and from JSON using the same three keys.
 */
package com.evnotor.ubk.sdk.core.bean;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击事件对象类
 *
 */
public class ClickActionBean implements JsonParseRequest, JsonParseResponse, Serializable {

	private static final long serialVersionUID = -8981805827874475013L;
	private int click_type;
	private String click_url;
	private int is_closed;

	public int getClick_type() {
		return click_type;
	}

	public void setClick_type(int click_type) {
		this.click_type = click_type;
	}

	public String getClick_url() {
		return click_url;
	}

	public void setClick_url(String click_url) {
		this.click_url = click_url;
	}

	public int getIs_closed() {
		return is_closed;
	}

	public void setIs_closed(int is_closed) {
		this.is_closed = is_closed;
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
			// org.json omits click_url from the output when it is null.
			jo.put("click_type", click_type).put("click_url", click_url).put("is_closed", is_closed);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo;
	}

	@Override
	public Map<String, String> getParams() {
		return null;
	}

	@Override
	public boolean fetchFrom(String jsonContent) {
		/*
		 * 临时变量
		 */
		int t_click_type, t_is_closed;
		String t_click_url;
		
		try {
			// All three keys are required. Any missing or mistyped key makes the method return
			// false and leaves the fields unchanged, which makes AdInfoBean.fetchFrom fail as
			// well.
			JSONObject jo = new JSONObject(jsonContent);
			t_click_type = jo.getInt("click_type");
			t_is_closed = jo.getInt("is_closed");
			t_click_url = jo.getString("click_url");
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		click_type = t_click_type;
		click_url  = t_click_url;
		is_closed  = t_is_closed;
        return true;
	}
}
