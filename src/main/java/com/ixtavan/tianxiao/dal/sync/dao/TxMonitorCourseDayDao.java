/*
 * Declares the per-course daily monitor query alongside CommonDao's generic operations.
 */
package com.ixtavan.tianxiao.dal.sync.dao;

import com.ixtavan.tianxiao.dal.sync.po.TxMonitorCourseDay;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Date;
import java.util.List;

/**
 * 维度：课程，天
 */
public interface TxMonitorCourseDayDao extends CommonDao<TxMonitorCourseDay>{

    /**
     * whereStr is varargs, so callers may pass no extra conditions.
     */
    List<TxMonitorCourseDay> top5CourseDay(Long orgId, Date startTime, Date endTime, String... whereStr);

}
