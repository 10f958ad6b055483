/*
 * Stores and reads draw activities through the generic JDBC base class bound to DrawInfo. Add and
 * update hand the entity straight to the inherited save and update. The detail lookup builds a
 * filter with the inherited SQL builder and keeps the first match. Listing bypasses the builder
 * and runs hand-written named-parameter SQL, choosing a keyset query after a last id or a plain
 * offset query, then maps each row into a DrawInfo by column name.
 */
package com.ixtavan.tianxiao.dal.activity.dao.draw.impl;

import com.ixtavan.tianxiao.dal.activity.dao.draw.DrawActivityDao;
import com.ixtavan.tianxiao.dal.activity.po.draw.DrawInfo;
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

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.stereotype.Repository;

@Repository
public class DrawActivityDaoImpl extends JdbcTemplateDaoSupport<DrawInfo> implements DrawActivityDao {

    /**
     * Binds the base class to DrawInfo, the type the inherited save, update, builder and queryList
     * calls handle.
     */
    public DrawActivityDaoImpl() {
        super(DrawInfo.class);
    }

    @Override
    public Long addDrawActivity(DrawInfo di) {
        // Returns whatever activityId di holds once save returns; nothing in this method sets it.
        save(di);
        return di.getActivityId();
    }

    @Override
    public void updateDrawActivity(DrawInfo di) {
        update(di);
    }

    @Override
    public DrawInfo getDrawInfoDetail(Long activityId, Long orgId) {
        if (activityId == null) {
            return null;
        }
        SingleSqlBuilder<DrawInfo> builder = createSqlBuilder();
        builder.eq("activityId", activityId);
        // Without an organisation id the lookup matches on activity id alone, across every
        // organisation.
        if (orgId != null) {
            builder.eq("orgId", orgId);
        }
        List<DrawInfo> list = queryList(builder);
        // Several matches still yield just the first row; no match yields null.
        if (GenericsUtils.notNullAndEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public List<DrawInfo> listDrawActivity(Integer status, Long lastId, Long orgId, PageDto pageDto) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", lastId);
        // A null orgId makes org_id = :orgId unknown for every row in SQL, so the list comes back
        // empty.
        paramMap.put("orgId", orgId);
        paramMap.put("status", status);
        // Offset is (pageNum - 1) * pageSize, so page 1 of size 10 starts at 0 and page 3 starts
        // at 20.
        paramMap.put("firstIndex", (pageDto.getPageNum() - 1) * pageDto.getPageSize());
        // With a last id the offset is still applied after the keyset cut, so both narrow the
        // result.
        paramMap.put("pageSize", pageDto.getPageSize());
        // Keyset query that returns rows strictly after the lastId row in update_time desc, id
        // desc order, where equal update_time falls back to the lower id. If no row has that id,
        // the derived table is empty and nothing comes back. A null status lists every status.
        String sql = "select * from yunying.tx_draw_info o1, (select update_time from yunying.tx_draw_info where id = :id) o2  where o1.org_id =:orgId  "
                + "and (:status is null or o1.status = :status) "
                + "and (o1.update_time < o2.update_time or (o1.update_time = o2.update_time and o1.id < :id))  "
                + "order by o1.update_time desc,o1.id desc limit :firstIndex,:pageSize";
        // No last id, or 0, switches to a plain offset query over the organisation's rows; id is
        // then dropped from the parameters because this SQL has no :id placeholder.
        if (lastId == null || lastId.longValue() == 0) {
            sql = "select * from yunying.tx_draw_info where org_id = :orgId and (:status is null or status = :status) order by update_time desc , id desc limit :firstIndex,:pageSize ";
            paramMap.remove("id");
        }
        // The extractor walks every row into a new list, which is empty rather than null when
        // nothing matches.
        return getNamedJdbcTemplate().query(sql, paramMap, new ResultSetExtractor<List<DrawInfo>>() {
            @Override
            public List<DrawInfo> extractData(ResultSet rs) throws SQLException, DataAccessException {
                List<DrawInfo> activitys = new ArrayList<DrawInfo>();
                while (rs.next()) {
                    activitys.add(toActivity(rs));
                }
                return activitys;
            }

            // Maps columns by name, putting the id column into activityId; JDBC getInt and getLong
            // turn SQL NULL into 0 for org_id, status, ad_status, count_limit and both template
            // ids.
            private DrawInfo toActivity(ResultSet rs) throws SQLException {
                DrawInfo activity = new DrawInfo();
                activity.setActivityId(rs.getLong("id"));
                activity.setContent(rs.getString("content"));
                activity.setName(rs.getString("name"));
                activity.setCreateTime(rs.getTimestamp("create_time"));
                activity.setUpdateTime(rs.getTimestamp("update_time"));
                activity.setStartTime(rs.getTimestamp("start_time"));
                activity.setEndTime(rs.getTimestamp("end_time"));
                activity.setOrgId(rs.getLong("org_id"));
                activity.setStatus(rs.getInt("status"));
                activity.setAdStatus(rs.getInt("ad_status"));
                activity.setAdUrl(rs.getString("ad_url"));
                activity.setSlogan(rs.getString("slogan"));
                activity.setCountLimit(rs.getInt("count_limit"));
                activity.setIntroduction(rs.getString("introduction"));
                activity.setTemplateId(rs.getInt("template_id"));
                activity.setTemplateTypeId(rs.getInt("template_type_id"));
                return activity;
            }
        });
    }

}
