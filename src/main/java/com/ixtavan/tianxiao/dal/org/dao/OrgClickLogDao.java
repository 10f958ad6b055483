/*
 * Declares click-log access with one lookup by organization, course and type.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgClickLog;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface OrgClickLogDao extends CommonDao<OrgClickLog> {

    OrgClickLog getOrgCourseClick(int orgId, long courseId, int type);
}
