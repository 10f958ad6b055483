/*
 * Maps one row of yunying.org_course_group_relate, which places one course inside one course group
 * of an organization.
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
@Table(name = "org_course_group_relate", catalog = "yunying")
public class OrgCourseGroupRelate {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Integer orgId;
    /**
     * Integer, matching the Integer id of OrgCourseGroup.
     */
    @Column(name = "group_id")
    private Integer groupId;
    /**
     * Long, unlike the Integer group id, so keep the two widths apart when joining or comparing.
     */
    @Column(name = "course_id")
    private Long courseId;
    /**
     * Position of the course within its group; callers sort on it.
     */
    @Column(name = "display_order")
    private Integer displayOrder;
}
