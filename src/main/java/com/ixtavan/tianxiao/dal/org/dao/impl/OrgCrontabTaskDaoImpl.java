/*
 * Fetches one scheduled-task log record by its string id through the shared base DAO support for
 * OrgCrontabTaskLog.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgCrontabTaskDao;
import com.ixtavan.tianxiao.dal.org.po.OrgCrontabTaskLog;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

@Repository
public class OrgCrontabTaskDaoImpl extends JdbcTemplateDaoSupport<OrgCrontabTaskLog> implements OrgCrontabTaskDao {

    public OrgCrontabTaskDaoImpl() {
        super(OrgCrontabTaskLog.class);
    }

    /**
     * The id is matched exactly, and the single row, if any, comes back through the base class's
     * uniqueResult.
     */
    @Override
    public OrgCrontabTaskLog getTaskLog(String id) {
        SingleSqlBuilder<OrgCrontabTaskLog> sqlBuilder = this.createSqlBuilder();
        sqlBuilder.eq("id", id);
        return uniqueResult(sqlBuilder);
    }

}
