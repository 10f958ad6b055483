/*
 * Removes and lists the course entries of one template module of an organization in
 * org_template_course. Deletion uses hand-written SQL, which can bind a whole list into an IN
 * clause, while listing goes through the shared builder.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgTemplateCourseDao;
import com.ixtavan.tianxiao.dal.org.po.OrgTemplateCourse;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Repository;

@Repository
public class OrgTemplateCourseDaoImpl extends JdbcTemplateDaoSupport<OrgTemplateCourse> implements OrgTemplateCourseDao {

    public OrgTemplateCourseDaoImpl() {
        super(OrgTemplateCourse.class);
    }

    @Override
    public void delByModule(int orgId, int moduleId, List<Integer> courseIds) {
        // Returns early when there is nothing to remove, because an empty IN list would not be
        // valid SQL.
        if (CollectionUtils.isEmpty(courseIds)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orgId", orgId);
        paramMap.put("moduleId", moduleId);
        // The named template expands the list into one placeholder per element: with courseIds [3,
        // 8], the clause becomes course_id in (?, ?).
        paramMap.put("courseIds", courseIds);
        String sql = "delete from yunying.org_template_course where org_id = :orgId and module_id = :moduleId and course_id in (:courseIds)";
        // Only rows of this organization and module are removed, even if the same course ids
        // appear under other modules.
        getNamedJdbcTemplate().update(sql, paramMap);
    }

    @Override
    public List getByModule(int orgId, int moduleId, int status) {
        SingleSqlBuilder<OrgTemplateCourse> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        builder.eq("moduleId", moduleId);
        builder.eq("status", status);
        return queryList(builder);
    }
}
