/*
 * Declares lookups over the records that link courses to course groups, on top of CommonDao,
 * scoped by organization, group and course ids.
 */
package com.ixtavan.tianxiao.dal.course.dao;

import com.ixtavan.tianxiao.dal.course.po.OrgCourseGroupRelate;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Collection;
import java.util.List;

public interface OrgCourseGroupRelateDao extends CommonDao<OrgCourseGroupRelate> {

    public List<OrgCourseGroupRelate> getOrgCourseGroup(Integer orgId, PageDto pageDto);

    public List<Long> getCourseIdsByGroup(Integer orgId, Integer groupId);

    public OrgCourseGroupRelate getCourseGroupByCourseId(Integer orgId, Integer groupId, Long courseId);

    /**
     * Returns a primitive int, so no null can reach callers; the ids in excludeIds are course ids,
     * matching the Long type used elsewhere here.
     */
    public int getMaxDisplayOrderByExcludeIds(Integer groupId, Collection<Long> excludeIds);
}
