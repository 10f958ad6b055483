/*
 * Loads small fixtures into course-group, group-relation, recommended-course and show tables and
 * checks the DAOs' ordering, paging, maximum display order and lookup rules. Each fixture adds an
 * org 2 row, so the tests also show that results stay within the requested org.
 */
package com.ixtavan.tianxiao.dal.course;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.course.dao.*;
import java.util.*;
import org.junit.Test;
import torriro.tianxiao.dal.show.dao.OrgShowInfoDao;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class CourseDaoTest extends DaoTestBase {

    @Test
    public void group() {
        load("org_course_group", "id,org_id,name,subject",
                1, 1, "A", "math",
                2, 1, "B", "math",
                3, 1, "C", "art",
                4, 1, "D", "pe",
                5, 2, "A", "zoo");
        OrgCourseGroupDao dao = bean(OrgCourseGroupDao.class);
        assertEquals(4, dao.getOrgCourseGroupList(1).size());
        // Distinct subjects come sorted alphabetically with math listed once; org 2's subject is
        // excluded.
        assertEquals(asList("art", "math", "pe"), dao.getDistinctSubject(1, null));
        // Page 2 of size 2 holds only the third subject.
        assertEquals(asList("pe"), dao.getDistinctSubject(1, page(2, 2)));
        assertEquals(1, dao.countByName(1, "A"));
        assertEquals(0, dao.countByName(1, "Z"));
    }

    @Test
    public void relate() {
        load("org_course_group_relate", "id,org_id,group_id,course_id,display_order",
                1, 1, 1, 10, 2,
                2, 1, 1, 11, 1,
                3, 1, 2, 12, 5,
                4, 2, 1, 13, 9);
        OrgCourseGroupRelateDao dao = bean(OrgCourseGroupRelateDao.class);
        // Ordered by display_order ascending: orders 1, 2, 5 give ids 2, 1, 3.
        assertEquals(asList(2L, 1L, 3L), ids(dao.getOrgCourseGroup(1, null)));
        assertEquals(asList(3L), ids(dao.getOrgCourseGroup(1, page(2, 2))));
        assertEquals(asList(11L, 10L), dao.getCourseIdsByGroup(1, 1));
        assertEquals(1L, dao.getCourseGroupByCourseId(1, 1, 10L).getId(), 0);
        // The first argument matches group_id here: group 1 holds rows 1, 2 and 4 with orders 2, 1
        // and 9, so the max is 9, then 2 without row 4, then 0 when all are excluded.
        assertEquals(9, dao.getMaxDisplayOrderByExcludeIds(1, null));
        assertEquals(2, dao.getMaxDisplayOrderByExcludeIds(1, asList(4L)));
        assertEquals(0, dao.getMaxDisplayOrderByExcludeIds(1, asList(1L, 2L, 4L)));
    }

    @Test
    public void recommend() {
        load("org_recommend_course", "id,org_id,course_id,type,display_order",
                1, 1, 10, 1, 3,
                2, 1, 10, 2, 1,
                3, 1, 11, 1, 2,
                4, 2, 10, 1, 7);
        OrgRecommendCourseDao dao = bean(OrgRecommendCourseDao.class);
        // Org 1 rows sorted by display_order 1, 2, 3.
        assertEquals(asList(2L, 3L, 1L), ids(dao.getRecommendCourseList(1)));
        assertEquals(2L, dao.getOrgRecommendCourse(1, 10L, 2).getId(), 0);
        // An empty exclusion list leaves the max at 3; excluding row 1 drops it to 2.
        assertEquals(3, dao.getMaxDisplayOrderByExcludeIds(1L, Collections.<Long>emptyList()));
        assertEquals(2, dao.getMaxDisplayOrderByExcludeIds(1L, asList(1L)));
        // Removal takes the loaded entity; afterwards org 1 has two rows, the course 10 type 1
        // entry is gone and org 2 is untouched.
        dao.removeRecommendCourse(dao.getById(1L));
        assertEquals(2, dao.getOrgRecommendCourseCount(1));
        assertNull(dao.getOrgRecommendCourse(1, 10L, 1));
        assertEquals(1, dao.getOrgRecommendCourseCount(2));
    }

    @Test
    public void showInfo() {
        load("org_show_info", "id,org_id,show_id,state",
                1, 1, "a", 1,
                2, 1, "b", 1,
                3, 1, "c", 0,
                4, 2, "a", 1);
        OrgShowInfoDao dao = bean(OrgShowInfoDao.class);
        // Rows 1 and 2 both have state 1; the higher id, 2, is returned.
        assertEquals(2L, dao.getShowInfo(1L, 1).getId(), 0);
        // Of shows a and c, only a has state 1.
        assertEquals(1L, dao.getShowInfo(1L, 1, "a", "c").getId(), 0);
        assertNull(dao.getShowInfo(1L, 0, "a"));
    }
}
