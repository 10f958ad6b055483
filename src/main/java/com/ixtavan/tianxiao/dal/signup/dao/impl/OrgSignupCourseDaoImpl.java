/*
 * Reads and writes rows that tie a signup purchase to an org course. One query finds purchase ids
 * by course and creation time. The others load course rows for one purchase id or for many, and
 * the many-id form goes through ListBatchQueryTemplate. Writes choose between update and save by
 * looking at the id.
 */
package com.ixtavan.tianxiao.dal.signup.dao.impl;

import com.ixtavan.tianxiao.dal.signup.dao.OrgSignupCourseDao;
import com.ixtavan.tianxiao.dal.signup.po.OrgSignupCourse;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.util.query.BatchQueryCallback;
import com.ixtavan.tianxiao.util.query.ListBatchQueryTemplate;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Repository;

@Repository
public class OrgSignupCourseDaoImpl extends JdbcTemplateDaoSupport<OrgSignupCourse> implements OrgSignupCourseDao {

    public OrgSignupCourseDaoImpl() {
        super(OrgSignupCourse.class);
    }

    /**
     * Distinct purchase ids of the orders holding any of the courses, created within the bounds
     * (inclusive; a null bound is open).
     */
    @Override
    public List<Long> searchPurchaseIdByCourseId(Collection<Long> courseIds, Date startTime, Date endTime) {
        if (CollectionUtils.isEmpty(courseIds)) {
            return Collections.emptyList();
        }
        // Only signupPurchaseId is selected and grouped on, so each purchase id appears once even
        // when it holds several of the courses; rows (purchase 7, course 1) and (purchase 7,
        // course 2) give [7].
        SingleSqlBuilder<OrgSignupCourse> builder = createSqlBuilder("signupPurchaseId");
        builder.in("orgCourseId", courseIds);
        if (startTime != null) {
            builder.ge("createTime", startTime);
        }
        if (endTime != null) {
            builder.le("createTime", endTime);
        }
        builder.group("signupPurchaseId");
        return queryForList(builder, Long.class);
    }

    @Override
    public List<OrgSignupCourse> loadByPurchaseIds(Collection<Long> purchaseIds, final String... queryProps) {
        if (CollectionUtils.isEmpty(purchaseIds)) {
            return Collections.emptyList();
        }
        // ListBatchQueryTemplate hands doQuery a collection of the ids, and doQuery builds an in
        // filter from it. queryProps is final so the anonymous callback can read it.
        return new ListBatchQueryTemplate<Long, OrgSignupCourse>().batchQuery(purchaseIds,
                new BatchQueryCallback<Long, List<OrgSignupCourse>>() {
                    @Override
                    public List<OrgSignupCourse> doQuery(Collection<Long> querySet) {
                        SingleSqlBuilder<OrgSignupCourse> builder = createSqlBuilder(queryProps);
                        builder.in("signupPurchaseId", querySet);
                        return queryList(builder);
                    }
                });
    }

    @Override
    public void saveOrUpdateSignupCourse(OrgSignupCourse signupCourse) {
        // The id must be non-null because it is unboxed for the comparison. A positive id is
        // treated as an existing row and updated; zero or negative is saved as new.
        if (signupCourse.getId() > 0) {
            update(signupCourse);
        } else {
            save(signupCourse);
        }
    }

    @Override
    public void saveSignupCourses(List<OrgSignupCourse> signupCourses) {
        // Saves one row per call with no batching; an empty list does nothing.
        for (OrgSignupCourse signupCourse : signupCourses) {
            save(signupCourse);
        }
    }

    @Override
    public List<OrgSignupCourse> loadByPurchaseId(Long purchaseId, String... queryProps) {
        // Matches a single id with eq, with no empty guard as in loadByPurchaseIds.
        SingleSqlBuilder<OrgSignupCourse> builder = createSqlBuilder(queryProps);
        builder.eq("signupPurchaseId", purchaseId);
        return queryList(builder);
    }
}
