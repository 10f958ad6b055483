/*
 * Lists call kinds, most written as caller-2-callee letter pairs, each with an int code. A static
 * block indexes every constant by the decimal string of its code. It also sorts each constant into
 * caller sets by the first letter of its name and into callee sets by the last letter, S, T or O.
 * orgType collects every constant that has O at either end. Static getters expose the string
 * lookup and these shared sets.
 */
package com.ixtavan.tianxiao.dal.callservice.constant;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public enum PartyCallType {
    S2T(0),
    T2S(1),
    S2O(2),
    T2O(3),
    O2S(4),
    O2T(5),
    T2T(6),
    O2O(7),
    S2S(8),
    UNKNOW(10),
    VIDEO_BROADCAST(11); //视频直播
    
    private int code;
    /**
     * Each constant's int literal is autoboxed to match this Integer parameter, then unboxed into
     * the int field.
     */
    private PartyCallType(Integer code){
        this.code = code;
    }
    
    public int getCode(){
        return this.code;
    }
    /**
     * Keys are strings, so code 10 is stored under "10".
     */
    private static Map<String, PartyCallType> callTypeMaping = new HashMap<String, PartyCallType>();
    private static Set<PartyCallType> studentSubsriberType = new HashSet<PartyCallType>();
    private static Set<PartyCallType> studentCalledType = new HashSet<PartyCallType>();
    private static Set<PartyCallType> teacherSubsriberType = new HashSet<PartyCallType>();
    private static Set<PartyCallType> teacherCalledType = new HashSet<PartyCallType>();
    private static Set<PartyCallType> orgSubsriberType = new HashSet<PartyCallType>();
    private static Set<PartyCallType> orgCalledType = new HashSet<PartyCallType>();
    private static Set<PartyCallType> orgType = new HashSet<PartyCallType>();
    static {
        // Tracing S2T: it goes into studentSubsriberType by its first letter and into
        // teacherCalledType by its last. UNKNOW matches none of the three letters at either end,
        // so it lands in no set.
        for (PartyCallType type : values()) {
            callTypeMaping.put(type.code+"", type);
            if (type.name().startsWith("S")) {
                studentSubsriberType.add(type);
            } else if(type.name().startsWith("T")) {
                teacherSubsriberType.add(type);
            } else if(type.name().startsWith("O")) {
                orgSubsriberType.add(type);
                // O2O reaches orgType from both branches, but the set keeps a single entry.
                orgType.add(type);
            }
            
            if (type.name().endsWith("S")) {
                studentCalledType.add(type);
            } else if (type.name().endsWith("T")) {
                teacherCalledType.add(type);
            } else if(type.name().endsWith("O")) {
                orgCalledType.add(type);
                orgType.add(type);
            }
        }
    }
    /**
     * Expects the decimal string of a code: "4" gives O2S, while "9" or a non-numeric string gives
     * null.
     */
    public static PartyCallType getCallTypeByCode(String codeStr) {
        return callTypeMaping.get(codeStr);
    }
    /**
     * Like the other set getters, this returns the shared static set itself rather than a copy.
     */
    public static Set<PartyCallType> getStudentSubsriberType() {
        return studentSubsriberType;
    }
    public static Set<PartyCallType> getStudentCalledType() {
        return studentCalledType;
    }
    public static Set<PartyCallType> getTeacherSubsriberType() {
        return teacherSubsriberType;
    }
    public static Set<PartyCallType> getTeacherCalledType() {
        return teacherCalledType;
    }

    public static Set<PartyCallType> getOrgSubsriberType() {
        return orgSubsriberType;
    }
    public static Set<PartyCallType> getOrgCalledType() {
        return orgCalledType;
    }
    public static Set<PartyCallType> getOrgType() {
        return orgType;
    }
}
