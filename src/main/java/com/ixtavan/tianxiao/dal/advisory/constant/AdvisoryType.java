/*
 * Enumerates the kinds of student advisory, each with a numeric code, a label and the table name
 * tied to it. A static block fills two lookup maps from values(), one keyed by code and one by
 * table name. The two static lookups read those maps and return null when no constant matches.
 */
package com.ixtavan.tianxiao.dal.advisory.constant;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * 咨询类
 */
public enum AdvisoryType {

    TRIAL_COURSE(0, "预约试听", "cdb.org_course"), TEL_ADVISORY(1, "来电咨询", "cdb.org_course"),
    CLASS_COURSE_ADVISORY(2, "班课咨询", "cdb.teacher_class_course"), ORG_ADVISORY(3, "机构主页", "yunying.org_account"),
    TEACHER(4, "老师咨询", "cdb.teacher") ,TEACHER_COURSE(5,"一对一咨询","cdb.teacher_course");;

    private int code;
    private String note;
    private String table;
    private static Map<Integer, AdvisoryType> map = Maps.newHashMap();
    /**
     * Two constants share "cdb.org_course". The later put wins, so a lookup by that table returns
     * TEL_ADVISORY, never TRIAL_COURSE.
     */
    private static Map<String, AdvisoryType> tableMap = Maps.newHashMap();

    static {
        for (AdvisoryType at : values()) {
            map.put(at.code, at);
            tableMap.put(at.table, at);
        }
    }

    /**
     * No constant uses this constructor; any constant built with it would have a null table.
     */
    AdvisoryType(int code, String note) {
        this.code = code;
        this.note = note;
    }

    AdvisoryType(int code, String note, String table) {
        this.code = code;
        this.note = note;
        this.table = table;
    }

    public String getTable() {
        return table;
    }

    public int getCode() {
        return code;
    }

    public String getNote() {
        return note;
    }

    public static AdvisoryType getTypeByCode(Integer code) {
        return map.get(code);
    }

    /**
     * Despite its name, this overload looks a constant up by its table name, not by its code.
     */
    public static AdvisoryType getTypeByCode(String table) {
        return tableMap.get(table);
    }

}
