/*
 * Tracks one status per integer type code in a map from utype to status, and moves it between a
 * live map, JSON and an encrypted preference entry. initActiveStatus seeds the map and stores it.
 * fetchFrom rebuilds the map from a JSON array of utype/status objects, and toJson writes the same
 * shape back.
 */
package com.evnotor.ubk.sdk.core.bean;

import android.content.Context;
import android.text.TextUtils;

import com.evnotor.ubk.sdk.util.AesUtil;
import com.evnotor.ubk.sdk.util.DeviceUtil;
import com.evnotor.ubk.sdk.util.LogUtil;
import com.evnotor.ubk.sdk.util.PreferenceUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActiveUbitBean implements JsonParseRequest, JsonParseResponse, Serializable {

	private static final long serialVersionUID = -7497982495065389796L;
	private static final String TAG = "ACTIVE_BEAN";
	
	/**
	 * Status values kept per type code; initActiveStatus seeds every key with UBIT_ACTIVE_DEFAULT.
	 */
	public static final int UBIT_ACTIVE_DEFAULT = 0;
	public static final int UBIT_ACTIVE_UNREPORT = 1;
	public static final int UBIT_ACTIVE_REPORTED = 2;

	private Map<Integer, Integer> ubitMap;
	
	public Map<Integer, Integer> getUbitMap() {
		return ubitMap;
	}

	public void setUbitMap(Map<Integer, Integer> ubitMap) {
		this.ubitMap = ubitMap;
	}

	/**
	 * Replaces any existing map with keys 1 to 5, each set to UBIT_ACTIVE_DEFAULT, then stores the
	 * JSON of that map, keyed with the Android ID bytes, under file ubit_active and key
	 * ubit_active_list. Because toJson runs after the map is filled, the stored list has exactly
	 * those five entries.
	 */
	public void initActiveStatus(Context ctx) {
        ubitMap = new HashMap<Integer, Integer>();
        int[] key = { 1, 2, 3, 4, 5 };
        for(int i=0; i<key.length; i++) {
        	ubitMap.put(key[i], UBIT_ACTIVE_DEFAULT);
        }
        
        // store the encrypted status list in preferences
        PreferenceUtil.putString(ctx, "ubit_active", "ubit_active_list", AesUtil.encrypt(toJson(), DeviceUtil.getAndroidId(ctx).getBytes()));
        LogUtil.d(TAG, "ubit_init");
    }
	
	@Override
	public boolean fetchFrom(String jsonContent) {
		if (TextUtils.isEmpty(jsonContent))
			return false;
		try {
			JSONArray ja = new JSONArray(jsonContent);
			// An empty array reports success but leaves the current map as it was.
			if (ja.length() == 0)
				return true;
			// Entries go straight into the live map, so a JSON error partway through keeps the
			// entries already put. A repeated utype keeps its last status.
			if (ubitMap == null)
				ubitMap = new HashMap<Integer, Integer>();
			else
				ubitMap.clear();
			
			int key, value;
			for (int i = 0; i < ja.length(); i++) {
				JSONObject o = ja.getJSONObject(i);
				key = o.getInt("utype");
				value = o.getInt("status");
				ubitMap.put(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public String toJson() {
		JSONArray ja = (JSONArray) toJsonObj();
		return ja.toString();
	}

	@Override
	public Object toJsonObj() {
		JSONArray ja = new JSONArray();
		// Entry order follows HashMap iteration, not key order. An empty map yields null rather
		// than an empty array.
		if (!ubitMap.isEmpty()) {
            JSONObject jo;
            for (Map.Entry<Integer, Integer> entry : ubitMap.entrySet()) {
                jo = new JSONObject();
                try {
                    jo.put("utype", entry.getKey());
                    jo.put("status", entry.getValue());
                    ja.put(jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return ja;
		}
		return null;
	}

	@Override
	public Map<String, String> getParams() {
		return null;
	}

}
