/*
 * Keeps tx_winner rows, one per prize won in an activity. Inserts go through save, and the
 * check-in update binds the winner's own properties. Reads either page winners newest first or
 * group them into counts per redIndex or per activity.
 */
package com.ixtavan.tianxiao.dal.activity.dao.draw.impl;

import com.ixtavan.tianxiao.dal.activity.dao.draw.WinnerDao;
import com.ixtavan.tianxiao.dal.activity.dto.PageInfo;
import com.ixtavan.tianxiao.dal.activity.po.draw.Winner;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.util.GenericsUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.stereotype.Repository;

@Repository
public class WinnerDaoImpl extends JdbcTemplateDaoSupport<Winner> implements WinnerDao {

    public WinnerDaoImpl() {
        super(Winner.class);
    }

    @Override
    public Long insertWinner(Winner winner) {
        save(winner);
        return winner.getId();
    }

    @Override
    public List<Winner> selectWinnerListByPage(long activityId, PageInfo info) {
        // info must not be null. Paging is by key: with lastId 50 only ids 49 and below are read,
        // highest first, and then the page from getPageDto is applied. A lastId of null or 0
        // starts at the newest row.
        SingleSqlBuilder<Winner> builder = createSqlBuilder();
        builder.eq("activityId", activityId);
        if (info.getLastId() != null && info.getLastId() != 0) {
            builder.lt("id", info.getLastId());
        }
        builder.desc("id");
        builder.setPage(info.getPageDto());
        return queryList(builder);
    }

    @Override
    public void updateCheckInInfo(Winner winner) {
        // BeanPropertySqlParameterSource binds checkInStatus, checkInTime and id from the winner's
        // getters, so all three must be set.
        getNamedJdbcTemplate().update("update yunying.tx_winner set check_in_status = :checkInStatus, check_in_time = :checkInTime where id = :id",
                new BeanPropertySqlParameterSource(winner));
    }

    @Override
    public Winner selectWinnerById(Long userId) {
        // Matches on userId, not on the row id, and returns that user's newest winner row across
        // all activities.
        SingleSqlBuilder<Winner> builder = createSqlBuilder();
        builder.eq("userId", userId);
        builder.desc("id");
        builder.setMaxSize(1);
        return uniqueResult(builder);
    }

    @Override
    public Map<Integer, Integer> selectPrizesByDate(long activityId, Date start, Date end) {
        // Counts winners per redIndex whose createTime lies between start and end, both ends
        // included as SQL between does. redIndex values with no winners are absent from the map.
        SingleSqlBuilder<Winner> builder = createSqlBuilder("redIndex");
        builder.count("id");
        builder.eq("activityId", activityId);
        builder.between("createTime", start, end);
        builder.group("redIndex");
        final Map<Integer, Integer> result = new HashMap<>();
        getNamedJdbcTemplate().query(builder.toSql(), builder.collectConditionValue(), new RowCallbackHandler() {
            @Override
            public void processRow(ResultSet rs) throws SQLException {
                result.put(rs.getInt("redIndex"), rs.getInt("count"));
            }
        });
        return result;
    }

    @Override
    public Map<Long, Integer> selectTotalByActivityId(List<Long> activityIds) {
        final Map<Long, Integer> result = new HashMap<>();
        // When notNullAndEmpty rejects the list, the empty map is returned without a query;
        // otherwise each activity with winners maps to its count.
        if (!GenericsUtils.notNullAndEmpty(activityIds)) {
            return result;
        }
        SingleSqlBuilder<Winner> builder = createSqlBuilder("activityId");
        builder.count("id");
        builder.in("activityId", activityIds);
        builder.group("activityId");
        getNamedJdbcTemplate().query(builder.toSql(), builder.collectConditionValue(), new RowCallbackHandler() {
            @Override
            public void processRow(ResultSet rs) throws SQLException {
                result.put(rs.getLong("activityId"), rs.getInt("count"));
            }
        });
        return result;
    }

}
