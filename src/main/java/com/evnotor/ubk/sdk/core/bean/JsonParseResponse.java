package com.evnotor.ubk.sdk.core.bean;

/**
 * 返回对象接口：从JSON读取
 *
 */
public interface JsonParseResponse {

	/**
	 * @return false when the JSON cannot be read; the bean then keeps its previous values.
	 */
	boolean fetchFrom(String jsonContent);
}
