/*
 * Declares course statistics lookups: one row by org and course, and a short ranked list per org.
 */
package com.ixtavan.tianxiao.dal.sync.dao;

import com.ixtavan.tianxiao.dal.sync.po.TxOrgCourseStat;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;

/**
 * 课程统计表
 */
public interface TxOrgCourseStatDao extends CommonDao<TxOrgCourseStat> {
    /**
     * 通过机构id和课程id 获取统计信息
     * @param orgId
     * @param objectId
     * @param whereStr
     * @return
     */
    TxOrgCourseStat getOrgAndCourseNumber(Long orgId, Long objectId, String... whereStr);

    /**
     * Returns a list scoped only by org plus optional where fragments.
     */
    List<TxOrgCourseStat> listTop5ByOrg(Long orgId, String... whereStr);
}
