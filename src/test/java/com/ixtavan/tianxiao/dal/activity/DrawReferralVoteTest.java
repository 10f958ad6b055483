package com.ixtavan.tianxiao.dal.activity;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.activity.dao.draw.*;
import com.ixtavan.tianxiao.dal.activity.dao.referral.*;
import com.ixtavan.tianxiao.dal.activity.dao.vote.*;
import com.ixtavan.tianxiao.dal.activity.dto.PageInfo;
import com.ixtavan.tianxiao.dal.activity.po.draw.*;
import com.ixtavan.tianxiao.dal.activity.po.referral.*;
import com.ixtavan.tianxiao.dal.activity.po.vote.*;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;

import java.sql.Timestamp;
import java.util.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.BeanWrapperImpl;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class DrawReferralVoteTest extends DaoTestBase {
    static Timestamp t(int s) {
        return new Timestamp(1600000000000L + s * 1000L);
    }

    static PageInfo pi(long lastId, int size) {
        PageInfo p = new PageInfo();
        PageDto d = new PageDto();
        d.setPageSize(size);
        p.setLastId(lastId);
        p.setPageDto(d);
        return p;
    }

    static String ps(List<?> l, String p) {
        return l.stream().map(o -> "" + new BeanWrapperImpl(o).getPropertyValue(p)).collect(Collectors.joining(","));
    }

    static String ids(List<?> l) {
        return ps(l, "id");
    }

    static String j(List<Long> id, int... k) {
        return Arrays.stream(k).mapToObj(i -> "" + id.get(i)).collect(Collectors.joining(","));
    }

    @Test
    public void activityUser() {
        clear("tx_activity_user");
        ActivityUserDao d = bean(ActivityUserDao.class);
        Object[][] rows = {{"m1", 1L, 201, 5L, 0}, {"m1", 1L, 201, 5L, 60}, {"m2", 1L, 201, 6L, 86400}, {"m3", 2L, 99, null, 0}};
        List<Long> id = new ArrayList<>();
        for (Object[] r : rows) {
            ActivityUser u = new ActivityUser();
            u.setMobile((String) r[0]);
            u.setOpenId("o" + r[0]);
            u.setActivityId((Long) r[1]);
            u.setCategory((Integer) r[2]);
            u.setOptionId((Long) r[3]);
            u.setCreateTime(t((Integer) r[4]));
            id.add(d.insertActivityUser(u));
        }
        assertEquals("2,1", ps(d.selectDairyCountStatistics(1, 201), "count"));
        assertEquals("1,1", ps(d.selectDairyCountStatisticsWithSingle(1, 201), "count"));
        assertEquals(id.get(0), d.selectActivityUser("m1", "om1", 1, 201).getId());
        assertEquals("{1=3, 2=1}", d.selectTotalByActivityId(asList(1L, 2L)).toString());
        assertEquals("{2=1}", d.selectTotalByActivityIdAndCategory(asList(1L, 2L), 99).toString());
        assertEquals("{1={5=2, 6=1}}", d.statisticalVotes(asList(1L, 2L), 201).toString());
        assertTrue(d.selectTotalByActivityId(asList()).isEmpty());
        ActivityUser u = new ActivityUser();
        u.setId(id.get(1));
        u.setDoneCount(3);
        d.updateActivityUserDoneCount(u);
        assertEquals("null,3,null", ps(d.selectActivityUsers(null, null, 1L, 201), "doneCount"));
    }

    @Test
    public void prize() {
        clear("tx_prize_info");
        PrizeInfoDao d = bean(PrizeInfoDao.class);
        List<PrizeInfo> ps = new ArrayList<>();
        for (long a : new long[]{1, 1, 2}) {
            PrizeInfo p = new PrizeInfo();
            p.setActivityId(a);
            p.setRedIndex(ps.size());
            ps.add(p);
        }
        d.batchAddPrizeInfos(ps);
        long p1 = ps.get(1).getId();
        assertEquals(p1, (long) d.getPrizeByCondition(1L, 1).getId());
        assertEquals(1, d.updateWinNum(p1));
        d.updateWinNum(p1);
        assertEquals(2, (int) d.getPrizeInfosById(p1).getWinNum());
        d.deletePrizesByActivityId(1L);
        assertEquals(0, d.getPrizeInfosByActivityId(1L).size());
        assertEquals(1, d.getPrizeInfosByActivityId(2L).size());
    }

    @Test
    public void winner() {
        clear("tx_winner");
        WinnerDao d = bean(WinnerDao.class);
        long[][] rows = {{1, 7, 0, 0}, {1, 8, 0, 10}, {1, 8, 1, 20}, {2, 9, 1, 10}};
        List<Long> id = new ArrayList<>();
        for (long[] r : rows) {
            Winner w = new Winner();
            w.setActivityId(r[0]);
            w.setUserId(r[1]);
            w.setRedIndex((int) r[2]);
            w.setCreateTime(t((int) r[3]));
            id.add(d.insertWinner(w));
        }
        assertEquals("{0=1, 1=1}", d.selectPrizesByDate(1, t(5), t(20)).toString());
        assertEquals("{1=3, 2=1}", d.selectTotalByActivityId(asList(1L, 2L)).toString());
        assertEquals(j(id, 2), ids(d.selectWinnerListByPage(1, pi(0, 1))));
        assertEquals(j(id, 1, 0), ids(d.selectWinnerListByPage(1, pi(id.get(2), 5))));
        Winner w = new Winner();
        w.setId(id.get(0));
        w.setCheckInStatus(1);
        w.setCheckInTime(t(30));
        d.updateCheckInInfo(w);
        assertEquals(t(30), d.selectWinnerById(7L).getCheckInTime());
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
        d.deleteGifts(1L, asList(id.get(0), id.get(2)));
        d.deleteGifts(1L, asList());
        assertEquals(j(id, 1), ids(d.selectGifts(1L)));
        GiftInfo g = d.selectGiftById(id.get(1));
        g.setOrgId(3L);
        d.updateGifts(asList(g));
        assertEquals(1, d.selectGifts(3L).size());
        assertEquals(new HashSet<>(id.subList(1, 3)), d.selectGiftByIds(id).keySet());
    }

    @Test
    public void referralInfo() {
        clear("tx_referral_info");
        ReferralInfoDao d = bean(ReferralInfoDao.class);
        List<Long> id = new ArrayList<>();
        for (int s : new int[]{0, 0, -1}) {
            ReferralInfo r = new ReferralInfo();
            r.setOrgId(1L);
            r.setAcdId((long) id.size());
            r.setCreateTime(t(s));
            id.add(d.saveReferral(r));
        }
        assertEquals(j(id, 1, 0, 2), ids(d.listReferrals(null, null, pi(0, 5))));
        assertEquals(j(id, 0, 2), ids(d.listReferrals((int) (t(0).getTime() / 1000), id.get(1), pi(0, 5))));
        assertEquals(id.get(1), d.getReferralInfo(1L, 1L).getId());
    }

    @Test
    public void vote() {
        clear("tx_vote_info", "tx_vote_option");
        VoteInfoDao d = bean(VoteInfoDao.class);
        List<Long> id = new ArrayList<>();
        for (long[] r : new long[][]{{1, 1}, {1, 2}, {2, 1}}) {
            VoteInfo v = new VoteInfo();
            v.setOrgId(r[0]);
            v.setStatus((int) r[1]);
            id.add(d.insertVoteActivity(v));
        }
        assertEquals(j(id, 1, 0), ids(d.selectVoteInfoList(null, 1L, pi(0, 5))));
        assertEquals(j(id, 0), ids(d.selectVoteInfoList(1, 1L, pi(0, 5))));
        assertEquals(j(id, 0), ids(d.selectVoteInfoList(null, 1L, pi(id.get(1), 5))));
        assertNull(d.selectVoteInfo(id.get(0), 2L));
        VoteOptionDao o = bean(VoteOptionDao.class);
        List<VoteOption> os = new ArrayList<>();
        for (int i : new int[]{0, 0, 1}) {
            VoteOption v = new VoteOption();
            v.setVoteId(id.get(i));
            os.add(v);
        }
        o.batchInsertVoteOptions(os);
        o.deleteVoteOptions(id.get(0), asList(os.get(0).getId(), os.get(2).getId()));
        o.deleteVoteOptions(id.get(0), asList());
        assertEquals("" + os.get(1).getId(), ids(o.selectVoteOptionsByVoteId(id.get(0))));
        assertEquals(1, o.selectVoteOptionsByVoteId(id.get(1)).size());
    }

    @Test
    public void drawActivity() {
        clear("tx_draw_info");
        DrawActivityDao d = bean(DrawActivityDao.class);
        List<Long> id = new ArrayList<>();
        for (long[] r : new long[][]{{1, 0}, {1, 9}, {1, 9}, {2, 9}}) {
            DrawInfo i = new DrawInfo();
            i.setOrgId(r[0]);
            i.setUpdateTime(t((int) r[1]));
            id.add(d.addDrawActivity(i));
        }
        PageDto p = pi(0, 5).getPageDto();
        assertEquals(j(id, 2, 1, 0), ps(d.listDrawActivity(null, 0L, 1L, p), "activityId"));
        assertEquals(j(id, 1, 0), ps(d.listDrawActivity(null, id.get(2), 1L, p), "activityId"));
        assertNull(d.getDrawInfoDetail(null, 1L));
        assertNull(d.getDrawInfoDetail(id.get(0), 2L));
        assertEquals(id.get(0), d.getDrawInfoDetail(id.get(0), null).getActivityId());
    }

    @Test
    public void referralRecord() {
        clear("tx_activity_referral_record");
        ReferralRecordDao d = bean(ReferralRecordDao.class);
        Object[][] rows = {{1L, "b2", "p1", 0, 2}, {1L, "b2", "p1", 10, 2}, {1L, "b9", "p2", null, 1}, {2L, "b3", "p3", 0, 2}};
        List<Long> id = new ArrayList<>();
        for (Object[] r : rows) {
            ReferralRecord x = new ReferralRecord();
            x.setActivityId((Long) r[0]);
            x.setBrokerPhone((String) r[1]);
            x.setReferralPhone((String) r[2]);
            x.setMarkTime(r[3] == null ? null : t((Integer) r[3]));
            x.setCreateTime(t(0));
            x.setSettlementStatus((Integer) r[4]);
            d.addReferralRecord(x);
            id.add(x.getId());
        }
        List<Long> a = asList(1L, 2L);
        assertEquals("{1=2, 2=1}", d.listReferrals(a).toString());
        assertEquals("{1=2, 2=1}", d.listToPayCount(a).toString());
        assertEquals(j(id, 2), ids(d.selectBrokersByActivityId(1, pi(0, 1))));
        assertEquals(j(id, 1), ids(d.selectBrokersByActivityId(1, pi(id.get(2), 1))));
        assertEquals(j(id, 1, 0), ids(d.selectRecordsByPage(1, pi(id.get(2), 5))));
        assertEquals(2, d.selectBrokersByTime(1, "", 2, t(0), t(11)).size());
        assertEquals(1, d.selectReferralRecordDetail(1, "b2", 2, t(0), t(11), pi(id.get(1), 5)).size());
    }
}
