/*
 * Tracks access counts in tx_activity_access_log, in rows keyed by activity, date string and type.
 * insertActivityAccessLog creates a row and updateActivityAccessLog later raises its count. Reads
 * return the rows of chosen dates or the sums per activity.
 */
package com.ixtavan.tianxiao.dal.activity.dao.impl;

import com.ixtavan.tianxiao.dal.activity.dao.ActivityAccessLogDao;
import com.ixtavan.tianxiao.dal.activity.po.ActivityAccessLog;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.sqlbuilder.util.Expressions;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.stereotype.Repository;

@Repository
public class ActivityAccessLogDaoImpl extends JdbcTemplateDaoSupport<ActivityAccessLog> implements ActivityAccessLogDao {

    public ActivityAccessLogDaoImpl() {
        super(ActivityAccessLog.class);
    }

    @Override
    public void insertActivityAccessLog(ActivityAccessLog accessLog) {
        save(accessLog);
    }

    /**
     * Counts one more access on the activity's rows of that date.
     */
    @Override
    public void updateActivityAccessLog(Long activityId, String date) {
        // The update has no type condition, so every type's row for that date gains one. When no
        // row matches, nothing is written and no row is created.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("activityId", activityId);
        paramMap.put("date", date);
        getNamedJdbcTemplate().update("update yunying.tx_activity_access_log set count = count + 1 "
                + "where activity_id = :activityId and date = :date", paramMap);
    }

    @Override
    public List<ActivityAccessLog> selectActivityAccessLogByDate(List<String> date, Long activityId, int type) {
        // Dates are compared as stored strings, so they must use the same format as the inserted
        // rows.
        SingleSqlBuilder<ActivityAccessLog> builder = createSqlBuilder();
        builder.add(Expressions.in("date", date));
        builder.eq("activityId", activityId);
        builder.eq("type", type);
        return queryList(builder);
    }

    /**
     * Sums count over the dates; activities without rows are absent from the map.
     */
    @Override
    public Map<Long, Integer> selectTotalByActivityId(List<Long> activityIds, int type) {
        // The empty case returns an immutable map, unlike the HashMap returned otherwise.
        if (CollectionUtils.isEmpty(activityIds)) {
            return Collections.emptyMap();
        }
        Map<String, Object> paramMap = new HashMap<>();
        // NamedParameterJdbcTemplate expands the list into one placeholder per id inside in
        // (:activityIds).
        paramMap.put("activityIds", activityIds);
        paramMap.put("type", type);
        String sql = "select activity_id, sum(count) total from yunying.tx_activity_access_log "
                + "where activity_id in (:activityIds) and type = :type group by activity_id";
        final Map<Long, Integer> result = new HashMap<>();
        getNamedJdbcTemplate().query(sql, paramMap, new RowCallbackHandler() {
            @Override
            public void processRow(ResultSet rs) throws SQLException {
                // sum(count) is read as an int; for rows with counts 3 and 4 under one activity
                // and type, that activity maps to 7.
                result.put(rs.getLong("activity_id"), rs.getInt("total"));
            }
        });
        return result;
    }
}
