/*
 * Runs a hand-written aggregate over yunying.tx_monitor_course_day and maps each result row into
 * TxMonitorCourseDay by matching column labels to bean properties.
 */
package com.ixtavan.tianxiao.dal.sync.dao.impl;

import com.ixtavan.tianxiao.dal.sync.dao.TxMonitorCourseDayDao;
import com.ixtavan.tianxiao.dal.sync.po.TxMonitorCourseDay;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Repository;

@Repository
public class TxMonitorCourseDayDaoImpl extends JdbcTemplateDaoSupport<TxMonitorCourseDay> implements TxMonitorCourseDayDao {

    public TxMonitorCourseDayDaoImpl() {
        super(TxMonitorCourseDay.class);
    }

    /**
     * The five courses of the org with the most pv over the days from startTime to endTime
     * (inclusive), their pv and uv summed over those days and page types, most pv first.
     */
    @Override
    public List<TxMonitorCourseDay> top5CourseDay(Long orgId, Date startTime, Date endTime, String... whereStr) {
        // orgId is matched against org_number. max(course_name) picks one name per course, so the
        // grouped row has a single value even when the names differ across days.
        StringBuilder sql = new StringBuilder("select org_number, course_number, max(course_name) course_name, sum(pv) pv, sum(uv) uv"
                + " from yunying.tx_monitor_course_day where org_number = :orgId and mdate >= :startTime and mdate <= :endTime");
        // Each extra string is appended verbatim after "and" and before "group by", so it filters
        // day rows and must be valid SQL over this table's columns.
        for (String where : whereStr) {
            sql.append(" and ").append(where);
        }
        sql.append(" group by org_number, course_number order by pv desc limit 5");
        Map<String, Object> params = new HashMap<>();
        params.put("orgId", orgId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // BeanPropertyRowMapper fills properties from the labels org_number, course_number,
        // course_name, pv and uv.
        return getNamedJdbcTemplate().query(sql.toString(), params, new BeanPropertyRowMapper<>(TxMonitorCourseDay.class));
    }

}
