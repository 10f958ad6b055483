/*
 * Counts and looks up rows of the consult-user stat table for one organisation. Each method builds
 * a sqlbuilder query from property names. Methods that only need a number add count(id), then read
 * back the single value or row.
 */
package com.ixtavan.tianxiao.dal.sync.dao.impl;

import com.ixtavan.tianxiao.dal.sync.dao.TxConsultUserStatMonthDao;
import com.ixtavan.tianxiao.dal.sync.po.TxConsultUserStatMonth;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.Date;

import org.springframework.stereotype.Repository;

/**
 * Time ranges here are on createTime, both ends inclusive.
 */
@Repository
public class TxConsultUserStatMonthDaoImpl extends JdbcTemplateDaoSupport<TxConsultUserStatMonth> implements TxConsultUserStatMonthDao {

    public TxConsultUserStatMonthDaoImpl() {
        super(TxConsultUserStatMonth.class);
    }

    @Override
    public int countByOrgSource(Long orgId, int type, Date start, Date end) {
        SingleSqlBuilder<TxConsultUserStatMonth> builder = createSqlBuilder();
        builder.count("id");
        builder.eq("orgId", orgId);
        builder.eq("type", type);
        builder.between("createTime", start, end);
        // A count query always returns one row, 0 when nothing matches, so the Integer unboxes
        // into the int result.
        return queryForObject(builder, Integer.class);
    }

    @Override
    public int countByOrgConsultStatus(Long orgId, int type, int status) {
        SingleSqlBuilder<TxConsultUserStatMonth> builder = createSqlBuilder();
        builder.count("id");
        builder.eq("orgId", orgId);
        builder.eq("type", type);
        builder.eq("status", status);
        return queryForObject(builder, Integer.class);
    }

    @Override
    public int countByTime(long orgId, Date start, Date end) {
        SingleSqlBuilder<TxConsultUserStatMonth> builder = createSqlBuilder();
        builder.count("id");
        builder.eq("orgId", orgId);
        builder.between("createTime", start, end);
        return queryForObject(builder, Integer.class);
    }

    @Override
    public TxConsultUserStatMonth getTxConsultStatByQuery(long orgId, long studentId, long userId, int type, Date start, Date end) {
        SingleSqlBuilder<TxConsultUserStatMonth> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        builder.eq("studentId", studentId);
        builder.eq("userId", userId);
        builder.eq("type", type);
        builder.between("createTime", start, end);
        // Expects org, student, user, type and range together to pick out at most one row.
        return uniqueResult(builder);
    }
}
