/*
 * Reads the minute-level table yunying.tx_monitor_today_min for one organisation. The group2
 * methods share the private group helper, which writes raw aggregate SQL and differs only in the
 * select keys, the group keys and an optional page-type list. Lookups and the existence check
 * start from the where helper, which seeds a sqlbuilder with orgNumber and the extra conditions.
 * queryForIds and countPvToday list ids and total today's pv.
 */
package com.ixtavan.tianxiao.dal.sync.dao.impl;

import com.ixtavan.tianxiao.dal.sync.dao.TxMonitorTodayMinDao;
import com.ixtavan.tianxiao.dal.sync.po.TxMonitorCourseDay;
import com.ixtavan.tianxiao.dal.sync.po.TxMonitorOrgDay;
import com.ixtavan.tianxiao.dal.sync.po.TxMonitorTodayMin;
import com.ixtavan.tianxiao.dal.sync.po.TxMonitorTypeDay;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.util.date.DateUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Repository;

/**
 * The group2 methods add the org's minute rows up per day (mdate is the day): pv is the sum of
 * pv, uv the number of distinct users.
 */
@Repository
public class TxMonitorTodayMinDaoImpl extends JdbcTemplateDaoSupport<TxMonitorTodayMin> implements TxMonitorTodayMinDao {

    public TxMonitorTodayMinDaoImpl() {
        super(TxMonitorTodayMin.class);
    }

    @Override
    public List<TxMonitorOrgDay> group2OrgDay(Long orgId, String... whereStr) {
        // Passes no type list, giving one row per day with org_number, mdate, pv and uv.
        return group(TxMonitorOrgDay.class, "org_number", "org_number", orgId, null, whereStr);
    }

    @Override
    public List<TxMonitorTypeDay> group2TypeDay(Long orgId, String... whereStr) {
        // Adds page_type to the grouping, giving one row per page type per day.
        return group(TxMonitorTypeDay.class, "org_number, page_type", "org_number, page_type", orgId, null, whereStr);
    }

    /**
     * Per course (typeNumber), of the page types in typeList (all when it is empty).
     */
    @Override
    public List<TxMonitorCourseDay> group2CourseDay(Long orgId, List<Integer> typeList, String... whereStr) {
        // keys relabels type_number as course_number to match the TxMonitorCourseDay property,
        // while groupKeys names the plain columns.
        return group(TxMonitorCourseDay.class, "org_number, page_type, type_number course_number",
                "org_number, page_type, type_number", orgId, typeList, whereStr);
    }

    private <E> List<E> group(Class<E> type, String keys, String groupKeys, Long orgId, List<Integer> typeList,
            String... whereStr) {
        StringBuilder sql = new StringBuilder("select ").append(keys)
                .append(", date(mdate) mdate, sum(pv) pv, count(distinct user_number) uv from yunying.tx_monitor_today_min where org_number = :orgId");
        Map<String, Object> params = new HashMap<>();
        params.put("orgId", orgId);
        // A null or empty typeList adds no page-type condition, which callers passing null rely
        // on.
        if (CollectionUtils.isNotEmpty(typeList)) {
            sql.append(" and page_type in (:typeList)");
            // NamedParameterJdbcTemplate expands a list bound to in (:typeList) into one
            // placeholder per element, so [1, 3] becomes in (?, ?).
            params.put("typeList", typeList);
        }
        for (String where : whereStr) {
            sql.append(" and ").append(where);
        }
        // Grouping on date(mdate) folds the minute rows of one day together. Two rows of the same
        // day from one user, with pv 3 and 4, give pv 7 and uv 1.
        sql.append(" group by ").append(groupKeys).append(", date(mdate)");
        return getNamedJdbcTemplate().query(sql.toString(), params, new BeanPropertyRowMapper<>(type));
    }

    /**
     * The row of the key orgNumber#pageType#userNumber#typeNumber: objectId is the user number and
     * courseNumber the type number.
     */
    @Override
    public TxMonitorTodayMin getByKey(Long orgId, int type, Long objectId, Long courseNumber, String... whereStr) {
        SingleSqlBuilder<TxMonitorTodayMin> builder = where(orgId, whereStr);
        builder.eq("pageType", type);
        builder.eq("userNumber", objectId);
        builder.eq("typeNumber", courseNumber);
        return uniqueResult(builder);
    }

    /**
     * Whether the org has a row for the course (typeNumber) under one of the page types in num
     * (any page type when num is empty).
     */
    @Override
    public boolean checkByOrgUser(Long orgId, Long courseNumber, List<Integer> num, String... whereStr) {
        SingleSqlBuilder<TxMonitorTodayMin> builder = where(orgId, whereStr);
        builder.count("id");
        builder.eq("typeNumber", courseNumber);
        builder.in("pageType", num);
        // The count is unboxed, and any value above zero means true.
        return queryForObject(builder, Integer.class) > 0;
    }

    @Override
    public List<Long> queryForIds(String... whereStr) {
        // Selects only id, with no org filter, so the conditions in whereStr alone decide the
        // rows.
        SingleSqlBuilder<TxMonitorTodayMin> builder = createSqlBuilder("id");
        for (String where : whereStr) {
            builder.add((b, params) -> where);
        }
        return queryForList(builder, Long.class);
    }

    @Override
    public int countPvToday(long orgId, String... whereStr) {
        StringBuilder sql = new StringBuilder(
                "select ifnull(sum(pv), 0) from yunying.tx_monitor_today_min where org_number = :orgId and mdate >= :today");
        for (String where : whereStr) {
            sql.append(" and ").append(where);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orgId", orgId);
        // The lower bound on mdate is whatever DateUtil.getDayDiff(0) returns; rows from that
        // point on are summed.
        params.put("today", DateUtil.getDayDiff(0));
        return getNamedJdbcTemplate().queryForObject(sql.toString(), params, Integer.class);
    }

    /**
     * Shared start for getByKey and checkByOrgUser. Each caller adds its own conditions to the
     * returned builder.
     */
    private SingleSqlBuilder<TxMonitorTodayMin> where(Long orgId, String... whereStr) {
        SingleSqlBuilder<TxMonitorTodayMin> builder = createSqlBuilder();
        builder.eq("orgNumber", orgId);
        for (String where : whereStr) {
            builder.add((b, params) -> where);
        }
        return builder;
    }
}
