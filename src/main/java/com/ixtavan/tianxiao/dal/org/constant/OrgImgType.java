/*
 * Enumerates organization image kinds, each with a numeric value, a label, a group id and a
 * default URL; constants built with the two-argument constructor get group id 1 and an empty
 * default URL.
 */
package com.ixtavan.tianxiao.dal.org.constant;

public enum OrgImgType {
    ORG_LOGO(1, "机构LOGO", 1, "http://img.example/627526_90vijkph.jpeg"),
    ORG_ENV (2, "环境照片", 6, ""),
    ORG_BIZ_LICENSE (3, "营业执照"),
    ORG_FOCUS (4, "焦点图", 2, ""),
    ;

    private int value;
    private String label;
    private int groupId;
    private String defaultUrl;

    /**
     * Delegates to the full constructor with group id 1 and an empty default URL, which is what
     * ORG_BIZ_LICENSE receives.
     */
    OrgImgType(int value, String label) {
        this(value, label, 1, "");
    }

    OrgImgType(int value, String label, int groupId, String defaultUrl) {
        this.value = value;
        this.label = label;
        this.defaultUrl = defaultUrl;
        this.groupId = groupId;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * Like the other setters, this mutates the shared constant, so every user of that constant
     * sees the new group id.
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
