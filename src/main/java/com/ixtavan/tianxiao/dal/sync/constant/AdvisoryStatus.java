/*
 * Lists advisory follow-up states, each with a numeric code and a display note, and turns a code
 * back into its constant through a map filled once when the class loads.
 */
package com.ixtavan.tianxiao.dal.sync.constant;

import com.google.common.collect.Maps;

import java.util.Map;

public enum AdvisoryStatus {
    HAVE_NOT_CONACT(1, "未联系学生"),
    REFUSE_TRIAL(2,"拒绝试听"),
    ACCEPT_TRIAL(3,"接受试听"),
    COMPLETE_TRIAL(4,"试听结束"),
    NEED_CALLBACK(20,"仍需回电"),
    INCOMING_ANSWERED(50, "来电接通"),
    INCOMING_NOT_ANSWERED(51, "来电未接"),
    ADVISORY_COMPLETE(52, "咨询完成");
    private int code;

    private String note;

    /**
     * Filled by the static block from values(); the eight codes are distinct, so no entry
     * overwrites another.
     */
    private static Map<Integer, AdvisoryStatus> map = Maps.newHashMap();

    static {
        for (AdvisoryStatus at : AdvisoryStatus.values()) {
            map.put(at.code, at);
        }
    }

    AdvisoryStatus(int code, String note) {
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
     * Gives null for an unmapped code, and also for a null code.
     */
    public static AdvisoryStatus getTypeByCode(Integer code) {
        return map.get(code);
    }
}
