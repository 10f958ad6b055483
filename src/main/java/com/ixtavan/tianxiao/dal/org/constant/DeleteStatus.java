/*
 * Maps the integer del_status column to named constants.
 */
package com.ixtavan.tianxiao.dal.org.constant;

/**
 * The del_status values of a row: 0 kept, 1 deleted.
 */
public enum DeleteStatus {
    NORMAL(0), DELETED(1);

    private int value;

    DeleteStatus(int value) {
        this.value = value;
    }

    /**
     * Returns the stored integer to write into queries.
     */
    public int getValue() {
        return value;
    }
}
