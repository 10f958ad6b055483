/*
 * Static int constants for flag columns: 1 means yes and 0 means no.
 */
package com.ixtavan.tianxiao.constants.org;

/**
 * The values of the yes/no flag columns, such as finish and is_sys.
 */
public class BizConf {
    public static final int TRUE = 1;

    public static final int FALSE = 0;
}
