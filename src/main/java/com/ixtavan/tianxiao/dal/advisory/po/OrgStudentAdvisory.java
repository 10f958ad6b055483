/*
 * Maps a row of org_student_advisory: org, user, name, telephone, type, status, process status,
 * call id, course and teacher ids, and ad_time. OrgStudentAdvisoryDaoImpl filters on these by
 * property name and, in raw SQL, by column name.
 */
package com.ixtavan.tianxiao.dal.advisory.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

import java.util.Date;

@Data
@Entity
@Table(name = "org_student_advisory", catalog = "yunying")
public class OrgStudentAdvisory {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Long orgId;
    @Column(name = "user_id")
    private Long userId;
    @Column(name = "name")
    private String name;
    @Column(name = "telephone")
    private String telephone;
    @Column(name = "type")
    private Integer type;
    @Column(name = "status")
    private Integer status;
    @Column(name = "process_status")
    private Integer processStatus;
    @Column(name = "call_id")
    private Long callId;
    @Column(name = "course_id")
    private Long courseId;
    @Column(name = "teacher_id")
    private Long teacherId;
    /**
     * adTime is the DAO's sort and cursor key, and the raw count SQL names its column ad_time.
     * Renaming the column affects both the builder queries and that SQL.
     */
    @Column(name = "ad_time")
    private Date adTime;
}
