/*
 * Maps a row of tx_prize_info: a Long key, an activity id, an Integer red_index and an Integer
 * win_num, each bound to its column by @Column. Lombok's @Data supplies the accessors.
 */
package com.ixtavan.tianxiao.dal.activity.po.draw;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "tx_prize_info", catalog = "yunying")
public class PrizeInfo {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "activity_id")
    private Long activityId;
    @Column(name = "red_index")
    private Integer redIndex;
    @Column(name = "win_num")
    private Integer winNum;
}
