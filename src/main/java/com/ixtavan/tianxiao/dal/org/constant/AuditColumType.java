/*
 * Enumerates audit column kinds, each pairing a numeric code with a display label; the codes fall
 * into groups by hundreds (3100s to 3500s), where each x00 entry sits beside more specific
 * x01-and-up entries.
 */
package com.ixtavan.tianxiao.dal.org.constant;

public enum AuditColumType {

    WORDS       (3100,"普通文本"),
    SUMMARY     (3101,"一句话简介"),
    TAGS        (3102,"特色标签"),
    FEATURE     (3103,"特色课程"),
    DOMAIN      (3104,"个性域名"),
    ADDRESS     (3105,"分校地址"),
    PHONE       (3106,"机构电话"),
    IMG         (3200,"图片"),
    UPLOAD_IMG  (3201,"环境图片"),
    ORG_LOGO    (3202,"机构LOGO"),
    ORG_FOCUS   (3203,"焦点图"),
    TEXTAREA    (3300,"富文本"),
    DESCRIPTION (3301,"机构简介"),
    BANNER      (3302,"广告位"),
    /**
     * ORG_VIDEO (3401) is declared before VIDEO (3400), so values() and ordinal order do not
     * follow code order at this point.
     */
    ORG_VIDEO   (3401,"机构视频"),
    VIDEO       (3400,"视频"),
    BLACKBOARD  (3500,"黑板报"),
    BLACKBOARD_INFO  (3501,"黑板报信息");

    private  int value;
    private  String label;

    /**
     * Takes a boxed Integer and unboxes it into the int field; a null argument would throw, but
     * every constant passes a literal.
     */
    AuditColumType(Integer value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    /**
     * The setters change fields on the single shared constant instance, so a change is seen
     * everywhere that constant is used in the JVM.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
