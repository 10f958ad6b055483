/*
 * Reads OrgCourseGroup rows for one org with SingleSqlBuilder. It returns all the groups, a page
 * of distinct subject strings, or a count of groups with a given name. Each method builds a fresh
 * builder and runs it once.
 */
package com.ixtavan.tianxiao.dal.course.dao.impl;

import com.ixtavan.tianxiao.dal.course.dao.OrgCourseGroupDao;
import com.ixtavan.tianxiao.dal.course.po.OrgCourseGroup;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class OrgCourseGroupDaoImpl extends JdbcTemplateDaoSupport<OrgCourseGroup> implements OrgCourseGroupDao {

    public OrgCourseGroupDaoImpl() {
        super(OrgCourseGroup.class);
    }

    @Override
    public List<OrgCourseGroup> getOrgCourseGroupList(Integer orgId) {
        SingleSqlBuilder<OrgCourseGroup> builder = createSqlBuilder();
        // No order and no paging: every group of the org is returned.
        builder.eq("orgId", orgId);
        return queryList(builder);
    }

    @Override
    public List<String> getDistinctSubject(Integer orgId, PageDto pageDto) {
        SingleSqlBuilder<OrgCourseGroup> builder = createSqlBuilder("subject");
        builder.eq("orgId", orgId);
        // Grouping on the only selected column returns each subject once.
        builder.group("subject");
        // Ordered so that consecutive pages neither repeat nor skip a subject.
        builder.asc("subject");
        builder.setPage(pageDto);
        return queryForList(builder, String.class);
    }

    @Override
    public int countByName(Integer orgId, String name) {
        SingleSqlBuilder<OrgCourseGroup> builder = createSqlBuilder();
        // count("id") turns the select into a row count, so the result is 0 when no group of the
        // org has the name.
        builder.count("id");
        builder.eq("orgId", orgId);
        builder.eq("name", name);
        return queryForObject(builder, Integer.class);
    }
}
