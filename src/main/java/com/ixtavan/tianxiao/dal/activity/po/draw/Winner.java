/*
 * Maps a row of tx_winner: the activity and user ids, a red_index, a check-in status with its
 * check-in time, and the creation time. Winner and PrizeInfo both carry activity_id and red_index
 * columns; @Data supplies the accessors, equals, hashCode and toString.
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
@Table(name = "tx_winner", catalog = "yunying")
public class Winner {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "activity_id")
    private Long activityId;
    @Column(name = "user_id")
    private Long userId;
    @Column(name = "red_index")
    private Integer redIndex;
    @Column(name = "check_in_status")
    private Integer checkInStatus;
    @Column(name = "check_in_time")
    private Date checkInTime;
    @Column(name = "create_time")
    private Date createTime;
}
