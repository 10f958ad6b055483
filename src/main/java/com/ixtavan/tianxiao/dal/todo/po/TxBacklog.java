/*
 * Maps a row of yunying.tx_backlog: an organisation's item tied to a consult user id and a student
 * id, with remind and end times, finish and is_sys values held as Integers, and a del_status
 * column. Nothing here sets these values.
 */
package com.ixtavan.tianxiao.dal.todo.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

import java.util.Date;

@Data
@Entity
@Table(name = "tx_backlog", catalog = "yunying")
public class TxBacklog {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Long orgId;
    @Column(name = "consult_user_id")
    private Long consultUserId;
    @Column(name = "student_id")
    private Long studentId;
    @Column(name = "remind_time")
    private Date remindTime;
    @Column(name = "end_time")
    private Date endTime;
    @Column(name = "finish")
    private Integer finish;
    @Column(name = "is_sys")
    private Integer isSys;
    @Column(name = "del_status")
    private Integer delStatus;
}
