/*
 * Maps one student record of yunying.org_student, linking an organization to a user together with
 * names, contact numbers, dates and a soft-delete flag. Rows stay in the table when deleted and
 * are only marked, so queries must filter on the flag themselves.
 */
package com.ixtavan.tianxiao.dal.org.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

import java.util.Date;

@Data
@Entity
@Table(name = "org_student", catalog = "yunying")
public class OrgStudent {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Long orgId;
    @Column(name = "user_id")
    private Long userId;
    @Column(name = "name")
    private String name;
    @Column(name = "nick_name")
    private String nickName;
    /**
     * Stored as its own column rather than derived here, so it must be kept in step with name on
     * writes.
     */
    @Column(name = "pinyin")
    private String pinyin;
    @Column(name = "mobile")
    private String mobile;
    @Column(name = "parent_mobile")
    private String parentMobile;
    @Column(name = "weixin")
    private String weixin;
    @Column(name = "birthday")
    private Date birthday;
    /**
     * java.util.Date with both date and time, unlike birthday, where only the date part is
     * meaningful to callers.
     */
    @Column(name = "next_remind_time")
    private Date nextRemindTime;
    /**
     * Holds DeleteStatus values, with 0 for a kept row and 1 for a deleted one.
     */
    @Column(name = "del_status")
    private Integer delStatus;
    @Column(name = "create_time")
    private Date createTime;
}
