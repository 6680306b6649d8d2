/*
 * Parses the response envelope: a return code, a data payload and an optional error message.
 * fetchFrom turns the data field into decrypted text, or into null when the server sent an empty
 * string. getData returns that result.
 */
package com.evnotor.ubk.sdk.core.bean;

import android.text.TextUtils;

import com.evnotor.ubk.sdk.core.AdContext;
import com.evnotor.ubk.sdk.util.AesUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponseHeader implements JsonParseResponse, Serializable{

	private static final long serialVersionUID = -7095137003122614350L;
	private int retcode;
	private String data;
	private String errmsg;
	
	public int getRetcode() {
		return retcode;
	}

	public void setRetcode(int retcode) {
		this.retcode = retcode;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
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
		int t_retcode;
		String t_data, t_errmsg;
		
		try {
			JSONObject jo = new JSONObject(jsonContent);
			// retcode and data are required keys; errmsg defaults to the empty string.
			t_retcode = jo.getInt("retcode");
			// the data payload is decrypted with the app key
			t_data = (TextUtils.isEmpty(jo.getString("data")))?null:AesUtil.decrypt(jo.getString("data"), AdContext.getAppKey().getBytes());
            t_errmsg = (jo.has("errmsg"))?jo.getString("errmsg"):def_strval;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		
		// The fields are assigned only after all reads succeed, so a failed parse keeps the
		// previous values.
		retcode = t_retcode;
		data = t_data;
        errmsg = t_errmsg;
        return true;
	}
}
