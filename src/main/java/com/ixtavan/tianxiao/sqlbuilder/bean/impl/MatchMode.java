/*
 * Turns a like value into its pattern: ANYWHERE wraps it in %, so ab becomes %ab%.
 */
package com.ixtavan.tianxiao.sqlbuilder.bean.impl;

/**
 * Where a like value may sit in the column's text.
 */
public enum MatchMode {
    ANYWHERE;

    public String toMatchString(String value) {
        return "%" + value + "%";
    }
}
