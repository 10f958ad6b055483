/*
 * Pairs each organisation–teacher status code, 0 to 5, with a note, and looks a code back up
 * through a map filled once as the enum class loads.
 */
package com.ixtavan.tianxiao.constant;

import com.google.common.collect.Maps;

import java.util.Map;

public enum OrgTeacherStatus {
    /* 0: 邀请中, 1:已签约, 2: 已解约, 3:已拒绝, 4:已失效, 5: 撤销邀请*/
    INVITING(0, "邀请中"), SIGNED(1, "已签约"), TERMINATED(2, "已解约"), REFUSE(3, "已拒绝"), INVALID(4, "已失效"), REVOKE(5, "撤销邀请");

    private int code;
    private String note;

    private static Map<Integer, OrgTeacherStatus> map = Maps.newHashMap();

    static {
        for (OrgTeacherStatus at : OrgTeacherStatus.values()) {
            map.put(at.code, at);
        }
    }

    OrgTeacherStatus(int code, String note) {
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
     * An unknown code, or null, gives null rather than an exception.
     */
    public static OrgTeacherStatus getStatusByCode(Integer code) {
        return map.get(code);
    }

}
