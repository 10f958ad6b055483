/*
 * Tests advisory and call-service DAOs against fixture rows given to load as a table name, a
 * comma-separated column list, then flat values taken row by row in that column order. Call-record
 * tests share one fixture from calls(). Assertions trace filtering, ordering, paging, count
 * objects and argument checks back to those rows, with times built by date().
 */
package com.ixtavan.tianxiao.dal.advisory;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.advisory.dao.*;
import com.ixtavan.tianxiao.dal.advisory.po.OrgCallRecordCount;
import com.ixtavan.tianxiao.dal.callservice.constant.PartyCallType;
import com.ixtavan.tianxiao.dal.callservice.dao.*;
import java.sql.Timestamp;
import java.util.*;
import org.junit.Test;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.*;

public class AdvisoryDaoTest extends DaoTestBase {
    /**
     * The day is appended after a fixed zero, so only days 1 to 9 give a valid day field; date(1,
     * 12) is noon of day 1.
     */
    static Date date(int day, int hour) {
        return Timestamp.valueOf("2020-01-0" + day + " " + hour + ":00:00");
    }

    @Test
    public void opRecord() {
        // Columns are id, advisory_id, status and call_id.
        load("org_stu_ad_op_record", "id,advisory_id,status,call_id",
                1, 1, 1, 7,
                2, 1, 2, 8,
                3, 2, 1, 9);
        OrgStuAdOpRecordDao dao = bean(OrgStuAdOpRecordDao.class);
        assertEquals(3, dao.query(asList(1L, 2L)).size());
        assertTrue(dao.query(Collections.<Long>emptyList()).isEmpty());
        assertEquals(asList(1L, 2L), ids(dao.query(1L)));
        assertEquals(asList(2L), ids(dao.query(1L, 2)));
        // A delta of 0 selects the double overload of assertEquals, so the Long id is compared
        // exactly.
        assertEquals(3L, dao.getRecourdByCallId(9L).getId(), 0);
    }

    @Test
    public void studentAdvisory() {
        // Row 3 has no user_id, and ad_time advances one day per row.
        load("org_student_advisory", "id,org_id,user_id,name,telephone,type,status,process_status,"
                + "call_id,course_id,teacher_id,ad_time",
                1, 1, 5, "Li", "13800", 0, 1, 50, 7, 100, 9, "2020-01-01",
                2, 2, 6, "Wang", "13911", 1, 2, 51, 8, 200, 9, "2020-01-02",
                3, 2, null, "Zhao", "13922", 1, 2, 52, 9, 300, 3, "2020-01-03");
        OrgStudentAdvisoryDao dao = bean(OrgStudentAdvisoryDao.class);
        // With all filters null every row comes back, highest id first.
        assertEquals(asList(3L, 2L, 1L), ids(dao.query(null, null, null, null, null, null, null, null, null)));
        // Page 2 of size 2 holds only the third row, id 1.
        assertEquals(asList(1L), ids(dao.query(null, null, null, null, null, null, null, null, page(2, 2))));
        // An empty name and an empty list don't exclude row 2, and user id 6 selects it.
        assertEquals(asList(2L), ids(dao.query(date(2, 0), date(3, 0), null, null, "", emptyList(), asList(6L), null,
                null)));
        // Org 2, the name fragment Zh and the values 2 and 52 narrow the result to row 3.
        assertEquals(asList(3L), ids(dao.query(null, null, asList(2L), 1, "Zh", asList(2), null, asList(52), null)));
        assertEquals(asList(2L), ids(dao.queryUnLogin(null, null, asList(2L), null, "139", null, "13911", null, null)));
        // This overload returns ids directly, not entities: type 1 with the 139 prefix matches
        // rows 3 and 2.
        assertEquals(asList(3L, 2L), dao.query(null, null, 1, "139"));
        // Id lookup with the field list id returns ascending ids.
        assertEquals(asList(1L, 3L), ids(dao.query(asList(1L, 3L), null, "id")));
        assertTrue(dao.query(emptyList(), null).isEmpty());
        // Rows at day 1 and day 2 both fall in the window, so the end bound includes day 2's
        // start; order is not compared.
        assertEquals(new HashSet<>(asList(1L, 2L)), new HashSet<>(dao.getOrgIds(date(1, 0), date(2, 0))));
        dao.updateStatusByCallId(9L, 4);
        // Only the row with call_id 9 changes to 4; the call_id 8 row keeps status 2.
        assertEquals(asList(4, 2), asList(dao.getByCallId(9L).getStatus(), dao.getByCallId(8L).getStatus()));
        // Ids strictly above the min id, ascending, up to the limit of 5.
        assertEquals(asList(2L, 3L), ids(dao.getAdvisoryListByMinId(1L, null, 5)));
        // Row 1 at the start of day 1 is earlier than noon, so the first row after id 0 and that
        // time is 2.
        assertEquals(asList(2L), ids(dao.getAdvisoryListByMinId(0L, date(1, 12), 1, "id")));
        // A null min id or a zero limit is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> dao.getAdvisoryListByMinId(null, null, 1));
        assertThrows(IllegalArgumentException.class, () -> dao.getAdvisoryListByMinId(1L, null, 0));
        assertEquals(2, dao.getTotalTeacherCourseAdvisory(100L));
        assertEquals(1, dao.getPeroidTeacherCourseAdvisory(100L, date(2, 0), date(3, 23)));
        assertEquals(2, dao.getTotalOrgCourseAdvisory(200L));
        assertEquals(1, dao.getPeroidOrgCourseAdvisory(200L, date(1, 0), date(2, 0)));
    }

    static void calls() {
        // Rows 1 to 3 share extension 100001 and row 4 is on 200002; customer 13800 calls on days
        // 1, 3 and 4.
        load("callservice_org_call_record", "id,status,start_time,customer_number,extention,process_status",
                1, 1, "2020-01-01", "13800", "100001", 0,
                2, 2, "2020-01-02", "13911", "100001", 0,
                3, 1, "2020-01-03", "13800", "100001", 50,
                4, 3, "2020-01-04", "13800", "200002", 20);
    }

    @Test
    public void callRecorder() {
        calls();
        OrgCallRecorderDao dao = bean(OrgCallRecorderDao.class);
        // The list values are not compared literally with process_status: [50] returns rows 3 and
        // 1 though row 1 holds 0, and [51] returns row 2, which holds 0.
        assertEquals(asList(3L, 1L), ids(dao.query(null, null, "100001", null, asList(50), null)));
        assertEquals(asList(2L), ids(dao.query(null, null, "100001", null, asList(51), null)));
        assertEquals(asList(3L, 2L, 1L), ids(dao.query(null, null, "100001", null, asList(50, 51), null)));
        assertEquals(asList(2L), ids(dao.query(date(1, 0), date(3, 0), "100001", "139", null, null)));
        // A blank extension yields no rows.
        assertTrue(dao.query(null, null, " ", null, null, null).isEmpty());
        // With an empty extension list, the day 3 to day 4 window still returns rows 4 and 3
        // across both extensions.
        assertEquals(asList(4L, 3L), ids(dao.query(date(3, 0), date(4, 0), emptyList(), null)));
        // Rows 1 and 2 on extension 100001 hold process_status 0, while row 3 holds 50.
        assertEquals(2, (int) dao.queryCount(null, null, asList("100001"), null, 0));
        OrgCallRecordCount c = dao.queryOrgCallRecordCount(date(1, 0), date(4, 0), asList("100001", "200002"));
        assertEquals(asList(2, 1, 1, 0), asList(c.getAnswered(), c.getNotAnswered(), c.getNeedCallBack(), c.getComplete()));
        // A window with no calls, or an empty extension list, still yields a count object with
        // zeros rather than null.
        assertEquals(0, dao.queryOrgCallRecordCount(date(5, 0), date(6, 0), asList("1")).getAnswered());
        assertEquals(0, dao.queryOrgCallRecordCount(date(1, 0), date(4, 0), emptyList()).getAnswered());
        // Rows 1 and 3 match customer 13800 on 100001, so the count is 2 and the latest start is
        // day 3.
        assertEquals(asList(2L, date(3, 0)), countTime(dao.queryCallCountAndTime("13800", "100001")));
        assertThrows(IllegalArgumentException.class, () -> dao.queryCallCountAndTime("", "100001"));
    }

    @Test
    public void pushCallInfo() {
        calls();
        OrgPushCallInfoDao dao = bean(OrgPushCallInfoDao.class);
        // Same min-id contract as the advisory query: ids above 1 ascending, an optional time
        // lower bound, and IllegalArgumentException for a null id or zero limit.
        assertEquals(asList(2L, 3L, 4L), ids(dao.getCallInfoByMinId(1L, null, 5)));
        assertEquals(asList(2L), ids(dao.getCallInfoByMinId(0L, date(1, 12), 1)));
        assertThrows(IllegalArgumentException.class, () -> dao.getCallInfoByMinId(null, null, 1));
        assertThrows(IllegalArgumentException.class, () -> dao.getCallInfoByMinId(1L, null, 0));
    }

    @Test
    public void statistics() {
        // Party 5 has two rows on day 1 (at 0:00 and 12:00), one on day 2 and one on day 3.
        load("callservice_statistics", "called_party,stat_date,call_count",
                5, "2020-01-01", 3,
                5, "2020-01-01 12:00", 2,
                5, "2020-01-02", 4,
                5, "2020-01-03", 1,
                6, "2020-01-02", 7);
        CallServiceStatisticsDao dao = bean(CallServiceStatisticsDao.class);
        // Both day 1 rows are summed, 3 + 2 = 5, even though the query time is 18:00.
        assertEquals(5, dao.getStatistics(5L, date(1, 18)).getCallCount(), 0);
        // Both day 1 rows plus day 2 give 3 + 2 + 4 = 9, so a start at 23:00 still takes in all of
        // day 1; day 3 is excluded.
        assertEquals(9, dao.getPeroidStatistics(5L, date(1, 23), date(2, 0)));
        assertEquals(10, dao.getAllStatistics(5L));
        // An unknown party gives 0, not null.
        assertEquals(0, dao.getAllStatistics(7L));
    }

    @Test
    public void callServiceInfo() {
        load("callservice_info", "call_subscriber_num,called_party,call_type,create_time",
                "138", 5, 0, "2020-01-01",
                "138", 5, 1, "2020-01-02",
                "138", 6, 0, "2020-01-03",
                "139", 5, 0, "2020-01-04");
        CallServiceInfoDao dao = bean(CallServiceInfoDao.class);
        // The S2T filter keeps only row 1, whose call_type is 0: count 1, latest day 1.
        assertEquals(asList(1L, date(1, 0)), countTime(dao.queryCallCountAndTime("138", 5L, PartyCallType.S2T)));
        // Without a type filter both 138 rows for party 5 count, latest day 2.
        assertEquals(asList(2L, date(2, 0)), countTime(dao.queryCallCountAndTime("138", 5L, null)));
        // A party of 0 is rejected.
        assertThrows(IllegalArgumentException.class, () -> dao.queryCallCountAndTime("138", 0L, null));
    }

    /**
     * The Number cast accepts whatever integral type the map holds under count, so the comparison
     * is always against a Long; MAX_TIME is returned as stored.
     */
    static List<Object> countTime(Map<String, Object> m) {
        return asList(((Number) m.get("count")).longValue(), m.get("MAX_TIME"));
    }
}
