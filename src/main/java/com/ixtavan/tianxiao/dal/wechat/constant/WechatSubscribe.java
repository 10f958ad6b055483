/*
 * Models whether a user follows the account as code 0 or 1, with a static code-to-label map built
 * from both constants at class load for getNote lookups.
 */
package com.ixtavan.tianxiao.dal.wechat.constant;

import com.google.common.collect.Maps;

import java.util.Map;

public enum WechatSubscribe {
	UNSUBSCIRBE(0, "未关注"), SUBSCIRBE(1, "已关注");
	private static Map<Integer, String> map = Maps.newHashMap();
	static {
		for (WechatSubscribe item : WechatSubscribe.values()) {
			map.put(item.getValue(), item.getNote());
		}
	}

	private int value;
	private String note;

	WechatSubscribe(int value, String note) {
		this.value = value;
		this.note = note;
	}

	public int getValue() {
		return this.value;
	}

	public String getNote() {
		return this.note;
	}

	/**
	 * Looks up by boxed code, so any value other than 0 or 1, null included, yields null.
	 */
	public static String getNote(Integer value) {
		return map.get(value);
	}
}
