/*
 * Names the integer 0 as a constant, read through getValue wherever a plain int is compared.
 */
package com.ixtavan.tianxiao.consants;

/**
 * The is_del value of a row that is not deleted.
 */
public enum DataStatus {
    NORMAL(0);

    private int value;

    DataStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
