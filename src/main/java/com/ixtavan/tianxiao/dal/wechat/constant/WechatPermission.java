/*
 * Enumerates permission sets numbered 1 through 13 with labels; the static block copies every
 * constant into a code-to-label map so getNote(Integer) turns a stored number into its label.
 */
package com.ixtavan.tianxiao.dal.wechat.constant;

import com.google.common.collect.Maps;

import java.util.Map;

public enum WechatPermission {
	MESSAGE_AND_MENU(1, "消息与菜单权限集"), USER_MANAGE(2, "用户管理权限集"), ACCOUNT_MANAGE(3, "帐号管理权限集"), PAGE_AUTHORIZE(
			4, "网页授权权限集"), WECHAT_SHOP(5, "微信小店权限集"), MULTI_CUSTOMER_SERVIE(6, "多客服权限集"), BUSINESS_NOTIFY(
			7, "业务通知权限集"), WECHAT_CARD(8, "微信卡券权限集"), WECHAT_SCAN(9, "微信扫一扫权限集"), WECHAT_WIFY(10, "微信连WIFI权限集"), WECHAT_MEDIA(
			11, "素材管理权限集"), WECHAT_SHAKE(12, "摇一摇周边权限集"), WECHAT_STORE(13, "微信门店权限集");

	/**
	 * Keys are the codes 1 to 13, so 0 or 14 has no entry and getNote returns null for it.
	 */
	private static Map<Integer, String> map = Maps.newHashMap();
	static {
		for (WechatPermission item : WechatPermission.values()) {
			map.put(item.getValue(), item.getNote());
		}
	}

	private int value;
	private String note;

	WechatPermission(int value, String note) {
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
	 * Static overload of the instance getter that takes a raw code instead of a constant, so 5
	 * yields WECHAT_SHOP's label.
	 */
	public static String getNote(Integer value) {
		return map.get(value);
	}
}
