/*
 * Reads and writes tx_activity_user rows, each a user's record for one activity and category,
 * through the support class's save, builder queries and hand-written SQL. Private helpers keep the
 * public methods thin. selectDairyCount serves both daily statistics methods, userBuilder turns
 * optional filters into conditions for both user lookups, and selectTotal serves both total
 * methods. Aggregate queries stream rows into a map through a RowCallbackHandler, so groups with
 * no rows are simply absent.
 */
package com.ixtavan.tianxiao.dal.activity.dao.draw.impl;

import com.ixtavan.tianxiao.dal.activity.dao.draw.ActivityUserDao;
import com.ixtavan.tianxiao.dal.activity.po.DairyCountStatistics;
import com.ixtavan.tianxiao.dal.activity.po.draw.ActivityUser;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.util.GenericsUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.stereotype.Repository;

@Repository
public class ActivityUserDaoImpl extends JdbcTemplateDaoSupport<ActivityUser> implements ActivityUserDao {

    public ActivityUserDaoImpl() {
        super(ActivityUser.class);
    }

    @Override
    public Long insertActivityUser(ActivityUser activityUser) {
        save(activityUser);
        return activityUser.getId();
    }

    @Override
    public List<DairyCountStatistics> selectDairyCountStatistics(long activityId, int category) {
        return selectDairyCount("count(*)", activityId, category);
    }

    @Override
    public List<DairyCountStatistics> selectDairyCountStatisticsWithSingle(long activityId, int category) {
        // ifnull maps a missing mobile or open_id to a placeholder so the row still counts, since
        // count(distinct a, b) skips rows where either value is null. For one day with rows (m1,
        // null), (m1, null) and (null, o1), count(*) gives 3 and this gives 2.
        return selectDairyCount("count(distinct ifnull(mobile, ''), ifnull(open_id, ''))", activityId, category);
    }

    private List<DairyCountStatistics> selectDairyCount(String count, long activityId, int category) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("activityId", activityId);
        paramMap.put("category", category);
        // The count argument is pasted into the SQL text, so only the fixed expressions from this
        // class go there. The date and count aliases match the DairyCountStatistics properties
        // that BeanPropertyRowMapper fills, giving one item per calendar day with rows, ordered by
        // day.
        String sql = "select date(create_time) date, " + count + " count from yunying.tx_activity_user "
                + "where activity_id = :activityId and category = :category group by date(create_time) order by date";
        return getNamedJdbcTemplate().query(sql, paramMap, new BeanPropertyRowMapper<>(DairyCountStatistics.class));
    }

    @Override
    public ActivityUser selectActivityUser(String mobile, String openId, long activityId, int category) {
        // Ascending id with a limit of one returns the earliest matching row. If mobile and openId
        // are both empty, any user of the activity and category matches.
        SingleSqlBuilder<ActivityUser> builder = userBuilder(mobile, openId, activityId, category);
        builder.asc("id");
        builder.setMaxSize(1);
        return uniqueResult(builder);
    }

    @Override
    public List<ActivityUser> selectActivityUsers(String mobile, String openId, Long activityId, Integer category) {
        SingleSqlBuilder<ActivityUser> builder = userBuilder(mobile, openId, activityId, category);
        builder.asc("id");
        return queryList(builder);
    }

    /**
     * Each filter is added only when given, so null arguments, and strings that notNullAndEmpty
     * rejects, widen the query; with all four missing it matches every row.
     */
    private SingleSqlBuilder<ActivityUser> userBuilder(String mobile, String openId, Long activityId, Integer category) {
        SingleSqlBuilder<ActivityUser> builder = createSqlBuilder();
        if (GenericsUtils.notNullAndEmpty(mobile)) {
            builder.eq("mobile", mobile);
        }
        if (GenericsUtils.notNullAndEmpty(openId)) {
            builder.eq("openId", openId);
        }
        if (activityId != null) {
            builder.eq("activityId", activityId);
        }
        if (category != null) {
            builder.eq("category", category);
        }
        return builder;
    }

    @Override
    public void updateActivityUserDoneCount(ActivityUser activityUser) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", activityUser.getId());
        paramMap.put("doneCount", activityUser.getDoneCount());
        getNamedJdbcTemplate().update("update yunying.tx_activity_user set done_count = :doneCount where id = :id", paramMap);
    }

    @Override
    public Map<Long, Integer> selectTotalByActivityId(List<Long> activityIds) {
        return selectTotal(activityIds, null);
    }

    @Override
    public Map<Long, Integer> selectTotalByActivityIdAndCategory(List<Long> activityIds, Integer category) {
        return selectTotal(activityIds, category);
    }

    private Map<Long, Integer> selectTotal(List<Long> activityIds, Integer category) {
        final Map<Long, Integer> result = new HashMap<>();
        // When notNullAndEmpty rejects the list, no query runs and the map stays empty.
        if (!GenericsUtils.notNullAndEmpty(activityIds)) {
            return result;
        }
        // Selects activityId plus count(id), read back under the labels activityId and count. For
        // ids [1, 2] where only activity 1 has three rows, the result is {1=3}.
        SingleSqlBuilder<ActivityUser> builder = createSqlBuilder("activityId");
        builder.count("id");
        builder.in("activityId", activityIds);
        if (category != null) {
            builder.eq("category", category);
        }
        builder.group("activityId");
        getNamedJdbcTemplate().query(builder.toSql(), builder.collectConditionValue(), new RowCallbackHandler() {
            @Override
            public void processRow(ResultSet rs) throws SQLException {
                result.put(rs.getLong("activityId"), rs.getInt("count"));
            }
        });
        return result;
    }

    @Override
    public Map<Long, Map<Long, Integer>> statisticalVotes(List<Long> activityIds, Integer categoryVote) {
        final Map<Long, Map<Long, Integer>> result = new HashMap<>();
        if (!GenericsUtils.notNullAndEmpty(activityIds)) {
            return result;
        }
        SingleSqlBuilder<ActivityUser> builder = createSqlBuilder("activityId", "optionId");
        builder.count("id");
        builder.in("activityId", activityIds);
        builder.eq("category", categoryVote);
        builder.group("activityId");
        builder.group("optionId");
        getNamedJdbcTemplate().query(builder.toSql(), builder.collectConditionValue(), new RowCallbackHandler() {
            @Override
            public void processRow(ResultSet rs) throws SQLException {
                Long activityId = rs.getLong("activityId");
                // The inner map is created on the first row of each activity; getLong turns a null
                // optionId into key 0.
                if (!result.containsKey(activityId)) {
                    result.put(activityId, new HashMap<Long, Integer>());
                }
                result.get(activityId).put(rs.getLong("optionId"), rs.getInt("count"));
            }
        });
        return result;
    }

}
