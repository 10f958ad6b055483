/*
 * Maps a row of tx_activity_user: the activity id, a category, a mobile string, an open_id, an
 * option id, a done count and the creation time. Each property names its column through @Column,
 * and Lombok's @Data supplies the accessors, equals, hashCode and toString.
 */
package com.ixtavan.tianxiao.dal.activity.po.draw;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

import java.util.Date;

@Data
@Entity
@Table(name = "tx_activity_user", catalog = "yunying")
public class ActivityUser {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "activity_id")
    private Long activityId;
    @Column(name = "category")
    private Integer category;
    @Column(name = "mobile")
    private String mobile;
    @Column(name = "open_id")
    private String openId;
    @Column(name = "option_id")
    private Long optionId;
    @Column(name = "done_count")
    private Integer doneCount;
    @Column(name = "create_time")
    private Date createTime;
}
