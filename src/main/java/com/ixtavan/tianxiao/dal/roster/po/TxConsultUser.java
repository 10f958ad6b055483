/*
 * Maps one row of yunying.tx_consult_user, holding for an organisation a person's name, nick name,
 * weixin nick name and open id, mobile and birthday, plus ids linking a user and a student. The
 * level and source codes, the next remind time and the create and update times are held as plain
 * columns with no logic here.
 */
package com.ixtavan.tianxiao.dal.roster.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

import java.util.Date;

@Data
@Entity
@Table(name = "tx_consult_user", catalog = "yunying")
public class TxConsultUser {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Long orgId;
    @Column(name = "user_id")
    private Long userId;
    @Column(name = "student_id")
    private Long studentId;
    @Column(name = "name")
    private String name;
    @Column(name = "nick_name")
    private String nickName;
    @Column(name = "weixin_nick_name")
    private String weixinNickName;
    @Column(name = "weixin_open_id")
    private String weixinOpenId;
    @Column(name = "mobile")
    private String mobile;
    @Column(name = "intension_level")
    private Integer intensionLevel;
    @Column(name = "consult_source")
    private Integer consultSource;
    @Column(name = "birthday")
    private Date birthday;
    @Column(name = "next_remind_time")
    private Date nextRemindTime;
    /**
     * Same del_status column name as the roster tables whose DAOs compare it with DeleteStatus
     * values for soft delete.
     */
    @Column(name = "del_status")
    private Integer delStatus;
    /**
     * Nothing in this class sets create_time or update_time; they hold whatever the caller or the
     * table provides.
     */
    @Column(name = "create_time")
    private Date createTime;
    @Column(name = "update_time")
    private Date updateTime;
}
