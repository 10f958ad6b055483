/*
 * Reads per-course stat rows of an organisation. Both queries start from the where helper, which
 * matches orgId against orgNumber and adds the extra conditions. One query then narrows to a
 * single course and the other ranks by pv.
 */
package com.ixtavan.tianxiao.dal.sync.dao.impl;

import com.ixtavan.tianxiao.dal.sync.dao.TxOrgCourseStatDao;
import com.ixtavan.tianxiao.dal.sync.po.TxOrgCourseStat;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class TxOrgCourseStatDaoImpl extends JdbcTemplateDaoSupport<TxOrgCourseStat> implements TxOrgCourseStatDao {

    public TxOrgCourseStatDaoImpl() {
        super(TxOrgCourseStat.class);
    }

    @Override
    public TxOrgCourseStat getOrgAndCourseNumber(Long orgId, Long objectId, String... whereStr) {
        SingleSqlBuilder<TxOrgCourseStat> builder = where(orgId, whereStr);
        // objectId is matched against courseNumber, and uniqueResult expects one row for the org
        // and course.
        builder.eq("courseNumber", objectId);
        return uniqueResult(builder);
    }

    /**
     * The org's five courses with the most pv, most first.
     */
    @Override
    public List<TxOrgCourseStat> listTop5ByOrg(Long orgId, String... whereStr) {
        SingleSqlBuilder<TxOrgCourseStat> builder = where(orgId, whereStr);
        builder.desc("pv");
        // Caps the rows at five after the descending pv sort, so ties at fifth place fall in no
        // set order.
        builder.setMaxSize(5);
        return queryList(builder);
    }

    private SingleSqlBuilder<TxOrgCourseStat> where(Long orgId, String... whereStr) {
        SingleSqlBuilder<TxOrgCourseStat> builder = createSqlBuilder();
        builder.eq("orgNumber", orgId);
        for (String where : whereStr) {
            builder.add((b, params) -> where);
        }
        return builder;
    }
}
