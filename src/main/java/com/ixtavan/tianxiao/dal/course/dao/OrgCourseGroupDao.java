/*
 * Declares data access for an organization's course groups: the shared CommonDao operations plus
 * lookups keyed by organization id for listing groups, paging subjects and counting names.
 */
package com.ixtavan.tianxiao.dal.course.dao;

import com.ixtavan.tianxiao.dal.course.po.OrgCourseGroup;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;

public interface OrgCourseGroupDao extends CommonDao<OrgCourseGroup> {

    public List<OrgCourseGroup> getOrgCourseGroupList(Integer orgId);

    public List<String> getDistinctSubject(Integer orgId, PageDto pageDto);

    public int countByName(Integer orgId, String name);

}
