/*
 * Maps a user's sex code (0 unknown, 1 man, 2 woman) to a label through a static map filled from
 * all constants at class load.
 */
package com.ixtavan.tianxiao.dal.wechat.constant;

import com.google.common.collect.Maps;

import java.util.Map;

public enum WechatSex {
	UNKNOWN(0, "未知"), MAN(1, "男"), WOMAN(2, "女");
	private static Map<Integer, String> map = Maps.newHashMap();
	static {
		for (WechatSex item : WechatSex.values()) {
			map.put(item.getValue(), item.getNote());
		}
	}

	private int value;
	private String note;

	WechatSex(int value, String note) {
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
	 * Codes outside 0 to 2, such as 3, return null.
	 */
	public static String getNote(Integer value) {
		return map.get(value);
	}
}
