/*
 * Declares access to an organization's recommended courses: listing, single lookup by course and
 * type, removal, counting and display-order queries.
 */
package com.ixtavan.tianxiao.dal.course.dao;

import com.ixtavan.tianxiao.dal.course.po.OrgRecommendCourse;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Collection;
import java.util.List;

public interface OrgRecommendCourseDao extends CommonDao<OrgRecommendCourse> {

    public List<OrgRecommendCourse> getRecommendCourseList(Integer orgId);

    public OrgRecommendCourse getOrgRecommendCourse(Integer orgId, Long courseId, Integer type);

    public void removeRecommendCourse(OrgRecommendCourse recommendCourse);

    public int getOrgRecommendCourseCount(Integer orgId);
    /**
     * Unlike the other methods in this interface, this one takes the organization id as a Long
     * rather than an Integer.
     */
    public int getMaxDisplayOrderByExcludeIds(Long orgId, Collection<Long> excludeIds);

}
