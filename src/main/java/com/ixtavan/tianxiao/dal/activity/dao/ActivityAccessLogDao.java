/*
 * Declares storage for per-activity access logs: insert a row, update by activity id and date
 * string, read rows for a list of dates, and totals per activity id filtered by a type.
 */
package com.ixtavan.tianxiao.dal.activity.dao;

import com.ixtavan.tianxiao.dal.activity.po.ActivityAccessLog;

import java.util.List;
import java.util.Map;

public interface ActivityAccessLogDao {

    void insertActivityAccessLog(ActivityAccessLog accessLog);

    void updateActivityAccessLog(Long activityId, String date);

    List<ActivityAccessLog> selectActivityAccessLogByDate(List<String> date, Long activityId, int type);

    Map<Long, Integer> selectTotalByActivityId(List<Long> activityIds, int type);

}
