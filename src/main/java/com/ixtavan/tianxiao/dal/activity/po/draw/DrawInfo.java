/*
 * Maps a row of tx_draw_info: the org id, name and content, the creation, update, start and end
 * times, a status, an ad status with its URL, a slogan, a count limit, an introduction, and the
 * template and template type ids.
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
@Table(name = "tx_draw_info", catalog = "yunying")
public class DrawInfo {
    /**
     * The key column is id, but the Java property is activityId. Builder conditions therefore name
     * activityId, while hand-written SQL must use id.
     */
    @Id
    @GeneratedValue
    @Column(name = "id")
    private Long activityId;
    @Column(name = "org_id")
    private Long orgId;
    @Column(name = "name")
    private String name;
    @Column(name = "content")
    private String content;
    @Column(name = "create_time")
    private Date createTime;
    @Column(name = "update_time")
    private Date updateTime;
    @Column(name = "start_time")
    private Date startTime;
    @Column(name = "end_time")
    private Date endTime;
    @Column(name = "status")
    private Integer status;
    @Column(name = "ad_status")
    private Integer adStatus;
    @Column(name = "ad_url")
    private String adUrl;
    @Column(name = "slogan")
    private String slogan;
    @Column(name = "count_limit")
    private Integer countLimit;
    @Column(name = "introduction")
    private String introduction;
    @Column(name = "template_id")
    private Integer templateId;
    @Column(name = "template_type_id")
    private Integer templateTypeId;
}
