/*
 * Reads OrgPushCallInfo rows in cursor batches, ordered by startTime and capped at limit rows. The
 * batch starts after an id, or, when the id is 0 or null, after a start time. The shape matches
 * getAdvisoryListByMinId in OrgStudentAdvisoryDaoImpl.
 */
package com.ixtavan.tianxiao.dal.callservice.dao.impl;

import com.ixtavan.tianxiao.dal.callservice.dao.OrgPushCallInfoDao;
import com.ixtavan.tianxiao.dal.callservice.po.OrgPushCallInfo;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.google.common.base.Preconditions;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class OrgPushCallInfoDaoImpl extends JdbcTemplateDaoSupport<OrgPushCallInfo> implements OrgPushCallInfoDao {

    public OrgPushCallInfoDaoImpl() {
        super(OrgPushCallInfo.class);
    }

    @Override
    public List<OrgPushCallInfo> getCallInfoByMinId(Long id, Date date, int limit) {
        // Zero or negative limits fail with IllegalArgumentException before any query is built.
        Preconditions.checkArgument(limit > 0, "limit is illegal");
        SingleSqlBuilder<OrgPushCallInfo> builder = createSqlBuilder();
        // An id of 0 counts as absent, so the start time after date is used instead; with neither
        // the call throws.
        if (id != null && id != 0L) {
            builder.gt("id", id);
        } else if (date != null) {
            builder.gt("startTime", date);
        } else {
            throw new IllegalArgumentException("must have id or date");
        }
        builder.asc("startTime");
        // Example: id 500 and limit 20 return up to 20 rows with id > 500, earliest startTime
        // first.
        builder.setMaxSize(limit);
        return queryList(builder);
    }
}
