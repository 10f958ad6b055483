/*
 * Looks up one organization setting in org_config by the three-part key of organization id, config
 * type and config id. All three conditions are joined, so each must match.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgConfigDao;
import com.ixtavan.tianxiao.dal.org.po.OrgConfig;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

@Repository
public class OrgConfigDaoImpl extends JdbcTemplateDaoSupport<OrgConfig> implements OrgConfigDao {

    public OrgConfigDaoImpl() {
        super(OrgConfig.class);
    }

    @Override
    public OrgConfig getOrgConfig(int orgId, int configType, String configId) {
        SingleSqlBuilder<OrgConfig> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        builder.eq("configType", configType);
        builder.eq("configId", configId);
        return uniqueResult(builder);
    }
}
