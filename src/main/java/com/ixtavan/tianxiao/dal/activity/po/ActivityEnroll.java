/*
 * Maps a row of tx_activity_enroll, which pairs a mobile string with an activity id. Lombok's
 * @Data generates the getters, setters, equals, hashCode and toString.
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
@Table(name = "tx_activity_enroll", catalog = "yunying")
public class ActivityEnroll {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "activity_id")
    private Long activityId;
    @Column(name = "mobile")
    private String mobile;
}
