/*
 * Maps one row of yunying.org_recommend_course, tying a course to an organization together with a
 * numeric kind and a display position.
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
@Table(name = "org_recommend_course", catalog = "yunying")
public class OrgRecommendCourse {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Integer orgId;
    @Column(name = "course_id")
    private Long courseId;
    /**
     * A plain integer code with no enum behind it in this code, so callers must agree on the
     * meaning of each value.
     */
    @Column(name = "type")
    private Integer type;
    /**
     * Sort key for showing the recommended courses of one organization.
     */
    @Column(name = "display_order")
    private Integer displayOrder;
}
