/*
 * Checks the WeChat DAOs for authorization data, fans, statistics, media news, menus and keyword
 * replies. Each test clears or loads its tables and saves entities through the DAO so generated
 * ids are filled in. It then asserts that lookups are scoped by app id or org id and that paged
 * searches come back in the expected order. Dates come from date(day), so day numbers order the
 * rows directly.
 */
package com.ixtavan.tianxiao.dal.wechat;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.wechat.dao.*;
import com.ixtavan.tianxiao.dal.wechat.po.*;

import java.text.SimpleDateFormat;
import java.util.*;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class WechatDaoTest extends DaoTestBase {

    /**
     * This deprecated constructor counts the year from 1900 and the month from zero. Every call
     * lands in the same month, so a larger day means a later time.
     */
    static Date date(int day) {
        return new Date(120, 0, day);
    }

    @Test
    public void lookupsByAppId() {
        // Three tables key rows by app_id and three by authorizer_app_id. All get the same two
        // rows, so every lookup of b yields id 2 and every lookup of c yields null.
        for (String table : asList("org_wechat_component_access_token", "org_wechat_component_verify_ticket",
                "org_wechat_pre_auth_code")) {
            load(table, "id,app_id",
                    1, "a",
                    2, "b");
        }
        for (String table : asList("org_wechat_subscribe_qr_code", "org_wechat_custom_menu",
                "org_wechat_reply_for_subscribe")) {
            load(table, "id,authorizer_app_id",
                    1, "a",
                    2, "b");
        }
        assertEquals(2, (int) bean(ComponentAccessTokenDao.class).getByAppId("b").getId());
        assertNull(bean(ComponentAccessTokenDao.class).getByAppId("c"));
        assertEquals(2, (int) bean(ComponentVerifyTicketDao.class).getByAppId("b").getId());
        assertNull(bean(ComponentVerifyTicketDao.class).getByAppId("c"));
        assertEquals(2, (int) bean(PreAuthCodeDao.class).getByAppId("b").getId());
        assertNull(bean(PreAuthCodeDao.class).getByAppId("c"));
        assertEquals(2, (int) bean(SubscribeQRCodeDao.class).getByAuthorizerAppId("b").getId());
        assertNull(bean(SubscribeQRCodeDao.class).getByAuthorizerAppId("c"));
        assertEquals(2, (int) bean(OrgWechatCustomMenuDao.class).getByAuthorizerAppId("b").getId());
        assertNull(bean(OrgWechatCustomMenuDao.class).getByAuthorizerAppId("c"));
        assertEquals(2, (int) bean(OrgWechatReplyForSubscribeDao.class).getByAppId("b").getId());
        assertNull(bean(OrgWechatReplyForSubscribeDao.class).getByAppId("c"));
        load("org_wechat_template", "id,authorizer_app_id,original_template_id",
                1, "a", "t1",
                2, "b", "t1");
        OrgWechatTemplateDao templates = bean(OrgWechatTemplateDao.class);
        // Both rows share t1, so the app id decides the match; t2 misses even for a known app.
        assertEquals(2, (int) templates.getByAppIdAndOriginalTemplateId("b", "t1").getId());
        assertNull(templates.getByAppIdAndOriginalTemplateId("c", "t1"));
        assertNull(templates.getByAppIdAndOriginalTemplateId("b", "t2"));
    }

    @Test
    public void authorizationInfo() {
        clear("org_wechat_authorization_info");
        AuthorizationInfoDao dao = bean(AuthorizationInfoDao.class);
        // Org i gets app ai, so each row can be found by either key.
        for (int i = 1; i <= 3; i++) {
            AuthorizationInfo a = new AuthorizationInfo();
            a.setOrgId(i);
            a.setAuthorizerAppId("a" + i);
            dao.save(a);
        }
        assertEquals("a2", dao.getByOrgId(2).getAuthorizerAppId());
        assertEquals(3, (int) dao.getByAuthorizerAppId("a3").getOrgId());
        // Each delete removes one row by its own key, leaving org 3.
        dao.deleteByOrgId(1);
        dao.deleteByAuthorizerAppId("a2");
        assertNull(dao.getByOrgId(1));
        assertNull(dao.getByOrgId(2));
        assertNotNull(dao.getByOrgId(3));
    }

    @Test
    public void authorizerInfo() {
        clear("org_wechat_authorizer_info");
        AuthorizerInfoDao dao = bean(AuthorizerInfoDao.class);
        for (int i = 1; i <= 3; i++) {
            AuthorizerInfo a = new AuthorizerInfo();
            a.setOrgId(i);
            a.setAuthorizerAppId("a" + i);
            a.setUserName("u" + i);
            a.setOngoingStatus(1);
            dao.save(a);
        }
        // Row i has org i, app ai and user name ui, all with ongoing status 1.
        assertEquals(2, (int) dao.getByUserName("u2").getOrgId());
        assertEquals("u3", dao.getByAuthorizerAppId("a3").getUserName());
        // Resets the ongoing status of every row, here from 1 to 0.
        dao.resetOngoingStatus();
        assertEquals(0, (int) dao.getByOrgId(1).getOngoingStatus());
        assertEquals(0, (int) dao.getByOrgId(3).getOngoingStatus());
        dao.deleteByOrgId(1);
        dao.deleteByAuthorizerAppId("a2");
        assertNull(dao.getByUserName("u1"));
        assertNull(dao.getByUserName("u2"));
        assertNotNull(dao.getByUserName("u3"));
    }

    /**
     * Every fan gets group 7, which is later read back through the open id map.
     */
    Fans fan(String app, String openId, String nick, String remark, int day, int subscribe) {
        Fans f = new Fans();
        f.setAuthorizerAppId(app);
        f.setOpenId(openId);
        f.setNick(nick);
        f.setRemark(remark);
        f.setLastCommunicationTime(date(day));
        f.setSubscribe(subscribe);
        f.setGroupId(7);
        bean(FansDao.class).save(f);
        return f;
    }

    @Test
    public void fans() {
        clear("org_wechat_fans");
        FansDao dao = bean(FansDao.class);
        // f3's nick contains tom but its remark bob does not; o4 is in app B, and f5 has an empty
        // remark.
        Fans f1 = fan("A", "o1", "tom", null, 3, 1);
        Fans f2 = fan("A", "o2", "x", "tommy", 2, 0);
        Fans f3 = fan("A", "o3", "tomcat", "bob", 4, 0);
        fan("B", "o4", "tom", null, 5, 1);
        Fans f5 = fan("A", "o5", "jerry", "", 1, 1);
        // remark wins over nick when set, newest communication first
        assertEquals(asList(f1.getId(), f2.getId()), ids(dao.search("A", "tom", null)));
        // A blank key lists all four app A fans, most recent contact first: f3 (4), f1 (3), f2
        // (2), f5 (1). Page 2 of size 2 is therefore f2 and f5.
        assertEquals(asList(f2.getId(), f5.getId()), ids(dao.search("A", " ", page(2, 2))));
        assertEquals(4, (int) dao.count("A"));
        // Only f1 and f5 are subscribed.
        assertEquals(2, (int) dao.countSubscribe("A"));
        // This lookup is not scoped to an app: o4 from app B is found and zz is not, and the
        // values are fan ids.
        Map<String, Integer> exist = dao.checkOpenIdExist(asList("o1", "o4", "zz"));
        assertEquals(2, exist.size());
        assertEquals(f1.getId(), exist.get("o1"));
        assertTrue(dao.checkOpenIdExist(asList()).isEmpty() && dao.mapKeyOpenIdValueFans(asList()).isEmpty());
        // Whole rows come back, so remark and group id are filled too.
        Map<String, Fans> map = dao.mapKeyOpenIdValueFans(asList("o2", "o3"));
        assertEquals("tommy", map.get("o2").getRemark());
        assertEquals(7, (int) map.get("o3").getGroupId());
        assertEquals(f3.getId(), dao.getByOpenId("o3").getId());
    }

    @Test
    public void fansCumulateAndSummary() {
        clear("org_wechat_statistics_fans_cumulate", "org_wechat_statistics_fans_summary");
        OrgWechatFansCumulateDao cd = bean(OrgWechatFansCumulateDao.class);
        OrgWechatFansSummaryDao sd = bean(OrgWechatFansSummaryDao.class);
        // The cumulate rows all belong to A, with cumulate_user equal to the day. Summary row 3 is
        // moved to app B on day 2, sharing that day with A's row.
        for (int day = 1; day <= 4; day++) {
            OrgWechatFansCumulate c = new OrgWechatFansCumulate();
            c.setAuthorizerAppId("A");
            c.setRefDate(date(day));
            c.setCumulateUser(day);
            cd.save(c);
            OrgWechatFansSummary s = new OrgWechatFansSummary();
            s.setAuthorizerAppId(day == 3 ? "B" : "A");
            s.setRefDate(date(day == 3 ? 2 : day));
            sd.save(s);
        }
        // This is an exact day match within app A; app B has no cumulate rows at all.
        assertEquals(2, (int) cd.getOrgWechatFansCumulate("A", date(2)).getCumulateUser());
        assertNull(cd.getOrgWechatFansCumulate("B", date(2)));
        // rows (A,1) (A,2) (B,2) (A,4): the range is inclusive and stays within app A
        Map<String, OrgWechatFansSummary> m = sd.mapKeyDateValueFansSummary("A", date(1), date(2),
                new SimpleDateFormat("yyyyMMdd"));
        // Keys are the ref dates rendered with the given format, so the caller chooses the key
        // text.
        assertEquals(new HashSet<>(asList("20200101", "20200102")), m.keySet());
        // Day 2 has rows for both A and B, and the one kept is A's.
        assertEquals("A", m.get("20200102").getAuthorizerAppId());
    }

    @Test
    public void customActivity() {
        clear("org_wechat_custom_activity");
        OrgWechatCustomActivityDao dao = bean(OrgWechatCustomActivityDao.class);
        for (int[] r : new int[][] {{1, 10}, {1, 11}, {2, 10}}) {
            OrgWechatCustomActivity a = new OrgWechatCustomActivity();
            a.setOrgId(r[0]);
            a.setActivityId(r[1]);
            dao.save(a);
        }
        assertEquals(11, (int) dao.get(1, 11).getActivityId());
        // Only the (1, 10) pair is deleted; (1, 11) and (2, 10) stay.
        dao.deleteBy(1, 10);
        assertNull(dao.get(1, 10));
        assertNotNull(dao.get(1, 11));
        assertNotNull(dao.get(2, 10));
    }

    /**
     * Builds an unsaved entity, which callers either save or pass to an update.
     */
    static OrgWechatMediaNews news(String app, String mediaId, int day) {
        OrgWechatMediaNews n = new OrgWechatMediaNews();
        n.setAuthorizerAppId(app);
        n.setMediaId(mediaId);
        n.setWechatUpdateTime(date(day));
        return n;
    }

    @Test
    public void mediaNews() {
        clear("org_wechat_media_news");
        OrgWechatMediaNewsDao dao = bean(OrgWechatMediaNewsDao.class);
        // A's news carry update days 1, 3 and 2 in save order, and B reuses the media id m1.
        List<OrgWechatMediaNews> l = asList(news("A", "m1", 1), news("A", "m2", 3), news("A", "m3", 2), news("B", "m1", 1));
        l.forEach(dao::save);
        // The lookup runs within app A, where m2 is the second saved entity.
        assertEquals(l.get(1).getId(), dao.getByMediaId("A", "m2").getId());
        // newest wechat update first: m2, m3, m1
        assertEquals(asList(l.get(2).getId()), ids(dao.search("A", page(2, 1))));
        assertEquals(3, dao.count("A"));
        // The update entity has no id and is matched by app and media id. Only A's m1 moves to day
        // 5, and B's m1 keeps day 1.
        dao.updateByMediaId(news("A", "m1", 5));
        assertEquals(date(5), dao.mapKeyMediaIdValueWechatUpdateTime("A").get("m1"));
        assertEquals(date(1), dao.mapKeyMediaIdValueWechatUpdateTime("B").get("m1"));
        // An empty list deletes nothing; after the second call only A's m3 remains and B's m1 is
        // untouched.
        dao.delByMediaIds("A", Collections.<String>emptyList());
        dao.delByMediaIds("A", asList("m1", "m2"));
        assertEquals(Collections.singleton("m3"), dao.mapKeyMediaIdValueWechatUpdateTime("A").keySet());
        assertEquals(1, dao.count("B"));
    }

    @Test
    public void menus() {
        clear("org_wechat_menu", "org_wechat_menu_backup");
        OrgWechatMenuDao dao = bean(OrgWechatMenuDao.class);
        List<Integer> saved = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            OrgWechatMenu m = new OrgWechatMenu();
            m.setOrgId(i < 2 ? 1 : 2);
            m.setName("n" + i);
            m.setUrl("u" + i);
            dao.save(m);
            saved.add(m.getId());
        }
        // Org 1's two menus come back in save order.
        assertEquals(saved.subList(0, 2), ids(dao.getByOrgId(1)));
        assertEquals("n2", dao.getById((int) saved.get(2)).getName());
        assertEquals(new HashSet<>(asList(1, 2)), new HashSet<>(dao.distinctOrgId()));
        Map<String, String> urls = new HashMap<>();
        urls.put("n0", "u0");
        urls.put("n1", "u1");
        // This name-to-url map covers org 1 only; n2 belongs to org 2.
        assertEquals(urls, dao.mapKeyNameValueUrl(1));
        dao.deleteByOrgId(1);
        assertEquals(asList(2), dao.distinctOrgId());
        WechatBackupMenuDao bd = bean(WechatBackupMenuDao.class);
        // App A's backups are saved with days 2, 5 and 3, so the latest by create time, m5, is not
        // the last one saved; day 9 belongs to app B.
        for (int day : new int[] {2, 5, 3, 9}) {
            OrgWechatBackupMenu b = new OrgWechatBackupMenu();
            b.setAuthorizerAppId(day == 9 ? "B" : "A");
            b.setMenu("m" + day);
            b.setCreateTime(date(day));
            bd.save(b);
        }
        assertEquals("m5", bd.getLatestByAppId("A").getMenu());
        assertNull(bd.getLatestByAppId("C"));
    }

    @Test
    public void replyForKeyword() {
        clear("org_wechat_reply_for_keyword");
        OrgWechatReplyForKeywordDao dao = bean(OrgWechatReplyForKeywordDao.class);
        List<Integer> saved = new ArrayList<>();
        // save fills in each generated id, and saved collects them in insertion order.
        for (String app : new String[] {"A", "A", "B", "A"}) {
            OrgWechatReplyForKeyword r = new OrgWechatReplyForKeyword();
            r.setAuthorizerAppId(app);
            dao.save(r);
            saved.add(r.getId());
        }
        // The B reply is left out of A's count.
        assertEquals(3, dao.count("A"));
        // newest first within A: 3, 1, 0
        assertEquals(asList(saved.get(1)), ids(dao.search("A", page(2, 1))));
    }
}
