/*
 * Models one advertisement: ids, texts, download URLs, package name, a checksum string, an expand
 * string, and nested click and display beans. fetchFrom parses server JSON into local temporaries
 * and assigns the fields only after every required read succeeds, so a failed parse leaves the
 * object unchanged. toJsonObj writes every field and embeds the nested beans' own toJsonObj
 * output. fetchFrom never reads appid; AppAdInfoBean sets it from the enclosing app entry.
 */
package com.evnotor.ubk.sdk.core.bean;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告对象类
 *
 */
public class AdInfoBean implements JsonParseRequest, JsonParseResponse, Serializable {

	private static final long serialVersionUID = 3565772889726672132L;
	
	private int appid;
	private int ad_id;
	private int ad_type;
	private String ad_title;
	private String ad_desc;
	private String ad_url;
	private String ad_down_url;
	private String ad_def_down_url;
	private String pkg_name;
	private ClickActionBean clickDo;
	private ShowInfoBean showInfo;
	/**
	 * toJsonObj writes this field, but fetchFrom never reads it.
	 */
	private String expand;
	private String md5_sign;
	
	public AdInfoBean() {}
	
	/**
	 * 
	 * @param appid
	 * @param ad_id
	 * @param ad_type
	 * @param pkg_name	广告对应的应用的包名
	 * @param ad_down_url
	 * @param ad_def_down_url
	 * @param md5_sign
	 */
	public AdInfoBean(int appid, int ad_id, int ad_type, String pkg_name, String ad_down_url, String ad_def_down_url, String md5_sign) {
		this.appid = appid;
		this.ad_id = ad_id;
		this.ad_type = ad_type;
		this.pkg_name = pkg_name;
		this.ad_down_url = ad_down_url;
		this.ad_def_down_url = ad_def_down_url;
		this.md5_sign = md5_sign;
	}
	
	/**
	 * Same as the seven-argument constructor without md5_sign, which stays null.
	 */
	public AdInfoBean(int appid, int ad_id, int ad_type, String pkg_name, String ad_down_url, String ad_def_down_url) {
		this.appid = appid;
		this.ad_id = ad_id;
		this.ad_type = ad_type;
		this.pkg_name = pkg_name;
		this.ad_down_url = ad_down_url;
		this.ad_def_down_url = ad_def_down_url;
	}
	
	public int getAppid() {
		return appid;
	}
	public void setAppid(int appid) {
		this.appid = appid;
	}
	public int getAd_id() {
		return ad_id;
	}
	public void setAd_id(int ad_id) {
		this.ad_id = ad_id;
	}
	public int getAd_type() {
		return ad_type;
	}
	public void setAd_type(int ad_type) {
		this.ad_type = ad_type;
	}
	public String getAd_title() {
		return ad_title;
	}
	public void setAd_title(String ad_title) {
		this.ad_title = ad_title;
	}
	public String getAd_desc() {
		return ad_desc;
	}
	public void setAd_desc(String ad_desc) {
		this.ad_desc = ad_desc;
	}
	public String getAd_url() {
		return ad_url;
	}
	public void setAd_url(String ad_url) {
		this.ad_url = ad_url;
	}
	public String getAd_down_url() {
		return ad_down_url;
	}
	public void setAd_down_url(String ad_down_url) {
		this.ad_down_url = ad_down_url;
	}
	public String getAd_def_down_url() {
		return ad_def_down_url;
	}
	public void setAd_def_down_url(String ad_def_down_url) {
		this.ad_def_down_url = ad_def_down_url;
	}
	public String getPkg_name() {
		return pkg_name;
	}

	public void setPkg_name(String pkg_name) {
		this.pkg_name = pkg_name;
	}

	public ClickActionBean getClickDo() {
		return clickDo;
	}

	public void setClickDo(ClickActionBean clickDo) {
		this.clickDo = clickDo;
	}

	public ShowInfoBean getShowInfo() {
		return showInfo;
	}

	public void setShowInfo(ShowInfoBean showInfo) {
		this.showInfo = showInfo;
	}

	public String getExpand() {
		return expand;
	}

	public void setExpand(String expand) {
		this.expand = expand;
	}

	public String getMd5_sign() {
		return md5_sign;
	}

	public void setMd5_sign(String md5_sign) {
		this.md5_sign = md5_sign;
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
			// org.json drops a key whose value is null, so unset string fields are missing from
			// the output. clickDo and showInfo must be non-null here because their toJsonObj is
			// called directly.
			jo.put("appid", appid)
			.put("ad_id", ad_id)
			.put("ad_type", ad_type)
			.put("ad_title", ad_title)
			.put("ad_desc", ad_desc)
			.put("ad_url", ad_url)
			.put("ad_down_url", ad_down_url)
			.put("ad_def_down_url", ad_def_down_url)
            .put("pkg_name", pkg_name)
            .put("md5_sign", md5_sign)
			.put("clickDo", clickDo.toJsonObj())
			.put("showInfo", showInfo.toJsonObj())
			.put("expand", expand);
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
		int t_ad_id, t_ad_type;
		String t_ad_title, t_ad_desc, t_ad_url, t_ad_down_url, t_ad_def_down_url, t_pkg_name, t_md5_sign;
		// The nested beans are filled into fresh instances so that the current clickDo and
		// showInfo survive a failed parse.
		ClickActionBean t_clickDo = new ClickActionBean();
		ShowInfoBean t_showInfo = new ShowInfoBean();
		
		try {
			JSONObject jo = new JSONObject(jsonContent);
			// ad_id, ad_type, ad_title, ad_desc, ad_url, ad_down_url and ad_def_down_url are
			// required. If any one is missing, a JSONException is thrown and the method returns
			// false.
			t_ad_id = jo.getInt("ad_id");
			t_ad_type = jo.getInt("ad_type");
			t_ad_title = jo.getString("ad_title");
			t_ad_desc = jo.getString("ad_desc");
			t_ad_url = jo.getString("ad_url");
			t_ad_down_url = jo.getString("ad_down_url");
			t_ad_def_down_url = jo.getString("ad_def_down_url");
            // pkg_name and md5_sign are optional and default to the empty string.
            t_pkg_name = (jo.has("pkg_name"))?jo.getString("pkg_name"):def_strval;
            t_md5_sign = (jo.has("md5_sign"))?jo.getString("md5_sign"):def_strval;
			
			// Input uses the lowercase keys clickdo and showinfo, while toJsonObj writes clickDo
			// and showInfo. A click-action parse failure aborts the whole parse, but the show-info
			// call's return value is not checked.
			if (!t_clickDo.fetchFrom(jo.getJSONObject("clickdo").toString())) {
				return false;
			}
			t_showInfo.fetchFrom(jo.getJSONObject("showinfo").toString());
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		
		// This point is reached only when all reads succeeded. appid and expand keep their
		// previous values.
		ad_id = t_ad_id;
		ad_type = t_ad_type;
		ad_title = t_ad_title;
		ad_desc = t_ad_desc;
		ad_url = t_ad_url;
		ad_down_url = t_ad_down_url;
		ad_def_down_url = t_ad_def_down_url;
        pkg_name = t_pkg_name;
        md5_sign = t_md5_sign;

		clickDo = t_clickDo;
		showInfo = t_showInfo;
        return true;
	}
}
