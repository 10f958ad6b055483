/*
 * getType returns the stored integer; NOTICE is the only kind and maps to 1.
 */
package com.ixtavan.tianxiao.enums;

/**
 * The bb_type values of yunying.org_blackboard_info.
 */
public enum BlackBoardType {
    NOTICE(1);

    private int type;

    BlackBoardType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
