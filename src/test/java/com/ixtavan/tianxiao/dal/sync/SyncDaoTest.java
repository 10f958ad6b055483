/*
 * Checks the statistics DAOs that count consult users and roll page-view monitoring up into org,
 * page-type and course totals per day. Rows are loaded with dates from day(n), and the
 * expectations treat day(0) as today and negative n as earlier days. Each expected value is a sum
 * or a distinct count over the rows that pass the org, date and type filters.
 */
package com.ixtavan.tianxiao.dal.sync;

import static com.ixtavan.tianxiao.util.date.DateUtil.getDayDiff;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.sync.dao.*;
import com.ixtavan.tianxiao.dal.sync.po.*;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class SyncDaoTest extends DaoTestBase {

    /**
     * Every date in these tests comes from here, so seeded rows and query bounds share the same
     * day arithmetic.
     */
    static Date day(int n) {
        return getDayDiff(n);
    }

    @Test
    public void msgSyncTimestamp() {
        load("tx_msg_sync_timestamp", "sync_type,sync_id",
                1, 10,
                2, 20);
        TxMsgSyncTimestampDao d = bean(TxMsgSyncTimestampDao.class);
        assertEquals(Long.valueOf(20), d.getSyncTimestampByType(2).getSyncId());
        assertNull(d.getSyncTimestampByType(3));
    }

    @Test
    public void consultUserStatMonth() {
        load("tx_consult_user_stat_month", "org_id,student_id,user_id,type,status,create_time",
                1, 5, 6, 1, 1, day(0),
                1, 7, 8, 1, 2, day(-1),
                1, 5, 6, 2, 1, day(-1),
                1, 5, 6, 1, 1, day(-9),
                2, 5, 6, 1, 1, day(0));
        TxConsultUserStatMonthDao d = bean(TxConsultUserStatMonthDao.class);
        // For org 1, type 1 within the last two days is rows 1 and 2; the same type nine days back
        // falls outside.
        assertEquals(2, d.countByOrgSource(1L, 1, day(-2), day(0)));
        // There is no date bound, so type 1 with status 1 in org 1 is the rows of today and of
        // nine days back.
        assertEquals(2, d.countByOrgConsultStatus(1L, 1, 1));
        assertEquals(3, d.countByTime(1, day(-2), day(0)));
        // Only today's row matches all six criteria; the identical row nine days back is out of
        // range.
        assertEquals(day(0), d.getTxConsultStatByQuery(1, 5, 6, 1, day(-2), day(0)).getCreateTime());
    }

    @Test
    public void todayMin() {
        Date now = new Date();
        load("tx_monitor_today_min", "org_number,page_type,user_number,type_number,pv,mdate",
                1, 1, 10, 7, 2, now,
                1, 1, 11, 7, 3, now,
                1, 2, 10, 8, 1, now,
                2, 1, 10, 7, 5, now,
                1, 1, 12, 7, 4, day(-1));
        TxMonitorTodayMinDao d = bean(TxMonitorTodayMinDao.class);
        // Org 1 today is 2 + 3 + 1; yesterday's 4 and org 2's 5 are left out.
        assertEquals(6, d.countPvToday(1));
        List<TxMonitorOrgDay> o = d.group2OrgDay(1L);
        assertEquals(2, o.size());
        o = d.group2OrgDay(1L, "mdate >= curdate()");
        // There is one group for today: pv is 2 + 3 + 1 = 6, and uv counts the distinct users 10
        // and 11, giving 2.
        assertEquals(asList(1L, day(0), 6, 2), asList(o.get(0).getOrgNumber(), o.get(0).getMdate(), o.get(0).getPv(), o.get(0).getUv()));
        List<TxMonitorTypeDay> t = d.group2TypeDay(1L, "mdate >= curdate()");
        assertEquals(2, t.size());
        // Page type 1 gives pv 2 + 3 = 5 and two users, 10 and 11.
        assertEquals(asList(1, 5, 2), asList(t.get(0).getPageType(), t.get(0).getPv(), t.get(0).getUv()));
        // The page type filter [1] leaves only type number 7; an empty list applies no page type
        // filter, so 7 and 8 both form groups.
        List<TxMonitorCourseDay> c = d.group2CourseDay(1L, asList(1), "mdate >= curdate()");
        assertEquals(1, c.size());
        assertEquals(asList(7L, 5, 2), asList(c.get(0).getCourseNumber(), c.get(0).getPv(), c.get(0).getUv()));
        assertEquals(2, d.group2CourseDay(1L, Collections.<Integer>emptyList(), "mdate >= curdate()").size());
        assertEquals(Integer.valueOf(3), d.getByKey(1L, 1, 11L, 7L).getPv());
        assertNull(d.getByKey(1L, 2, 11L, 7L));
        // No row has user 8; type number 8 exists only under page type 2, so the check turns true
        // once page type 2 is allowed.
        assertFalse(d.checkByOrgUser(1L, 8L, asList(1)));
        assertTrue(d.checkByOrgUser(1L, 8L, asList(1, 2)));
        assertEquals(1, d.queryForIds("org_number = 2").size());
        assertEquals(5, d.queryForIds().size());
    }

    @Test
    public void dayStats() {
        load("tx_monitor_org_day", "org_number,mdate,pv",
                1, day(0), 1,
                1, day(-6), 2,
                1, day(-7), 3,
                2, day(0), 4,
                1, day(1), 5);
        List<TxMonitorOrgDay> o = bean(TxMonitorOrgDayDao.class).last7OrgDay(1L, new Date());
        // A seven-day window ending now: day(-6) and day(0) are in, day(-7) and day(1) are out,
        // and the oldest comes first.
        assertEquals(asList(day(-6), day(0)), asList(o.get(0).getMdate(), o.get(1).getMdate()));
        assertEquals(2, o.size());
        load("tx_monitor_type_day", "org_number,mdate,page_type",
                1, day(0), 1,
                1, day(-1), 2,
                1, day(-3), 3,
                2, day(0), 4);
        List<TxMonitorTypeDay> t = bean(TxMonitorTypeDayDao.class).listTypeDay(1L, day(-1), day(0));
        // Yesterday's page type 2 comes before today's 1, and day(-3) is outside the range.
        assertEquals(asList(2, 1), asList(t.get(0).getPageType(), t.get(1).getPageType()));
        assertEquals(1, bean(TxMonitorTypeDayDao.class).listTypeDay(1L, day(-1), day(0), "page_type = 1").size());
        load("tx_monitor_course_day", "org_number,mdate,course_number,pv,uv",
                1, day(0), 1, 5, 1,
                1, day(-1), 1, 5, 2,
                1, day(0), 2, 9, 1,
                1, day(0), 3, 1, 1,
                1, day(0), 4, 2, 1,
                1, day(0), 5, 3, 1,
                1, day(0), 6, 4, 1,
                1, day(-5), 7, 99, 1);
        // Course 1 sums its two days to pv 10 and uv 3. Ranked by pv the top five are 1 (10), 2
        // (9), 6 (4), 5 (3) and 4 (2), dropping 3 (1), and course 7's 99 lies outside the range.
        List<TxMonitorCourseDay> c = bean(TxMonitorCourseDayDao.class).top5CourseDay(1L, day(-1), day(0));
        assertEquals(5, c.size());
        assertEquals(asList(1L, 10, 3), asList(c.get(0).getCourseNumber(), c.get(0).getPv(), c.get(0).getUv()));
        assertEquals(6L, (long) c.get(2).getCourseNumber());
    }

    @Test
    public void courseStat() {
        load("tx_org_course_stat", "org_number,course_number,pv",
                1, 1, 5,
                1, 2, 9,
                1, 3, 1,
                1, 4, 2,
                1, 5, 3,
                1, 6, 4,
                2, 7, 99);
        TxOrgCourseStatDao d = bean(TxOrgCourseStatDao.class);
        // Highest pv comes first within org 1; org 2's 99 does not count.
        List<TxOrgCourseStat> l = d.listTop5ByOrg(1L);
        assertEquals(asList(2L, 1L, 6L, 5L, 4L), asList(l.get(0).getCourseNumber(), l.get(1).getCourseNumber(),
                l.get(2).getCourseNumber(), l.get(3).getCourseNumber(), l.get(4).getCourseNumber()));
        // The extra condition keeps only pv 5 and 9.
        assertEquals(2, d.listTop5ByOrg(1L, "pv > 4").size());
        assertEquals(Integer.valueOf(9), d.getOrgAndCourseNumber(1L, 2L).getPv());
        assertNull(d.getOrgAndCourseNumber(2L, 2L));
        load("tx_org_course_stat_hour", "stat_type,mdate",
                12, day(0),
                12, day(-1),
                12, day(-2),
                13, day(0));
        TxOrgCourseStatHourDao h = bean(TxOrgCourseStatHourDao.class);
        // Two of the three stat type 12 rows match; the first returned id then serves as the
        // minimum for the next call.
        List<TxOrgCourseStatHour> r = h.getListByMinId(null, day(-1), 12);
        assertEquals(2, r.size());
        assertEquals(1, h.getListByMinId(r.get(0).getId(), day(-1), 12).size());
    }
}
