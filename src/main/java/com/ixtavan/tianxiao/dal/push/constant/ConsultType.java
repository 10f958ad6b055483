/*
 * Defines the consult types a message can carry, each with a numeric code and a display text. A
 * static block builds lookups once: code to constant, a fixed list of codes that must not be
 * edited, and a code-to-text map for a subset of types.
 */
package com.ixtavan.tianxiao.dal.push.constant;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public enum ConsultType {
    INPUT(0, "来访咨询"),
	TELEPHONE(1, "来电咨询"),
	WECHAT(2, "微信咨询"),
	APPOINTMENT(3, "预约留单"),
	ONLINE_IM(4, "在线消息"),
	MARKING(5, "推广消息"),
	SIGNUP(6, "活动报名"),
	CHOUJIANG(7, "抽奖活动");
    
    private int value;
    private String desc;
    /**
     * Holds the codes of APPOINTMENT and TELEPHONE, that is 3 and 1.
     */
    private static List<Integer> noEditConsultType = null;
    private static Map<Integer, ConsultType> mapping = Maps.newHashMap();
    /**
     * Filled only for codes 1, 3, 6 and 7; any other code looks up as null.
     */
    private static Map<Integer, String> originSignConsultMap = Maps.newHashMap();
    
    static {
        for (ConsultType ct : values()) {
            mapping.put(ct.value, ct);
        }
        noEditConsultType = Lists.newArrayList(ConsultType.APPOINTMENT.value, ConsultType.TELEPHONE.value);
        originSignConsultMap.put(TELEPHONE.value, TELEPHONE.desc);
        originSignConsultMap.put(APPOINTMENT.value, APPOINTMENT.desc);
        originSignConsultMap.put(SIGNUP.value, SIGNUP.desc);
        originSignConsultMap.put(CHOUJIANG.value, CHOUJIANG.desc);
    }
    
    private ConsultType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }
    
    /**
     * Returns the shared list itself, so a change made by one caller is seen by every later
     * caller.
     */
    public static List<Integer> getNoEditConsultType() {
        return noEditConsultType;
    }
    
    public int getValue() {
        return value;
    }
    
    public String getDesc() {
        return desc;
    }
    
    /**
     * Returns null for an unknown code or a null code.
     */
    public static ConsultType getByType(Integer code) {
        return mapping.get(code);
    }
    
    /**
     * Prefixes the code and a dollar sign: WECHAT with "hi" gives "2$hi", and a null msg gives
     * "2$null".
     */
    public String buildConsultTypeMsg(String msg) {
        String fmt = "%s$%s";
        return String.format(fmt, this.getValue(), msg);
    }
    
    public static String getOriginSignByType(Integer code) {
        return originSignConsultMap.get(code);
    }
    
}
