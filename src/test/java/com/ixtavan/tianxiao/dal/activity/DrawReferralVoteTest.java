/*
 * Checks the activity DAOs for users, prizes, winners, gifts, referral info, votes, draws and
 * referral records against fixture rows built inside each test. Every test calls clear on the
 * tables it touches, inserts a few entities with chosen activity or org ids, times and statuses,
 * and keeps the generated ids in insertion order (written idN below for id.get(N)). Assertions
 * then trace count maps, filters and cursor pages back to those ids, relying on ids rising with
 * insertion order. All timestamps come from time(), so rows compare by their second offsets.
 */
package com.ixtavan.tianxiao.dal.activity;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.activity.dao.draw.*;
import com.ixtavan.tianxiao.dal.activity.dao.referral.*;
import com.ixtavan.tianxiao.dal.activity.dao.vote.*;
import com.ixtavan.tianxiao.dal.activity.po.draw.*;
import com.ixtavan.tianxiao.dal.activity.po.referral.*;
import com.ixtavan.tianxiao.dal.activity.po.vote.*;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;

import java.sql.Timestamp;
import java.util.*;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class DrawReferralVoteTest extends DaoTestBase {
    /**
     * Offsets are seconds from one fixed millisecond base; multiplying by 1000L makes the product
     * long, so large offsets don't overflow int. time(60) lands 60000 ms after time(0), and
     * time(86400) one day after it.
     */
    static Timestamp time(int seconds) {
        return new Timestamp(1600000000000L + seconds * 1000L);
    }

    @Test
    public void activityUser() {
        clear("tx_activity_user");
        ActivityUserDao d = bean(ActivityUserDao.class);
        // Columns are mobile, activity id, category, option id and offset in seconds. The two m1
        // rows are 60 s apart, m2 comes a day later, and m3 sits alone in activity 2, category 99,
        // with no option.
        Object[][] rows = {{"m1", 1L, 201, 5L, 0}, {"m1", 1L, 201, 5L, 60}, {"m2", 1L, 201, 6L, 86400}, {"m3", 2L, 99, null, 0}};
        List<Long> id = new ArrayList<>();
        for (Object[] r : rows) {
            ActivityUser u = new ActivityUser();
            u.setMobile((String) r[0]);
            u.setOpenId("o" + r[0]);
            u.setActivityId((Long) r[1]);
            u.setCategory((Integer) r[2]);
            u.setOptionId((Long) r[3]);
            u.setCreateTime(time((Integer) r[4]));
            id.add(d.insertActivityUser(u));
        }
        // Buckets for activity 1, category 201: the two m1 rows at 0 and 60 s give 2, and the row
        // at 86400 s gives 1.
        assertEquals(asList(2, 1), values(d.selectDairyCountStatistics(1, 201), "count"));
        // Same buckets, but the repeated m1 user counts once, so the first bucket drops from 2 to
        // 1.
        assertEquals(asList(1, 1), values(d.selectDairyCountStatisticsWithSingle(1, 201), "count"));
        // Both m1 rows match this lookup; the first inserted one is expected.
        assertEquals(id.get(0), d.selectActivityUser("m1", "om1", 1, 201).getId());
        assertEquals("{1=3, 2=1}", d.selectTotalByActivityId(asList(1L, 2L)).toString());
        // Only activity 2 has category 99; activity 1 is left out of the map rather than mapped to
        // 0.
        assertEquals("{2=1}", d.selectTotalByActivityIdAndCategory(asList(1L, 2L), 99).toString());
        // Nested map of activity to option to count: option 5 twice and option 6 once in activity
        // 1, while activity 2 has no row in category 201 and is absent.
        assertEquals("{1={5=2, 6=1}}", d.statisticalVotes(asList(1L, 2L), 201).toString());
        // An empty id list must give an empty map, not a query error.
        assertTrue(d.selectTotalByActivityId(asList()).isEmpty());
        ActivityUser u = new ActivityUser();
        u.setId(id.get(1));
        u.setDoneCount(3);
        // The update goes by id alone, so only the second m1 row gets doneCount 3.
        d.updateActivityUserDoneCount(u);
        // Null mobile and openId apply no filter, so all three activity-1 rows come back in
        // insertion order; rows never given a doneCount read back as null.
        assertEquals(asList(null, 3, null), values(d.selectActivityUsers(null, null, 1L, 201), "doneCount"));
    }

    @Test
    public void prize() {
        clear("tx_prize_info");
        PrizeInfoDao d = bean(PrizeInfoDao.class);
        List<PrizeInfo> ps = new ArrayList<>();
        for (long a : new long[]{1, 1, 2}) {
            PrizeInfo p = new PrizeInfo();
            p.setActivityId(a);
            // redIndex is the list position 0, 1, 2, so the second prize is activity 1, index 1.
            p.setRedIndex(ps.size());
            ps.add(p);
        }
        d.batchAddPrizeInfos(ps);
        // Ids are read from the objects after the batch insert, so batchAddPrizeInfos must write
        // the generated ids back.
        long p1 = ps.get(1).getId();
        assertEquals(p1, (long) d.getPrizeByCondition(1L, 1).getId());
        // Each call reports one updated row; two calls leave winNum at 2, counting up from an
        // unset value as 0.
        assertEquals(1, d.updateWinNum(p1));
        d.updateWinNum(p1);
        assertEquals(2, (int) d.getPrizeInfosById(p1).getWinNum());
        // Deleting activity 1 removes both of its prizes and leaves activity 2's one.
        d.deletePrizesByActivityId(1L);
        assertEquals(0, d.getPrizeInfosByActivityId(1L).size());
        assertEquals(1, d.getPrizeInfosByActivityId(2L).size());
    }

    @Test
    public void winner() {
        clear("tx_winner");
        WinnerDao d = bean(WinnerDao.class);
        // Columns are activity id, user id, redIndex and offset in seconds.
        long[][] rows = {{1, 7, 0, 0}, {1, 8, 0, 10}, {1, 8, 1, 20}, {2, 9, 1, 10}};
        List<Long> id = new ArrayList<>();
        for (long[] r : rows) {
            Winner w = new Winner();
            w.setActivityId(r[0]);
            w.setUserId(r[1]);
            w.setRedIndex((int) r[2]);
            w.setCreateTime(time((int) r[3]));
            id.add(d.insertWinner(w));
        }
        // Activity 1 rows at 10 s (index 0) and 20 s (index 1) count; the row at 0 s is before the
        // window, and the 20 s row shows the end bound is inclusive.
        assertEquals("{0=1, 1=1}", d.selectPrizesByDate(1, time(5), time(20)).toString());
        assertEquals("{1=3, 2=1}", d.selectTotalByActivityId(asList(1L, 2L)).toString());
        // Cursor 0 starts from the newest, so size 1 gives id2, the highest id in activity 1.
        assertEquals(asList(id.get(2)), ids(d.selectWinnerListByPage(1, pageInfo(0L, 1))));
        // Cursor id2 returns smaller ids newest first, id1 then id0; activity 2's row is excluded.
        assertEquals(asList(id.get(1), id.get(0)), ids(d.selectWinnerListByPage(1, pageInfo(id.get(2), 5))));
        Winner w = new Winner();
        w.setId(id.get(0));
        w.setCheckInStatus(1);
        w.setCheckInTime(time(30));
        // Sets check-in status and time on the first row only.
        d.updateCheckInInfo(w);
        // The argument is matched against user id: user 7 appears only in the first row, which
        // carries the check-in time.
        assertEquals(time(30), d.selectWinnerById(7L).getCheckInTime());
        // User 8 has rows id1 and id2; the later id2 is returned.
        assertEquals(id.get(2), d.selectWinnerById(8L).getId());
    }

    @Test
    public void gift() {
        clear("tx_gift_info");
        GiftInfoDao d = bean(GiftInfoDao.class);
        List<Long> id = new ArrayList<>();
        for (long o : new long[]{1, 1, 2}) {
            GiftInfo g = new GiftInfo();
            g.setOrgId(o);
            id.add(d.insertGiftInfo(g));
        }
        // id2 belongs to org 2, so only id0 is deleted; the final keySet check shows id2 survives.
        d.deleteGifts(1L, asList(id.get(0), id.get(2)));
        // An empty id list deletes nothing.
        d.deleteGifts(1L, asList());
        assertEquals(asList(id.get(1)), ids(d.selectGifts(1L)));
        GiftInfo g = d.selectGiftById(id.get(1));
        g.setOrgId(3L);
        d.updateGifts(asList(g));
        assertEquals(1, d.selectGifts(3L).size());
        // The map is keyed by gift id; the deleted id0 is absent even though it was requested.
        assertEquals(new HashSet<>(id.subList(1, 3)), d.selectGiftByIds(id).keySet());
    }

    @Test
    public void referralInfo() {
        clear("tx_referral_info");
        ReferralInfoDao d = bean(ReferralInfoDao.class);
        List<Long> id = new ArrayList<>();
        // Offsets 0, 0, -1 give two rows tied on time and one older row; acdId is the list
        // position.
        for (int s : new int[]{0, 0, -1}) {
            ReferralInfo r = new ReferralInfo();
            r.setOrgId(1L);
            r.setAcdId((long) id.size());
            r.setCreateTime(time(s));
            id.add(d.saveReferral(r));
        }
        // Newest time first, ties broken by larger id: id1, id0, then the older id2.
        assertEquals(asList(id.get(1), id.get(0), id.get(2)), ids(d.listReferrals(null, null, pageInfo(0L, 5))));
        // The cursor is a time in whole seconds plus an id; rows after (0 s, id1) are id0, tied on
        // time with a smaller id, then the older id2.
        assertEquals(asList(id.get(0), id.get(2)), ids(d.listReferrals((int) (time(0).getTime() / 1000), id.get(1),
                pageInfo(0L, 5))));
        // Org 1 with acdId 1 identifies the second row.
        assertEquals(id.get(1), d.getReferralInfo(1L, 1L).getId());
    }

    @Test
    public void vote() {
        clear("tx_vote_info", "tx_vote_option");
        VoteInfoDao d = bean(VoteInfoDao.class);
        List<Long> id = new ArrayList<>();
        // Pairs are org id and status.
        for (long[] r : new long[][]{{1, 1}, {1, 2}, {2, 1}}) {
            VoteInfo v = new VoteInfo();
            v.setOrgId(r[0]);
            v.setStatus((int) r[1]);
            id.add(d.insertVoteActivity(v));
        }
        // Null status applies no status filter; org 1's rows come newest first.
        assertEquals(asList(id.get(1), id.get(0)), ids(d.selectVoteInfoList(null, 1L, pageInfo(0L, 5))));
        assertEquals(asList(id.get(0)), ids(d.selectVoteInfoList(1, 1L, pageInfo(0L, 5))));
        // Cursor id1 returns only smaller ids.
        assertEquals(asList(id.get(0)), ids(d.selectVoteInfoList(null, 1L, pageInfo(id.get(1), 5))));
        // id0 belongs to org 1, so a lookup under org 2 gives null.
        assertNull(d.selectVoteInfo(id.get(0), 2L));
        VoteOptionDao o = bean(VoteOptionDao.class);
        List<VoteOption> os = new ArrayList<>();
        // Two options go to vote id0 and one to vote id1; their ids are read back after
        // batchInsertVoteOptions.
        for (int i : new int[]{0, 0, 1}) {
            VoteOption v = new VoteOption();
            v.setVoteId(id.get(i));
            os.add(v);
        }
        o.batchInsertVoteOptions(os);
        // The third option belongs to vote id1, so only the first is deleted; the size check on
        // vote id1 confirms its option stays.
        o.deleteVoteOptions(id.get(0), asList(os.get(0).getId(), os.get(2).getId()));
        // An empty list removes nothing.
        o.deleteVoteOptions(id.get(0), asList());
        assertEquals(asList(os.get(1).getId()), ids(o.selectVoteOptionsByVoteId(id.get(0))));
        assertEquals(1, o.selectVoteOptionsByVoteId(id.get(1)).size());
    }

    @Test
    public void drawActivity() {
        clear("tx_draw_info");
        DrawActivityDao d = bean(DrawActivityDao.class);
        List<Long> id = new ArrayList<>();
        // Columns are org id, update offset in seconds and status.
        for (long[] r : new long[][]{{1, 0, 1}, {1, 9, 2}, {1, 9, 1}, {2, 9, 1}}) {
            DrawInfo i = new DrawInfo();
            i.setOrgId(r[0]);
            i.setStatus((int) r[2]);
            i.setUpdateTime(time((int) r[1]));
            id.add(d.addDrawActivity(i));
        }
        PageDto p = page(1, 5);
        // activityId carries the inserted id. Cursor 0 lists all org 1 draws newest first, id2,
        // id1, id0, and the org 2 row is excluded.
        assertEquals(asList(id.get(2), id.get(1), id.get(0)), values(d.listDrawActivity(null, 0L, 1L, p), "activityId"));
        // A cursor of id2 keeps only smaller ids.
        assertEquals(asList(id.get(1), id.get(0)), values(d.listDrawActivity(null, id.get(2), 1L, p), "activityId"));
        // Status 1 drops id1, which has status 2.
        assertEquals(asList(id.get(2), id.get(0)), values(d.listDrawActivity(1, 0L, 1L, p), "activityId"));
        assertEquals(asList(id.get(0)), values(d.listDrawActivity(1, id.get(2), 1L, p), "activityId"));
        // A null id finds nothing and a wrong org gives null, while a null org skips the org
        // check.
        assertNull(d.getDrawInfoDetail(null, 1L));
        assertNull(d.getDrawInfoDetail(id.get(0), 2L));
        assertEquals(id.get(0), d.getDrawInfoDetail(id.get(0), null).getActivityId());
    }

    @Test
    public void referralRecord() {
        clear("tx_activity_referral_record");
        ReferralRecordDao d = bean(ReferralRecordDao.class);
        // Columns are activity id, broker phone, referral phone, mark offset (null for unmarked)
        // and settlement status.
        Object[][] rows = {{1L, "b2", "p1", 0, 2}, {1L, "b2", "p1", 10, 2}, {1L, "b9", "p2", null, 1}, {2L, "b3", "p3", 0, 2}};
        List<Long> id = new ArrayList<>();
        for (Object[] r : rows) {
            ReferralRecord x = new ReferralRecord();
            x.setActivityId((Long) r[0]);
            x.setBrokerPhone((String) r[1]);
            x.setReferralPhone((String) r[2]);
            x.setMarkTime(r[3] == null ? null : time((Integer) r[3]));
            x.setCreateTime(time(0));
            x.setSettlementStatus((Integer) r[4]);
            d.addReferralRecord(x);
            // The id is read back from the entity after addReferralRecord.
            id.add(x.getId());
        }
        List<Long> a = asList(1L, 2L);
        // Activity 1 yields 2 from its three records, and activity 2 yields 1.
        assertEquals("{1=2, 2=1}", d.listReferrals(a).toString());
        // The expected counts equal the status-2 records per activity: two in activity 1, one in
        // activity 2.
        assertEquals("{1=2, 2=1}", d.listToPayCount(a).toString());
        List<Long> none = asList();
        // All three count methods return an empty map for an empty activity list.
        assertTrue(d.listReferrals(none).isEmpty() && d.listBrokerCount(none).isEmpty() && d.listToPayCount(none).isEmpty());
        // Cursor 0 with size 1 gives the newest activity-1 record, id2 (broker b9); the page after
        // id2 gives id1.
        assertEquals(asList(id.get(2)), ids(d.selectBrokersByActivityId(1, pageInfo(0L, 1))));
        assertEquals(asList(id.get(1)), ids(d.selectBrokersByActivityId(1, pageInfo(id.get(2), 1))));
        assertEquals(asList(id.get(1), id.get(0)), ids(d.selectRecordsByPage(1, pageInfo(id.get(2), 5))));
        // With an empty phone string, the two status-2 activity-1 records marked at 0 and 10 s lie
        // inside the 0 to 11 s window.
        assertEquals(2, d.selectBrokersByTime(1, "", 2, time(0), time(11)).size());
        // Broker b2 matches id0 and id1; the id1 cursor leaves only id0.
        assertEquals(1, d.selectReferralRecordDetail(1, "b2", 2, time(0), time(11), pageInfo(id.get(1), 5)).size());
    }
}
