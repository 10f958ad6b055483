/*
 * Maps one setting row of yunying.org_config, identified for lookup by organization, config type
 * and config id.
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
@Table(name = "org_config", catalog = "yunying")
public class OrgConfig {
    @Id
    @GeneratedValue
    private Long id;
    @Column(name = "org_id")
    private Integer orgId;
    @Column(name = "config_type")
    private Integer configType;
    /**
     * Text rather than a number, so lookups compare it as a string.
     */
    @Column(name = "config_id")
    private String configId;
}
