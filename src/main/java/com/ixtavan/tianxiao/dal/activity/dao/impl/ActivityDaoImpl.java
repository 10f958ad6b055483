/*
 * Reads and writes activity rows through the generic JDBC support base. Single-row lookups build a
 * SingleSqlBuilder with equality filters and take the first or unique match, while saves and
 * updates go straight to the base. The listing instead runs hand-written SQL on
 * yunying.org_blackboard_info through the named-parameter template, filtered by organization, the
 * NOTICE board type and c_type 9, and sorted newest first by update time then id. Paging there
 * combines an offset taken from the page number with an optional cursor on the last id seen.
 */
package com.ixtavan.tianxiao.dal.activity.dao.impl;

import com.ixtavan.tianxiao.dal.activity.dao.ActivityDao;
import com.ixtavan.tianxiao.dal.activity.po.Activity;
import com.ixtavan.tianxiao.enums.BlackBoardType;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.util.GenericsUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.stereotype.Repository;

@Repository
public class ActivityDaoImpl extends JdbcTemplateDaoSupport<Activity> implements ActivityDao {
    private static final Logger logger = LoggerFactory.getLogger(ActivityDaoImpl.class);

    public ActivityDaoImpl() {
        super(Activity.class);
    }


    /**
     * Returns the id read back from the same object after save, so the caller gets whatever id the
     * entity holds once the base has stored it.
     */
    @Override
    public Long saveActivity(Activity activity) {
        save(activity);
        return activity.getId();
    }


    @Override
    public Activity getActivityById(Long activityId) {
        // A null id returns null at once, without building or running a query.
        if (activityId == null) {
            return null;
        }
        SingleSqlBuilder<Activity> singleSqlBuilder = createSqlBuilder();

        singleSqlBuilder.eq("id", activityId);

        List<Activity> datum = queryList(singleSqlBuilder);

        // Only the first row is used; a null or empty result list gives null.
        if (GenericsUtils.notNullAndEmpty(datum)) {
            return datum.get(0);
        }
        return null;
    }


    @Override
    public Activity getActivityByIdAndOrgId(Long activityId, Long orgId) {
        // Both ids are required here: if either is null the method returns null instead of
        // querying without that filter.
        if (activityId == null || orgId == null) {
            return null;
        }
        SingleSqlBuilder<Activity> singleSqlBuilder = createSqlBuilder();

        singleSqlBuilder
                .eq("id", activityId)
                .eq("orgId", orgId);

        List<Activity> datum = queryList(singleSqlBuilder);

        if (GenericsUtils.notNullAndEmpty(datum)) {
            return datum.get(0);
        }

        return null;
    }

    @Override
    public void update(Activity activity) {
        super.update(activity);
    }


    /**
     * pageDto must not be null and its page number starts at 1: firstIndex = (pageNum - 1) *
     * pageSize, so page 3 of size 10 skips 30 rows. When lastId is given, that offset is applied
     * after the cursor filter.
     */
    @Override
    public List<Activity> listActivities(Integer status, Long lastId,
                                         Integer orgId, PageDto pageDto) {
        Map<String, Object> paramMap = new HashMap<String, Object>();

        paramMap.put("id", lastId);
        paramMap.put("orgId", orgId);

        paramMap.put("firstIndex", (pageDto.getPageNum() - 1) * pageDto.getPageSize());
        paramMap.put("pageSize", pageDto.getPageSize());
        paramMap.put("bType", BlackBoardType.NOTICE.getType());
        paramMap.put("cType", 9);

        // In the cursor query, o2 holds the update time of the row with the last id. A row
        // qualifies if it comes strictly after that row in (update_time desc, id desc) order: it
        // has an older update time, or the same time and a smaller id. If no row has that id, o2
        // is empty and the join returns nothing.
        String sql = "select * from yunying.org_blackboard_info o1, (select update_time from yunying.org_blackboard_info where id = :id) o2 "
                + " where bb_type = :bType and c_type=:cType and o1.org_id =:orgId "
                + " and (o1.update_time < o2.update_time or (o1.update_time = o2.update_time and o1.id < :id)) "
                + " order by o1.update_time desc,o1.id desc limit :firstIndex,:pageSize";

        // With no cursor (null or 0) the plain query is used, and the id parameter it does not
        // reference is dropped from the map.
        if (lastId == null || lastId == 0) {

            sql = "select * from yunying.org_blackboard_info where bb_type = :bType and c_type=:cType and org_id = :orgId "
                    + " order by update_time desc , id desc limit :firstIndex,:pageSize ";
            paramMap.remove("id");
        }

        return getNamedJdbcTemplate().query(sql, paramMap, new ResultSetExtractor<List<Activity>>() {

            @Override
            public List<Activity> extractData(ResultSet rs) throws SQLException, DataAccessException {
                List<Activity> activitys = new ArrayList<Activity>();
                while (rs.next()) {
                    activitys.add(toActivity(rs));
                }
                return activitys;
            }

            private Activity toActivity(ResultSet rs) throws SQLException {
                Activity activity = new Activity();
                activity.setId(rs.getLong("id"));
                activity.setContent(rs.getString("content"));
                activity.setBbType(rs.getInt("bb_type"));
                activity.setCreateTime(rs.getString("create_time"));
                activity.setcType(rs.getInt("c_type"));
                activity.setTitle(rs.getString("title"));
                activity.setUpdateTime(rs.getString("update_time"));
                activity.setOrgId(rs.getInt("org_id"));
                activity.setSwitcher(rs.getInt("switcher"));
                activity.setSupportNum(rs.getInt("support_num"));
                activity.setQrUrl(rs.getString("qr_url"));
                activity.setIsdel(rs.getInt("isdel"));
                activity.setrType(rs.getInt("r_type"));
                return activity;
            }

        });
    }

    /**
     * Unlike the Long overload, a null orgId is allowed here and filters by id only. The result
     * comes from the base's uniqueResult instead of the first element of a list.
     */
    @Override
    public Activity getActivityByIdAndOrgId(Long id, Integer orgId) {
        SingleSqlBuilder<Activity> builder = createSqlBuilder();
        builder.eq("id", id);
        if (orgId != null) {
            builder.eq("orgId", orgId);
        }
        return uniqueResult(builder);
    }
}
