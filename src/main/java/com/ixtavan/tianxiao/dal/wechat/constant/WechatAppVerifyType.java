/*
 * Enumerates verification states as integer codes with labels, keeping a static code-to-label map
 * for getNote(Integer) and a predicate that sorts the codes into passed and not passed.
 */
package com.ixtavan.tianxiao.dal.wechat.constant;

import com.google.common.collect.Maps;

import java.util.Map;

public enum WechatAppVerifyType {

	NOT_VERIFY(-1, "未认证"), WECHAT_VERIFY(0, "微信认证"), SINA_WEIBO_VERIFY(1, "新浪微博认证"), TENNCENT_WEIBO_VERIFY(2,
			"腾讯微博认证"), QUAL_VERIFY_WITHOUT_NAME(3, "已资质认证通过但还未通过名称认证"), QUAL_SINA_WEIBO_VERIFY_WITHOUT_NAME(
			4, "已资质认证通过、还未通过名称认证，但通过了新浪微博认证"), QUAL_TENCENT_WEIBO_VERIFY_WITHOUT_NAME(5,
			"已资质认证通过、还未通过名称认证，但通过了腾讯微博认证");

	/**
	 * Built once in the static block from all seven constants; a code outside -1 to 5, such as 6,
	 * gives null from getNote.
	 */
	private static Map<Integer, String> map = Maps.newHashMap();
	static {
		for (WechatAppVerifyType item : WechatAppVerifyType.values()) {
			map.put(item.getValue(), item.getNote());
		}
	}

	private int value;
	private String note;

	WechatAppVerifyType(int value, String note) {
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
	 * Passes codes 0, 3, 4 and 5 and rejects -1, 1 and 2, so 1 gives false while 4 gives true.
	 */
	public static boolean isPassedVerify(Integer value) {
		if (value == WECHAT_VERIFY.getValue() 
				|| value == QUAL_VERIFY_WITHOUT_NAME.getValue() 
				|| value == QUAL_SINA_WEIBO_VERIFY_WITHOUT_NAME.getValue() 
				|| value == QUAL_TENCENT_WEIBO_VERIFY_WITHOUT_NAME.getValue()) {
			return true;
		}
		return false;
	}
}
