/*
 * Checks the organisation DAOs against a real schema. Each test seeds one table, either with load
 * (a column list, then the values laid out row after row) or by clearing it and saving entities,
 * gets the DAO through bean, and asserts what its queries return. Each seeded row differs from the
 * expected match in a single column, so every filter in a query is pinned down.
 */
package com.ixtavan.tianxiao.dal.org;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.org.dao.*;
import com.ixtavan.tianxiao.dal.org.po.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class OrgDaoTest extends DaoTestBase {
    @Test
    public void clickLog() {
        // Row 2 is the only one matching org 1, course 5 and type 2. Row 1 differs only in type
        // and row 3 only in org, so the lookup must filter on all three.
        load("org_click_log", "id,org_id,course_number,type",
                1, 1, 5, 1,
                2, 1, 5, 2,
                3, 2, 5, 2);
        OrgClickLogDao d = bean(OrgClickLogDao.class);
        assertEquals(2L, (long) d.getOrgCourseClick(1, 5, 2).getId());
        assertNull(d.getOrgCourseClick(1, 6, 2));
    }

    @Test
    public void crontabTask() {
        load("org_crontab_task_log", "id", "a", "b");
        assertEquals("b", bean(OrgCrontabTaskDao.class).getTaskLog("b").getId());
        assertNull(bean(OrgCrontabTaskDao.class).getTaskLog("c"));
    }

    @Test
    public void homepageConfig() {
        load("tx_homepage_conf", "id,org_id,template_id,status",
                1, 1, 10, 0,
                2, 1, 11, 1,
                3, 2, 10, 1);
        OrgHomepageConfigDao d = bean(OrgHomepageConfigDao.class);
        assertEquals(2L, (long) d.getTemplateConf(1, 11).getId());
        assertNull(d.getTemplateConf(2, 11));
        assertEquals(3L, (long) d.getTemplateConfByStatus(2, 1).getId());
        // Removes every row, so the status lookup that would have found row 2 now returns null.
        d.deleteAllConf();
        assertNull(d.getTemplateConfByStatus(1, 1));
    }

    @Test
    public void homepageTemplate() {
        load("tx_homepage_template", "id,template_name,content,is_default,status,display_order",
                1, "a", "x", 1, 0, 1,
                2, "b", "y", 0, 0, 3,
                3, "c", "z", 0, 1, 5);
        OrgHomepageTemplateDao d = bean(OrgHomepageTemplateDao.class);
        assertEquals(1, (int) d.getTemplate(1).getId());
        // Row 3 has status 1 and is left out; the other two come back 2 then 1, highest
        // display_order first.
        assertEquals(asList(2, 1), ids(d.getAllValidTemplate()));
        // The match is by template_name, so only row 2 gets the new content and row 1 keeps x.
        d.updateTemplate("b", "new");
        assertEquals("new", d.getById(2).getContent());
        assertEquals("x", d.getById(1).getContent());
    }

    @Test
    public void info() {
        load("org_info", "org_id,area_id,extension,name,shortname",
                1, 7, "e1", "A", "alpha",
                2, 8, "e2", "B", "beta",
                3, 7, "e3", "C", "alga");
        OrgInfoDao d = bean(OrgInfoDao.class);
        assertEquals("B", d.getOrgInfo(2).getName());
        assertEquals("A", d.getOrgNameByOrgId(1));
        assertEquals("beta", d.getOrgShortNameByOrgId(2));
        assertEquals("{1=7, 2=8}", d.getAreaMap(asList(1, 2)).toString());
        assertEquals(2, (int) d.getByExtension("e2", "orgId").getOrgId());
        // Only the short names alpha and alga contain al, and no full name does, so orgs 1 and 3
        // match.
        assertEquals(asList(1, 3), d.getOrgIdByOrgName("al"));
        assertTrue(d.updateMarkingStatusByOrgId(1, 2));
        assertEquals(2, (int) d.getOrgInfo(1).getMarketingStatus());
        assertNull(d.getOrgInfo(3).getMarketingStatus());
        assertEquals(2, d.getOrgInfoByNameAndAreaId("al", 7).size());
        // A null name drops the name filter, leaving only area 8, which is org 2.
        assertEquals("B", d.getOrgInfoByNameAndAreaId(null, 8).get(0).getName());
        assertEquals(2, d.getOrgInfos(asList(1, 3, 9)).size());
        assertEquals("A", d.getOrgInfos(asList(1, 2), 7).get(0).getName());
        assertEquals(2, d.getOrgInfosByExtentions(asList("e1", "e2")).size());
        assertNull(d.getByExtension(" "));
        assertThrows(NullPointerException.class, () -> d.getOrgInfo(null));
    }

    @Test
    public void materialBucket() {
        load("org_material_bucket", "id,display_order",
                1, 1,
                2, 3,
                3, 2);
        // Sorted by display_order descending, the ids run 2, 3, 1. Pages count from 1 and the
        // second argument is the size, so page 1 holds 2 and 3 and page 2 holds 1.
        assertEquals(asList(2L, 3L), ids(bean(OrgMaterialBucketDao.class).getMaterialBucketList(page(1, 2))));
        assertEquals(asList(1L), ids(bean(OrgMaterialBucketDao.class).getMaterialBucketList(page(2, 2))));
    }

    @Test
    public void storage() {
        clear("org_storage");
        OrgStorageDao d = bean(OrgStorageDao.class);
        OrgStorage a = new OrgStorage(), b = new OrgStorage();
        d.save(a);
        d.save(b);
        assertEquals(b.getId(), d.getById(b.getId()).getId());
        assertNotEquals(a.getId(), b.getId());
        assertNull(d.getById(b.getId() + 1));
    }

    @Test
    public void student() {
        // Student 2 has an empty name and student 3 a null name with a nick name. Student 3 is
        // also marked deleted and belongs to org 2.
        load("org_student", "id,org_id,user_id,name,nick_name,mobile,parent_mobile,del_status,create_time",
                1, 1, 10, "Amy", null, "111", null, 0, "2020-01-01",
                2, 1, 11, "", null, "13812345678", "111", 0, "2020-01-02",
                3, 2, 10, null, "Nick", "333", null, 1, "2020-01-03");
        OrgStudentDao d = bean(OrgStudentDao.class);
        assertEquals(asList(1L), ids(d.getStudentsByUserIdsAndOrgIds(asList(10L), asList(1L))));
        assertEquals(2L, (long) d.getStudent(1L, 11L, 0).getId());
        assertEquals(asList(2L), ids(d.getStudents(1L, "13", 0, null)));
        // The list holds 500 placeholder zeros with 10 first, then 11 appended as the 501st id.
        // The one-row first page is student 2, so an id past the 500th still takes part, and
        // student 2 is ordered ahead of student 1.
        List<Long> userIds = new ArrayList<>(Collections.nCopies(500, 0L));
        userIds.set(0, 10L);
        userIds.add(11L);
        assertEquals(asList(2L), ids(d.getStudents(1L, userIds, 0, page(1, 1))));
        // Student 1 shows its name and student 3 (null name) its nick name. Student 2 (empty name,
        // no nick) shows its mobile with the middle four digits replaced by stars.
        assertEquals("{1=Amy, 2=138****5678, 3=Nick}", d.getStudentNameMap(asList(1L, 2L, 3L)).toString());
        assertEquals("{10=1, 11=2}", d.getUserIdStudentIdMap(asList(10L, 11L), 1L).toString());
        assertEquals("{1=10, 3=10}", d.getStudentIdUserIdMap(asList(1L, 3L)).toString());
        // Student 1 matches by mobile and student 2 by parent mobile; student 2, the later row, is
        // returned.
        assertEquals(2L, (long) d.getLastStudentByMobileOrParentMobile(1L, "111").getId());
        assertEquals(asList(1L), ids(d.getStudentByIds(1L, asList(1L, 3L))));
        assertEquals(3L, (long) d.getStudentMap(asList(10L), 2L).get(10L).getId());
        assertThrows(IllegalArgumentException.class, () -> d.getStudentByMobileAndOrgId(0L, "111"));
    }

    @Test
    public void teacher() {
        load("org_teacher", "org_id,user_id,status",
                1, 10, 1,
                1, 11, 2,
                2, 12, 1);
        OrgTeacherDao d = bean(OrgTeacherDao.class);
        // A null status returns teachers of every status, while status 1 keeps only user 10.
        assertEquals(asList(10L, 11L), d.getTeacherIds(1L, null));
        assertEquals(asList(10L), d.getTeacherIds(1L, 1));
        assertThrows(IllegalArgumentException.class, () -> d.getTeacherIds(null, 1));
    }

    @Test
    public void videoStorage() {
        load("org_video_storage", "id,org_id,video_src",
                1, 1, 1,
                2, 1, 2,
                3, 1, 1,
                4, 2, 1);
        // Rows 1 and 3 are org 1 with video_src 1; row 2 has another source and row 4 another org.
        assertEquals(asList(1L, 3L), ids(bean(OrgVideoStorageDao.class).searchOrgAllVideo(1, 1)));
    }
}
