/*
 * Lists organization call outcomes, each with an int code and a Chinese label, and maps a code
 * back to its constant through a static map.
 */
package com.ixtavan.tianxiao.dal.callservice.constant;

import com.google.common.collect.Maps;

import java.util.Map;

public enum OrgCallStatus {
    CONNECTED(1, "接通"), NOT_CONNECTED(2, "未接通"), EXT_NUMBER_ERROR(3, "分机号错误");

    private Integer code;
    private String msg;

    OrgCallStatus(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    OrgCallStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Filled once by the static block with keys 1, 2 and 3.
     */
    private static Map<Integer, OrgCallStatus> map = Maps.newHashMap();

    static {
        for (OrgCallStatus at : values()) {
            map.put(at.code, at);
        }
    }

    /**
     * For example, 3 yields EXT_NUMBER_ERROR, while 4 or null yields null.
     */
    public static OrgCallStatus getTypeByCode(Integer code) {
        return map.get(code);
    }
}
