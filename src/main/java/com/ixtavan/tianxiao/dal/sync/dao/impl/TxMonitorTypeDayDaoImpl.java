/*
 * Lists an organisation's TxMonitorTypeDay rows over a date range through the sqlbuilder, matching
 * orgId against orgNumber and adding extra conditions as given.
 */
package com.ixtavan.tianxiao.dal.sync.dao.impl;

import com.ixtavan.tianxiao.dal.sync.dao.TxMonitorTypeDayDao;
import com.ixtavan.tianxiao.dal.sync.po.TxMonitorTypeDay;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class TxMonitorTypeDayDaoImpl extends JdbcTemplateDaoSupport<TxMonitorTypeDay> implements TxMonitorTypeDayDao {

    public TxMonitorTypeDayDaoImpl() {
        super(TxMonitorTypeDay.class);
    }

    /**
     * The org's day rows from startTime to endTime (inclusive), oldest first.
     */
    @Override
    public List<TxMonitorTypeDay> listTypeDay(Long orgId, Date startTime, Date endTime, String... whereStr) {
        SingleSqlBuilder<TxMonitorTypeDay> builder = createSqlBuilder();
        builder.eq("orgNumber", orgId);
        builder.between("mdate", startTime, endTime);
        for (String where : whereStr) {
            // Each string is added as-is as one more condition of the where clause.
            builder.add((b, params) -> where);
        }
        // Sorts by mdate only, so rows that share a day come back in no set order.
        builder.asc("mdate");
        return queryList(builder);
    }

}
