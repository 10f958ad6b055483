/*
 * Maps a tx_activity_conf row, linking a generated id to an activity; ActivityConfDaoImpl reads
 * one such row per activity id.
 */
package com.ixtavan.tianxiao.dal.activity.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "tx_activity_conf", catalog = "yunying")
public class ActivityConf {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "activity_id")
    private Long activityId;
}
