/*
 * Checks signup purchase lookups. Students and their courses are saved through saveOrUpdate and
 * batch save, then found by purchase id, by course id with optional time bounds, and by student
 * name. Deleted signups are kept out of counts and name searches.
 */
package com.ixtavan.tianxiao.dal.signup;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.signup.dao.*;
import com.ixtavan.tianxiao.dal.signup.po.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class SignupDaoTest extends DaoTestBase {

    @Test
    public void signupInfo() {
        clear("org_signup_info");
        OrgSignupInfoDao d = bean(OrgSignupInfoDao.class);
        for (int i = 0; i < 3; i++) {
            OrgSignupInfo s = new OrgSignupInfo();
            // Purchases 101 and 102 belong to org 1 and 103 to org 2; 102 is marked deleted.
            s.setOrgId(i < 2 ? 1L : 2L);
            s.setSignupPurchaseId(101L + i);
            s.setStudentName("Tom" + i);
            s.setIsDel(i == 1 ? 1 : 0);
            s.setCreateTime(new Date());
            d.saveOrUpdateSignupInfo(s);
        }
        // Deleted 102 is not counted, leaving only 101.
        assertEquals(1, d.countByOrgId(1L));
        assertEquals(1, d.countByOrgId(1L, 0));
        assertEquals(0, d.countByOrgId(1L, 1));
        // The single-argument lookup still finds deleted 102, and saving the fetched row changes
        // the name the next lookup reads.
        OrgSignupInfo s = d.searchByPurchaseId(102L);
        s.setStudentName("Ann");
        d.saveOrUpdateSignupInfo(s);
        assertEquals("Ann", d.searchByPurchaseId(102L, true).getStudentName());
        // o appears in every name, but 102 is deleted and 103 is in org 2.
        assertEquals(asList(101L), d.searchPurchaseIdByStudentInfo(1L, "o", null, null));
        assertThrows(NullPointerException.class, () -> d.searchByPurchaseId(null));
    }

    @Test
    public void signupCourse() {
        clear("org_signup_course");
        OrgSignupCourseDao d = bean(OrgSignupCourseDao.class);
        List<OrgSignupCourse> l = new ArrayList<>();
        for (long[] r : new long[][] {{101, 7}, {101, 8}, {102, 7}, {103, 9}}) {
            OrgSignupCourse c = new OrgSignupCourse();
            c.setSignupPurchaseId(r[0]);
            c.setOrgCourseId(r[1]);
            c.setCreateTime(new Date());
            l.add(c);
        }
        d.saveSignupCourses(l);
        // 101 has both courses yet appears once.
        assertEquals(asList(101L, 102L), d.searchPurchaseIdByCourseId(asList(7L, 8L), null, null));
        // The rows were created just now, so a start time five seconds ahead finds none.
        assertTrue(d.searchPurchaseIdByCourseId(asList(7L), new Date(System.currentTimeMillis() + 5000), null).isEmpty());
        assertTrue(d.searchPurchaseIdByCourseId(Collections.<Long>emptyList(), null, null).isEmpty());
        assertEquals(3, d.loadByPurchaseIds(asList(101L, 103L)).size());
        assertTrue(d.loadByPurchaseIds(Collections.<Long>emptyList()).isEmpty());
        OrgSignupCourse c = d.loadByPurchaseId(103L).get(0);
        c.setCount(2);
        d.saveOrUpdateSignupCourse(c);
        // A fresh course with no id is inserted as a second row for 103 rather than replacing the
        // updated one.
        c = new OrgSignupCourse();
        c.setSignupPurchaseId(103L);
        d.saveOrUpdateSignupCourse(c);
        assertEquals(2, d.loadByPurchaseId(103L).size());
        assertEquals(Integer.valueOf(2), d.loadByPurchaseId(103L, "count").get(0).getCount());
    }
}
