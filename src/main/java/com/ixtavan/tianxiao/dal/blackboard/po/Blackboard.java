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
    @Column(name = "c_type")
    private Integer cType;
    @Column(name = "r_type")
    private Integer rType;
    @Column(name = "switcher")
    private Integer switcher;
    @Column(name = "support_num")
    private Integer supportNum;
    @Column(name = "qr_url")
    private String qrUrl;
    @Column(name = "isdel")
    private Integer isdel;
    @Column(name = "create_time")
    private Date createTime;
    @Column(name = "update_time")
    private Date updateTime;
}
