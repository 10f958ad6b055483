/*
 * Reads and deletes an org's recommended courses in org_recommend_course. It covers the list in
 * display order, the single entry for an org, course and type, a count, and the largest
 * display_order left after excluding some ids. Builder queries use property names; the delete and
 * the max query use raw SQL on column names, bound from a bean or from a map.
 */
package com.ixtavan.tianxiao.dal.course.dao.impl;

import com.ixtavan.tianxiao.dal.course.dao.OrgRecommendCourseDao;
import com.ixtavan.tianxiao.dal.course.po.OrgRecommendCourse;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.stereotype.Repository;

@Repository
public class OrgRecommendCourseDaoImpl extends JdbcTemplateDaoSupport<OrgRecommendCourse> implements OrgRecommendCourseDao {

    public OrgRecommendCourseDaoImpl() {
        super(OrgRecommendCourse.class);
    }

    @Override
    public List<OrgRecommendCourse> getRecommendCourseList(Integer orgId) {
        SingleSqlBuilder<OrgRecommendCourse> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        builder.asc("displayOrder");
        return queryList(builder);
    }

    @Override
    public OrgRecommendCourse getOrgRecommendCourse(Integer orgId, Long courseId, Integer type) {
        SingleSqlBuilder<OrgRecommendCourse> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        builder.eq("courseId", courseId);
        builder.eq("type", type);
        // Org, course and type together are expected to name one entry; the delete matches on the
        // same three columns.
        return uniqueResult(builder);
    }

    @Override
    public void removeRecommendCourse(OrgRecommendCourse recommendCourse) {
        // Deletes by the org, course and type of the given course, whatever its id.
        getNamedJdbcTemplate().update(
                "delete from yunying.org_recommend_course where org_id = :orgId and course_id = :courseId and type = :type",
                new BeanPropertySqlParameterSource(recommendCourse));
    }

    @Override
    public int getOrgRecommendCourseCount(Integer orgId) {
        SingleSqlBuilder<OrgRecommendCourse> builder = createSqlBuilder();
        // Counts every recommendation of the org, whatever its type; the result is 0 when there
        // are none.
        builder.count("id");
        builder.eq("orgId", orgId);
        return queryForObject(builder, Integer.class);
    }

    /**
     * Example: display orders 3 and 7, with the row holding 7 excluded, return 3.
     */
    @Override
    public int getMaxDisplayOrderByExcludeIds(Long orgId, Collection<Long> excludeIds) {
        Map<String, Object> params = Maps.newHashMap();
        params.put("orgId", orgId);
        // 0 when no row is left; null or empty excludeIds exclude nothing.
        String sql = "select ifnull(max(display_order), 0) from yunying.org_recommend_course where org_id = :orgId";
        if (CollectionUtils.isNotEmpty(excludeIds)) {
            sql += " and id not in (:excludeIds)";
            // NamedParameterJdbcTemplate expands the collection into one placeholder per id.
            params.put("excludeIds", excludeIds);
        }
        return getNamedJdbcTemplate().queryForObject(sql, params, Integer.class);
    }
}
