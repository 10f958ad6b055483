/*
 * DAO tests against the yunying tables. Each test empties its tables, writes rows through its DAO
 * or through raw SQL, then compares the ids, counts or values that come back, in order. Ids that
 * the DAOs write back after an insert are kept in lists, so assertions can name rows by their
 * insert order. Because every test clears its tables first, the tests do not depend on each
 * other's order.
 */
package com.ixtavan.tianxiao.dal.activity;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.activity.dao.*;
import com.ixtavan.tianxiao.dal.activity.po.*;
import com.ixtavan.tianxiao.dal.blackboard.dao.OrgBlackboardDao;
import com.ixtavan.tianxiao.dal.blackboard.po.Blackboard;
import java.util.*;
import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class ActivityDaoTest extends DaoTestBase {
    /**
     * Saves an activity with bbType 1 and title t, and returns the id saveActivity gives back.
     */
    Long act(ActivityDao d, int org, int cType, String time) {
        Activity a = new Activity();
        a.setOrgId(org);
        a.setBbType(1);
        a.setcType(cType);
        a.setTitle("t");
        a.setUpdateTime(time);
        return d.saveActivity(a);
    }

    @Test
    public void activity() {
        // Emptied first so that rows from earlier runs cannot show up in the listings.
        clear("org_blackboard_info");
        ActivityDao d = bean(ActivityDao.class);
        Long a1 = act(d, 1, 9, "2024-01-01 10:00:00"), a2 = act(d, 1, 9, "2024-01-01 10:00:00"),
                a3 = act(d, 1, 9, "2024-01-02 10:00:00");
        act(d, 1, 8, "2024-01-03 10:00:00");
        act(d, 2, 9, "2024-01-03 10:00:00");
        // Newest update time comes first, and for a1 and a2, which share a time, the higher id
        // comes first; 0L as the second argument bounds nothing. The cType 8 row and the org 2 row
        // are newer, yet never appear, so both are filtered out.
        assertEquals(asList(a3, a2), ids(d.listActivities(null, 0L, 1, page(1, 2))));
        // With a2 as the second argument, only the rows after it in that order remain, which is
        // just a1.
        assertEquals(asList(a1), ids(d.listActivities(null, a2, 1, page(1, 2))));
        // With one row per page, a3 is returned, since its time is the latest among the listed
        // rows.
        assertEquals("2024-01-02 10:00:00", d.listActivities(null, null, 1, page(1, 1)).get(0).getUpdateTime());
        assertEquals(9, (int) d.getActivityByIdAndOrgId(a1, 1L).getcType());
        // A wrong org gives null, and so does a null id below.
        assertNull(d.getActivityByIdAndOrgId(a1, 2L));
        assertNull(d.getActivityByIdAndOrgId(null, 1L));
        // The Integer cast picks the Integer overload, where a null org finds the row by id alone.
        assertEquals(a1, d.getActivityByIdAndOrgId(a1, (Integer) null).getId());
        assertNull(d.getActivityById(null));
    }

    @Test
    public void blackboard() {
        clear("org_blackboard_info");
        OrgBlackboardDao d = bean(OrgBlackboardDao.class);
        List<Long> ids = new ArrayList<>();
        for (String[] s : new String[][] {{"1", "1", "open day", "math"}, {"1", "1", "math", "exam day"},
                {"1", "1", "x", "day"}, {"2", "1", "day", "math"}, {"1", "2", "day", "math"}}) {
            Blackboard b = new Blackboard();
            b.setOrgId(Long.valueOf(s[0]));
            b.setBbType(Integer.valueOf(s[1]));
            b.setTitle(s[2]);
            b.setContent(s[3]);
            // Update times one second apart make each saved row newer than the one before it.
            b.setUpdateTime(new Date(1700000000000L + ids.size() * 1000));
            d.save(b);
            ids.add(b.getId());
        }
        // Only org 1 with bbType 1, newest first: rows 3 and 4 differ in org or bbType. A null
        // page returns every match.
        assertEquals(asList(ids.get(2), ids.get(1), ids.get(0)), ids(d.getOrgBlackboardList(1L, null)));
        // Each keyword must appear in the title or the content: row 2 has no math, while rows 0
        // and 1 have both.
        assertEquals(asList(ids.get(1), ids.get(0)), ids(d.getOrgBlackboardList(1L, page(1, 5), "day", "math", " ")));
        // day alone matches rows 0 to 2, and a page of one keeps the newest, row 2.
        assertEquals(asList(ids.get(2)), ids(d.getOrgBlackboardList(1L, page(1, 1), "day")));
    }

    ActivityAccessLog log(long activityId, String date, int type, int count) {
        ActivityAccessLog l = new ActivityAccessLog();
        l.setActivityId(activityId);
        l.setDate(date);
        l.setType(type);
        l.setCount(count);
        return l;
    }

    @Test
    public void accessLog() {
        clear("tx_activity_access_log");
        ActivityAccessLogDao d = bean(ActivityAccessLogDao.class);
        for (ActivityAccessLog l : asList(log(1, "d1", 1, 2), log(1, "d2", 1, 3), log(1, "d1", 2, 5), log(2, "d1", 1, 1), log(3, "d1", 2, 1)))
            d.insertActivityAccessLog(l);
        // Raises the count of every d1 row of activity 1 by one.
        d.updateActivityAccessLog(1L, "d1");
        List<ActivityAccessLog> l = d.selectActivityAccessLogByDate(asList("d1"), 1L, 2);
        assertEquals(1, l.size());
        // This is the type 2 row: 5 + 1 = 6.
        assertEquals(6, (int) l.get(0).getCount());
        assertEquals(2, d.selectActivityAccessLogByDate(asList("d1", "d2"), 1L, 1).size());
        // An empty date list gives an empty result.
        assertTrue(d.selectActivityAccessLogByDate(new ArrayList<String>(), 1L, 1).isEmpty());
        Map<Long, Integer> m = new HashMap<>();
        m.put(1L, 6);
        m.put(2L, 1);
        // Type 1 totals: activity 1 has 2 + 1 on d1 plus 3 on d2, giving 6; activity 2 has 1.
        // Activity 4 has no rows and so no key, and activity 3's only row is type 2.
        assertEquals(m, d.selectTotalByActivityId(asList(1L, 2L, 4L), 1));
        assertTrue(d.selectTotalByActivityId(new ArrayList<Long>(), 1).isEmpty());
    }

    @Test
    public void conf() {
        clear("tx_activity_conf");
        ActivityConfDao d = bean(ActivityConfDao.class);
        ActivityConf c = new ActivityConf(), c2 = new ActivityConf();
        c.setActivityId(1L);
        c2.setActivityId(2L);
        // Saving writes the generated ids into c and c2, which are read below.
        d.saveActivityConf(c);
        d.saveActivityConf(c2);
        c.setActivityId(3L);
        // Moving c to activity 3 leaves nothing under activity 1.
        d.updateActivityConf(c);
        assertNull(d.getConfigByActivityId(1));
        assertEquals(c.getId(), d.getConfigByActivityId(3).getId());
        Map<Long, ActivityConf> m = d.getConfigMapByActivityIds(asList(2L, 3L));
        assertEquals(c2.getId(), m.get(2L).getId());
        assertEquals(c.getId(), m.get(3L).getId());
        assertTrue(d.getConfigMapByActivityIds(new ArrayList<Long>()).isEmpty());
    }

    @Test
    public void enroll() {
        clear("tx_activity_enroll");
        EnrollDao d = bean(EnrollDao.class);
        List<Long> ids = new ArrayList<>();
        for (long a : new long[] {1, 1, 1, 2}) {
            ActivityEnroll e = new ActivityEnroll();
            e.setActivityId(a);
            // Mobiles cycle m0, m1, m2, m0, so the last enroll, which is under activity 2, shares
            // m0 with the first.
            e.setMobile("m" + ids.size() % 3);
            d.insertEnroll(e);
            ids.add(e.getId());
        }
        // Highest id first, two per page. With lastId set to ids.get(1), only the smaller id 0
        // follows, and a null pageInfo returns all three.
        assertEquals(asList(ids.get(2), ids.get(1)), ids(d.selectEnrollsByActivityId(1, pageInfo(null, 2))));
        assertEquals(asList(ids.get(0)), ids(d.selectEnrollsByActivityId(1, pageInfo(ids.get(1), 2))));
        assertEquals(3, d.selectEnrollsByActivityId(1, null).size());
        assertEquals(3, d.getEnrollCount(1));
        // Activity 2 finds its own m0 enroll, not the one under activity 1.
        assertEquals(ids.get(3), d.selectEnrollByMobile(2, "m0").getId());
        assertNull(d.selectEnrollByMobile(1, "m9"));
    }

    @Test
    public void template() {
        clear("tx_activity_template", "tx_activity_template_type");
        // Templates 1 and 3 have type 1, template 2 has type 2 and template 4 has type 3; types 1
        // and 3 are in category 1.
        jdbc().getJdbcOperations().update("insert into yunying.tx_activity_template (id, type_id) values (1, 1), (2, 2), (3, 1), (4, 3)");
        jdbc().getJdbcOperations().update("insert into yunying.tx_activity_template_type (id, category) values (1, 1), (2, 2), (3, 1)");
        TemplateDao d = bean(TemplateDao.class);
        TemplateTypeDao td = bean(TemplateTypeDao.class);
        // asList(3, 2) holds Integers, so this equality also requires the template id to come back
        // as an Integer. Template 4, of type 3, is excluded, ids fall from 3, and lastId 0 bounds
        // nothing.
        assertEquals(asList(3, 2), ids(d.selectTemplateListByTypeId(asList(1, 2), pageInfo(0L, 2))));
        // lastId 2 leaves only id 1.
        assertEquals(asList(1), ids(d.selectTemplateListByTypeId(asList(1, 2), pageInfo(2L, 2))));
        assertTrue(d.selectTemplateListByTypeId(new ArrayList<Integer>(), null).isEmpty());
        d.updateTemplateUseCount(3L);
        d.updateTemplateUseCount(3L);
        // Two calls add one each, while template 1, never updated, reads 0.
        assertEquals(2, (int) d.selectTemplateById(3).getUseCount());
        assertEquals(0, (int) d.selectTemplateById(1).getUseCount());
        assertEquals(2, td.selectTemplateTypeListByCategory(1).size());
        // The unknown id 9 gets no key, so the map has a single entry.
        Map<Integer, TemplateType> m = td.selectTypeByIds(asList(3, 9));
        assertEquals(1, m.size());
        assertEquals(1, (int) m.get(3).getCategory());
        assertTrue(td.selectTypeByIds(new ArrayList<Integer>()).isEmpty());
    }
}
