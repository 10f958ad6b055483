/*
 * Reads OrgStuAdOpRecord rows. Every query takes a fresh SingleSqlBuilder from the support base
 * class, adds equality or IN conditions on mapped property names, and runs it once through
 * queryList or uniqueResult. The class keeps no state of its own.
 */
package com.ixtavan.tianxiao.dal.advisory.dao.impl;

import com.ixtavan.tianxiao.dal.advisory.dao.OrgStuAdOpRecordDao;
import com.ixtavan.tianxiao.dal.advisory.po.OrgStuAdOpRecord;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Repository;

/**
 * Records are looked up by the advisory they belong to (advisoryId).
 */
@Repository
public class OrgStuAdOpRecordDaoImpl extends JdbcTemplateDaoSupport<OrgStuAdOpRecord> implements OrgStuAdOpRecordDao {

    public OrgStuAdOpRecordDaoImpl() {
        super(OrgStuAdOpRecord.class);
    }

    @Override
    public List<OrgStuAdOpRecord> query(Collection<Long> ids) {
        // The builder drops an empty IN, so no ids must return at once rather than every record.
        if (CollectionUtils.isEmpty(ids)) {
            return Collections.emptyList();
        }
        SingleSqlBuilder<OrgStuAdOpRecord> builder = createSqlBuilder();
        builder.in("advisoryId", ids);
        return queryList(builder);
    }

    @Override
    public List<OrgStuAdOpRecord> query(Long id) {
        SingleSqlBuilder<OrgStuAdOpRecord> builder = createSqlBuilder();
        builder.eq("advisoryId", id);
        return queryList(builder);
    }

    /**
     * The status condition is always added, with no null check like the ones in the advisory DAO's
     * filter.
     */
    @Override
    public List<OrgStuAdOpRecord> query(Long id, Integer status) {
        SingleSqlBuilder<OrgStuAdOpRecord> builder = createSqlBuilder();
        builder.eq("advisoryId", id);
        builder.eq("status", status);
        return queryList(builder);
    }

    /**
     * Uses uniqueResult, so each callId is expected to match at most one record; what happens on
     * none or several is left to the builder.
     */
    @Override
    public OrgStuAdOpRecord getRecourdByCallId(Long callId) {
        SingleSqlBuilder<OrgStuAdOpRecord> builder = createSqlBuilder();
        builder.eq("callId", callId);
        return uniqueResult(builder);
    }
}
