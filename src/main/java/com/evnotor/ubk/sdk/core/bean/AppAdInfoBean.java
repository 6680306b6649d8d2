/*
 * Groups the ads of one app: app id, name, package name, sort position and a list of AdInfoBean.
 * fetchFrom parses each ad through AdInfoBean.fetchFrom and stamps it with this app's id and
 * package name. toJsonObj nests each ad's toJsonObj output in an adlist array.
 */
package com.evnotor.ubk.sdk.core.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppAdInfoBean implements JsonParseRequest, JsonParseResponse, Serializable {
	private static final long serialVersionUID = -6542577648736957567L;
	private long appid;
	private String appname;
	private String pkg_name;
	private int sort;// 应用排序
	private List<AdInfoBean> adlist;

	public long getAppid() {
		return appid;
	}

	public void setAppid(long appid) {
		this.appid = appid;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public List<AdInfoBean> getAdlist() {
		return adlist;
	}

	public void setAdlist(List<AdInfoBean> adlist) {
		this.adlist = adlist;
	}
	
	public String getPkg_name() {
		return pkg_name;
	}

	public void setPkg_name(String pkg_name) {
		this.pkg_name = pkg_name;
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
		// A null adlist is written as an empty array.
		if (adlist != null) {
			for (int i = 0; i < adlist.size(); i++) {
				ja.put(adlist.get(i).toJsonObj());
			}
		}
		try {
			jo.put("appid", appid).put("appname", appname).put("pkg_name", pkg_name).put("sort", sort).put("adlist", ja);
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
		 * 初始化默认值
		 */
		String def_strval = "";
		
		/*
		 * 临时变量
		 */
		long t_appid;
		String t_appname;
		String t_pkg_name;
		int t_sort;
		List<AdInfoBean> t_adlist=new ArrayList<AdInfoBean>();

		try {
			JSONObject jo = new JSONObject(jsonContent);
			t_appid = jo.getInt("appid");
			t_appname = jo.getString("appname");
            // pkg_name is optional and defaults to the empty string. appid, appname, sort and
            // adlist are required, and appid is read with getInt.
            t_pkg_name = (jo.has("pkg_name"))?jo.getString("pkg_name"):def_strval;
			t_sort = jo.getInt("sort");
			JSONArray ja = jo.getJSONArray("adlist");
			for (int i = 0; i < ja.length(); i++) {
				JSONObject as = (JSONObject) ja.get(i);

				AdInfoBean bean = new AdInfoBean();
				// One unparsable ad aborts the whole app entry and leaves this bean unchanged.
				if (!bean.fetchFrom(as.toString())) {
					return false;
				}
				// Each ad takes the app-level appid, narrowed back to int, and the app-level
				// pkg_name, which overwrites any pkg_name read from the ad's own JSON.
				bean.setAppid((int)t_appid);
                bean.setPkg_name(t_pkg_name);
				t_adlist.add(bean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		// The fields are assigned together, only after the full list has parsed.
		appid = t_appid;
		appname = t_appname;
        pkg_name = t_pkg_name;
		sort = t_sort;
		adlist = t_adlist;
        return true;
	}
}
