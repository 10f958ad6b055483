/*
 * Declares queries over today's minute-level monitor rows: rolling them up into org, type and
 * course daily records, fetching one row by org, type, object and course number, checking
 * existence, listing ids and counting today's page views. Every method ends with optional where
 * fragments passed as varargs.
 */
package com.ixtavan.tianxiao.dal.sync.dao;

import com.ixtavan.tianxiao.dal.sync.po.TxMonitorCourseDay;
import com.ixtavan.tianxiao.dal.sync.po.TxMonitorOrgDay;
import com.ixtavan.tianxiao.dal.sync.po.TxMonitorTodayMin;
import com.ixtavan.tianxiao.dal.sync.po.TxMonitorTypeDay;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;

public interface TxMonitorTodayMinDao extends CommonDao<TxMonitorTodayMin>{

    List<TxMonitorOrgDay> group2OrgDay(Long orgId, String... whereStr);

    List<TxMonitorTypeDay> group2TypeDay(Long orgId, String... whereStr);

    List<TxMonitorCourseDay> group2CourseDay(Long orgId, List<Integer> typeList, String... whereStr);

    /**
     * Returns a single row, not a list, for the given org, type, object and course number.
     */
    TxMonitorTodayMin getByKey(Long orgId, int type, Long objectId, Long courseNumber, String... whereStr);

    /**
     * 检查机构下指定记录是否存在
     */
    boolean checkByOrgUser(Long orgId, Long courseNumber, List<Integer> num, String... whereStr);

    List<Long> queryForIds(String... whereStr);

    /**
     * 今日访问量
     * @param orgId
     * @param whereStr
     * @return
     */
    int countPvToday(long orgId, String... whereStr);

}
