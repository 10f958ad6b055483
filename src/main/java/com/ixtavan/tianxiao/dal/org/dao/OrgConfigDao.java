/*
 * Declares config access with one lookup by organization, config type and config id.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgConfig;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface OrgConfigDao extends CommonDao<OrgConfig> {

    OrgConfig getOrgConfig(int orgId, int configType, String configId);

}
