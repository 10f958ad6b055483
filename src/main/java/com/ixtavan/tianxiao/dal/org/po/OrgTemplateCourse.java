/*
 * Maps one row of yunying.org_template_course, placing a course in a template module of an
 * organization with a status.
 */
package com.ixtavan.tianxiao.dal.org.po;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "org_template_course", catalog = "yunying")
public class OrgTemplateCourse {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Integer orgId;
    @Column(name = "module_id")
    private Integer moduleId;
    /**
     * Integer, and compared against the Integer list that OrgTemplateCourseDaoImpl.delByModule
     * binds into its IN clause.
     */
    @Column(name = "course_id")
    private Integer courseId;
    @Column(name = "status")
    private Integer status;
}
