/*
 * Loads an organisation's recent day rows of TxMonitorOrgDay through the sqlbuilder, matching
 * orgId against orgNumber and adding any extra conditions as given.
 */
package com.ixtavan.tianxiao.dal.sync.dao.impl;

import com.ixtavan.tianxiao.dal.sync.dao.TxMonitorOrgDayDao;
import com.ixtavan.tianxiao.dal.sync.po.TxMonitorOrgDay;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;
import org.springframework.stereotype.Repository;

@Repository
public class TxMonitorOrgDayDaoImpl extends JdbcTemplateDaoSupport<TxMonitorOrgDay> implements TxMonitorOrgDayDao {

    public TxMonitorOrgDayDaoImpl() {
        super(TxMonitorOrgDay.class);
    }

    /**
     * Day rows after nowTime minus 7 days up to nowTime, oldest first: with nowTime today, the
     * last 7 days up to and including today.
     */
    @Override
    public List<TxMonitorOrgDay> last7OrgDay(Long orgId, Date nowTime, String... whereStr) {
        SingleSqlBuilder<TxMonitorOrgDay> builder = createSqlBuilder();
        builder.eq("orgNumber", orgId);
        // The lower bound is exclusive: with nowTime on day D, gt D-7 and le D keep days D-6
        // through D, which is seven days.
        builder.gt("mdate", DateUtils.addDays(nowTime, -7));
        builder.le("mdate", nowTime);
        for (String where : whereStr) {
            // Each string becomes a condition whose text is returned as-is; the builder and params
            // passed to the lambda are ignored.
            builder.add((b, params) -> where);
        }
        builder.asc("mdate");
        return queryList(builder);
    }

}
