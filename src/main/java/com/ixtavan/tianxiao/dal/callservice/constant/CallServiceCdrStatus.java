/*
 * Lists call-detail-record outcomes, each with an int code and a Chinese label, and maps a code
 * back to its constant through a static map.
 */
package com.ixtavan.tianxiao.dal.callservice.constant;

import com.google.common.collect.Maps;

import java.util.Map;

public enum CallServiceCdrStatus {
    CONNECTED(1, "接通"), LISTENER_UNCONNECT(2, "第二方未接通"), CALL_UNCONNECT(10, "第一方未接通"),;

    private Integer code;
    private String msg;

    CallServiceCdrStatus(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    CallServiceCdrStatus(int code, String msg) {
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
     * Filled once by the static block, keyed by each constant's code: 1, 2 and 10.
     */
    private static Map<Integer, CallServiceCdrStatus> map = Maps.newHashMap();

    static {
        for (CallServiceCdrStatus at : values()) {
            map.put(at.code, at);
        }
    }

    /**
     * An absent code such as 3, or null, yields null.
     */
    public static CallServiceCdrStatus getTypeByCode(Integer code) {
        return map.get(code);
    }
}
