/*
 * Maps one row of the yunying.org_course_group table to an object, with Lombok's @Data generating
 * the accessors, equals and hashCode that the SQL builder and callers rely on.
 */
package com.ixtavan.tianxiao.dal.course.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "org_course_group", catalog = "yunying")
public class OrgCourseGroup {
    /**
     * Marked as generated, so a new group normally carries no id until the database assigns one on
     * insert.
     */
    @Id
    @GeneratedValue
    private Integer id;
    @Column(name = "org_id")
    private Integer orgId;
    @Column(name = "name")
    private String name;
    @Column(name = "subject")
    private String subject;
}
