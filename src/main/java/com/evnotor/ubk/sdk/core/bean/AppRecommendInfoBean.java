/*
 * Parses the top-level ad-list response: a timestamp and a list of AppAdInfoBean app entries, each
 * holding its own ads. fetchFrom hands each array element to AppAdInfoBean.fetchFrom, which in
 * turn parses every ad, so one bad ad anywhere fails the whole response.
 */
package com.evnotor.ubk.sdk.core.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告列表请求返回类
 *
 */
public class AppRecommendInfoBean implements JsonParseRequest, JsonParseResponse, Serializable{
	
	private static final long serialVersionUID = 7933069399065994308L;
	private long timestamp;
	private List<AppAdInfoBean> applist;
	
	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public List<AppAdInfoBean> getApplist() {
		return applist;
	}

	public void setApplist(List<AppAdInfoBean> applist) {
		this.applist = applist;
	}

	@Override
	public String toJson() {
		JSONObject jo = (JSONObject) toJsonObj();
		return jo.toString();
	}

	@Override
	public Object toJsonObj() {
		JSONObject jo = new JSONObject();
		JSONArray ja = new JSONArray();
		// A null applist is written as an empty array.
		if (applist != null) {
			for (int i = 0; i < applist.size(); i++) {
				ja.put(applist.get(i).toJsonObj());
			}
		}
		try {
			jo.put("timestamp", timestamp).put("applist", ja);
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
		long t_timestamp;
		List<AppAdInfoBean> t_applist = new ArrayList<AppAdInfoBean>();
		
		try {
			JSONObject jo = new JSONObject(jsonContent);
			// timestamp and applist are both required. A missing key throws, and the method
			// returns false without changing any state.
			t_timestamp = jo.getLong("timestamp");
			JSONArray ja = jo.getJSONArray("applist");
			for(int i = 0; i < ja.length(); i++){
				JSONObject as = (JSONObject)ja.get(i);
				AppAdInfoBean bean = new AppAdInfoBean();
				if (!bean.fetchFrom(as.toString())) {
					return false;
				}
				t_applist.add(bean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		// The fields are assigned only after every entry has parsed, so a failure keeps the
		// previous timestamp and list.
		timestamp = t_timestamp;
		applist = t_applist;
		return true;
	}
}
