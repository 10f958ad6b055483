/*
 * Declares the homepage DAO with only the operations inherited from CommonDao.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgHomepage;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface OrgHomepageDao extends CommonDao<OrgHomepage> {

}
