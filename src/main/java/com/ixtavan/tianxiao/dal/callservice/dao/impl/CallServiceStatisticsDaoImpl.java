/*
 * Answers call totals for one called party from callservice_statistics using hand-written
 * named-parameter SQL. There are three queries: one day's grouped row mapped into
 * CallServiceStatistics by column alias, a total over a period, and an all-time total. The period
 * and all-time totals share the SUM prefix and append their own conditions.
 */
package com.ixtavan.tianxiao.dal.callservice.dao.impl;

import com.ixtavan.tianxiao.dal.callservice.dao.CallServiceStatisticsDao;
import com.ixtavan.tianxiao.dal.callservice.po.CallServiceStatistics;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Repository;

/**
 * Sums call_count over a called party's rows; days are compared by date(), so times of day are
 * ignored and a period includes both its first and last day.
 */
@Repository
public class CallServiceStatisticsDaoImpl extends JdbcTemplateDaoSupport<CallServiceStatistics> implements CallServiceStatisticsDao {

    /**
     * Both totals start from this query and append more 'and' conditions. ifnull turns an empty
     * match into 0 rather than null, so the int unboxing never sees null.
     */
    private static final String SUM = "select ifnull(sum(call_count), 0) from yunying.callservice_statistics where called_party = :calledParty";

    public CallServiceStatisticsDaoImpl() {
        super(CallServiceStatistics.class);
    }

    @Override
    public CallServiceStatistics getStatistics(Long calledParty, Date date) {
        Map<String, Object> params = Maps.newHashMap();
        params.put("calledParty", calledParty);
        // BeanPropertyRowMapper uses the SQL aliases, which equal the entity's property names, to
        // fill calledParty, statDate and callCount; id stays unset.
        params.put("date", date);
        // Null when the party has no row that day.
        List<CallServiceStatistics> list = getNamedJdbcTemplate().query(
                "select called_party calledParty, date(stat_date) statDate, sum(call_count) callCount from yunying.callservice_statistics "
                        + "where called_party = :calledParty and date(stat_date) = date(:date) group by called_party, date(stat_date)",
                params, BeanPropertyRowMapper.newInstance(CallServiceStatistics.class));
        // Grouping on party and day yields at most one row, so get(0) holds that day's total.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public int getPeroidStatistics(Long calledParty, Date startDate, Date endDate) {
        Map<String, Object> params = Maps.newHashMap();
        params.put("calledParty", calledParty);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        return getNamedJdbcTemplate().queryForObject(
                SUM + " and date(stat_date) between date(:startDate) and date(:endDate)", params, Integer.class);
    }

    @Override
    public int getAllStatistics(Long calledParty) {
        // SUM binds only calledParty, so a singleton map is enough.
        return getNamedJdbcTemplate().queryForObject(SUM, Collections.singletonMap("calledParty", calledParty), Integer.class);
    }
}
