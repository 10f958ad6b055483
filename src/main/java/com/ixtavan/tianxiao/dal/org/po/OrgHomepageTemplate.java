/*
 * Maps one homepage template row of yunying.tx_homepage_template, holding its name, content body,
 * default flag, status and sort position.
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
@Table(name = "tx_homepage_template", catalog = "yunying")
public class OrgHomepageTemplate {
    @Id
    @GeneratedValue
    private Integer id;
    @Column(name = "template_name")
    private String templateName;
    @Column(name = "content")
    private String content;
    /**
     * An integer flag rather than a boolean, so callers compare it with numeric values.
     */
    @Column(name = "is_default")
    private Integer isDefault;
    @Column(name = "status")
    private Integer status;
    /**
     * Sort key for listing templates.
     */
    @Column(name = "display_order")
    private Integer displayOrder;
}
