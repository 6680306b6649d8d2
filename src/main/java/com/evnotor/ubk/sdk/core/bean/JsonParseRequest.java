/*
 * Request beans give their fields as JSON text, a JSON object or string parameters.
 */
package com.evnotor.ubk.sdk.core.bean;

import java.util.Map;

/**
 * 请求对象接口：转成JSON或请求参数
 *
 */
public interface JsonParseRequest {

	String toJson();

	Object toJsonObj();

	Map<String, String> getParams();
}
