/*
 * Enumerates account service types as integer codes with display labels, and fills a static
 * code-to-label map once at class load so getNote(Integer) answers lookups without scanning the
 * constants.
 */
package com.ixtavan.tianxiao.dal.wechat.constant;

import com.google.common.collect.Maps;

import java.util.Map;

public enum WechatAppServiceType {

	SUBSCRIBE_APP(0, "订阅号"), SUBSCRIBE_APP_FROM_OLD(1, "由历史老帐号升级后的订阅号"), SERVICE_APP(2, "表服务号");

	/**
	 * Filled by the static block below from every constant; a code that no constant carries has no
	 * key, so getNote returns null for it.
	 */
	private static Map<Integer, String> map = Maps.newHashMap();
	static {
		for (WechatAppServiceType item : WechatAppServiceType.values()) {
			map.put(item.getValue(), item.getNote());
		}
	}

	private int value;
	private String note;

	WechatAppServiceType(int value, String note) {
		this.value = value;
		this.note = note;
	}

	public int getValue() {
		return this.value;
	}

	public String getNote() {
		return this.note;
	}

	public static String getNote(Integer value) {
		return map.get(value);
	}

	/**
	 * True only when the code equals SERVICE_APP's value, 2; codes 0 and 1 give false.
	 */
	public static boolean isServiceApp(Integer value) {
		if (value == SERVICE_APP.getValue()) {
			return true;
		}
		return false;
	}
}
