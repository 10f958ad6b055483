/*
 * Declares homepage configuration access, looked up by organization with either a column id or a
 * status, plus a bulk delete.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgHomepageConfig;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface OrgHomepageConfigDao extends CommonDao<OrgHomepageConfig> {

    OrgHomepageConfig getTemplateConf(Integer orgId, Integer columnId);

    OrgHomepageConfig getTemplateConfByStatus(Integer orgId, Integer status);

    /**
     * Takes no organization or column argument, so it is not scoped to any one organization.
     */
    void deleteAllConf();

}
