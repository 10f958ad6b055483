/*
 * Enumerates student kinds as code/message pairs and builds a static code-to-constant map when the
 * class loads.
 */
package com.ixtavan.tianxiao.dal.org.constant;

import com.google.common.collect.Maps;

import java.util.Map;

public enum StudentType {
    CONSULT_USER(0, "咨询本学员"),
    ORG_STUDENTS(1, "机构正式学员");

    private int code;
    private String message;

    public int getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }
    private StudentType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Filled by the static block below; enum constants are created before this static initializer
     * runs, so values() is complete there, and a duplicate code would keep the last constant.
     */
    private static final Map<Integer, StudentType> map = Maps.newHashMap();
    static{
        for(StudentType studentType : StudentType.values()){
            map.put(studentType.getCode(), studentType);
        }
    }
}
