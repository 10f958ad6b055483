/*
 * Plain holder of a date and an Integer count; unlike its neighbours it has no table or column
 * annotations.
 */
package com.ixtavan.tianxiao.dal.activity.po;

import lombok.Data;

import java.util.Date;

@Data
public class DairyCountStatistics {
    private Date date;
    private Integer count;
}
