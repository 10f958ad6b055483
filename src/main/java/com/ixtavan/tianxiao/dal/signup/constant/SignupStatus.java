/*
 * Defines the order states of a sign-up with a numeric code and a Chinese label. A static map
 * built when the class loads lets callers turn a stored code back into the constant.
 */
package com.ixtavan.tianxiao.dal.signup.constant;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * 报名订单状态
 */

public enum SignupStatus {
	ALL(0, "全部"), FINISHED(1, "已完成"), NOT_PAY(2, "待收款"), NOT_SIGN(3, "待报名");

	/**
	 * Code for this status; it is the key used in the lookup map.
	 */
	private int code;
	private String note;
	/**
	 * Filled once by the static block from values(), so it holds one entry for each of the four
	 * constants.
	 */
	private static Map<Integer, SignupStatus> map = Maps.newHashMap();

	static {
		for (SignupStatus signupStatus : SignupStatus.values()) {
			map.put(signupStatus.code, signupStatus);
		}
	}

	private SignupStatus(int code, String note) {
		this.code = code;
		this.note = note;
	}

	public int getCode() {
		return code;
	}

	public String getNote() {
		return note;
	}

	/**
	 * Looks the code up in the map and returns null for null or for any code other than 0 to 3.
	 */
	public static SignupStatus getPayTypeByCode(Integer code) {
		return map.get(code);
	}
}
