/*
 * Reads the course-to-group links in org_course_group_relate: a page of an org's links, the course
 * ids of one group, the single link for a course in a group, and the largest display_order in a
 * group. The builder queries name properties such as displayOrder, while the max query is raw SQL
 * on column names.
 */
package com.ixtavan.tianxiao.dal.course.dao.impl;

import com.ixtavan.tianxiao.dal.course.dao.OrgCourseGroupRelateDao;
import com.ixtavan.tianxiao.dal.course.po.OrgCourseGroupRelate;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Repository;

/**
 * Lists come in displayOrder, ascending.
 */
@Repository
public class OrgCourseGroupRelateDaoImpl extends JdbcTemplateDaoSupport<OrgCourseGroupRelate> implements OrgCourseGroupRelateDao {

    public OrgCourseGroupRelateDaoImpl() {
        super(OrgCourseGroupRelate.class);
    }

    @Override
    public List<OrgCourseGroupRelate> getOrgCourseGroup(Integer orgId, PageDto pageDto) {
        SingleSqlBuilder<OrgCourseGroupRelate> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        builder.asc("displayOrder");
        builder.setPage(pageDto);
        return queryList(builder);
    }

    @Override
    public List<Long> getCourseIdsByGroup(Integer orgId, Integer groupId) {
        // Selecting only courseId lets queryForList return plain Long ids in display order,
        // unpaged.
        SingleSqlBuilder<OrgCourseGroupRelate> builder = createSqlBuilder("courseId");
        builder.eq("orgId", orgId);
        builder.eq("groupId", groupId);
        builder.asc("displayOrder");
        return queryForList(builder, Long.class);
    }

    @Override
    public OrgCourseGroupRelate getCourseGroupByCourseId(Integer orgId, Integer groupId, Long courseId) {
        SingleSqlBuilder<OrgCourseGroupRelate> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        builder.eq("groupId", groupId);
        builder.eq("courseId", courseId);
        // Org, group and course together are expected to match at most one link.
        return uniqueResult(builder);
    }

    /**
     * Example: a group with display orders 1, 2 and 5, where the row holding 5 is in excludeIds,
     * returns 2; excluding every row returns 0.
     */
    @Override
    public int getMaxDisplayOrderByExcludeIds(Integer groupId, Collection<Long> excludeIds) {
        Map<String, Object> params = Maps.newHashMap();
        params.put("groupId", groupId);
        // 0 when no row is left; null or empty excludeIds exclude nothing.
        String sql = "select ifnull(max(display_order), 0) from yunying.org_course_group_relate where group_id = :groupId";
        if (CollectionUtils.isNotEmpty(excludeIds)) {
            sql += " and id not in (:excludeIds)";
            // NamedParameterJdbcTemplate expands the collection into one placeholder per id.
            params.put("excludeIds", excludeIds);
        }
        return getNamedJdbcTemplate().queryForObject(sql, params, Integer.class);
    }
}
