/*
 * Looks up a single organisation click-log row for one course and click type, using the base DAO's
 * query builder bound to OrgClickLog.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgClickLogDao;
import com.ixtavan.tianxiao.dal.org.po.OrgClickLog;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

@Repository
public class OrgClickLogDaoImpl extends JdbcTemplateDaoSupport<OrgClickLog> implements OrgClickLogDao {

    public OrgClickLogDaoImpl() {
        super(OrgClickLog.class);
    }

    /**
     * All three filters are combined, so the row must match the organisation, the course number
     * and the type together. The method passes the parameter courseNum to the builder property
     * "courseNumber".
     */
    @Override
    public OrgClickLog getOrgCourseClick(int orgId, long courseNum, int type) {
        SingleSqlBuilder<OrgClickLog> sqlBuilder = this.createSqlBuilder();
        sqlBuilder.eq("orgId", orgId);
        sqlBuilder.eq("courseNumber", courseNum);
        sqlBuilder.eq("type", type);
        return uniqueResult(sqlBuilder);
    }
}
