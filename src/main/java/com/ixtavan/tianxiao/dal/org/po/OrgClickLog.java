/*
 * Maps one entry of yunying.org_click_log, keyed by a generated id and holding an organization, a
 * course number and an integer kind.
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
@Table(name = "org_click_log", catalog = "yunying")
public class OrgClickLog {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Integer orgId;
    /**
     * A Long course number, kept separate from any course id column.
     */
    @Column(name = "course_number")
    private Long courseNumber;
    @Column(name = "type")
    private Integer type;
}
