/*
 * Lists the ways a sign-up can be made, each with a numeric code and a Chinese label. A map filled
 * when the class loads resolves a stored code back to its constant.
 */
package com.ixtavan.tianxiao.dal.signup.constant;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * 报名方式
 */
public enum SignupType {

    /**
     * Codes run 0 to 2; the trailing comma before the semicolon is legal Java and adds no
     * constant.
     */
    POS_CARD(0, "刷卡报名"), FRONTED(1, "前台报名"), ONLINE(2, "在线报名"),;

    private int code;
    private String note;
    private static Map<Integer, SignupType> map = Maps.newHashMap();

    static {
        for (SignupType status : SignupType.values()) {
            map.put(status.code, status);
        }
    }

    private SignupType(int code, String note) {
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
     * Returns the constant for the code, or null when the code is null or not 0, 1 or 2.
     */
    public static SignupType getTypeByCode(Integer code) {
        return map.get(code);
    }
}
