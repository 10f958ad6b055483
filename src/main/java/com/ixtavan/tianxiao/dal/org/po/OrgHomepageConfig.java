/*
 * Maps a row of yunying.tx_homepage_conf, tying an organization to a homepage template id together
 * with a status code.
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
@Table(name = "tx_homepage_conf", catalog = "yunying")
public class OrgHomepageConfig {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Integer orgId;
    /**
     * Integer, matching the Integer id of OrgHomepageTemplate.
     */
    @Column(name = "template_id")
    private Integer templateId;
    @Column(name = "status")
    private Integer status;
}
