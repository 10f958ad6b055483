/*
 * Maps a row of org_blackboard_info: an org id, title, content, a bb_type and the update time.
 * OrgBlackboardDaoImpl keeps only the notice bbType and sorts by updateTime, then id.
 */
package com.ixtavan.tianxiao.dal.blackboard.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

import java.util.Date;

@Data
@Entity
@Table(name = "org_blackboard_info", catalog = "yunying")
public class Blackboard {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Long orgId;
    @Column(name = "title")
    private String title;
    @Column(name = "content")
    private String content;
    @Column(name = "bb_type")
    private Integer bbType;
    @Column(name = "update_time")
    private Date updateTime;
}
