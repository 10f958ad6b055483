/*
 * Maps the descriptive row of an organization in yunying.org_info, which has its own generated id
 * separate from the orgId it describes.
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
@Table(name = "org_info", catalog = "yunying")
public class OrgInfo {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Integer orgId;
    @Column(name = "area_id")
    private Long areaId;
    @Column(name = "extension")
    private String extension;
    @Column(name = "name")
    private String name;
    /**
     * The Java field is shortName while the column is shortname; builder conditions use the field
     * name.
     */
    @Column(name = "shortname")
    private String shortName;
    /**
     * An integer code with no constants defined in this code.
     */
    @Column(name = "marketing_status")
    private Integer marketingStatus;
}
