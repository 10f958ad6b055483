/*
 * Tests organisation content DAOs: each test calls clear on one table, saves a few entities, reads
 * their generated ids back from the objects, and checks lookups, ordering, offset and page paging,
 * field-limited reads and deletes. count() reads table sizes straight through JDBC with an empty
 * parameter map, so insert and delete effects are checked without the DAO under test.
 */
package com.ixtavan.tianxiao.dal.org;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.org.dao.*;
import com.ixtavan.tianxiao.dal.org.po.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class OrgContentDaoTest extends DaoTestBase {

    static int count(String table) {
        return jdbc().queryForObject("select count(*) from yunying." + table, Collections.<String, Object>emptyMap(), Integer.class);
    }

    @Test
    public void account() {
        clear("org_account");
        OrgAccountDao d = bean(OrgAccountDao.class);
        OrgAccount[] a = new OrgAccount[3];
        for (int i = 0; i < 3; i++) {
            a[i] = new OrgAccount();
            a[i].setNumber(i);
            d.save(a[i]);
        }
        assertEquals(a[1].getId(), d.getAccountByNumber(1).getId());
        // Numbers 0 and 2 map to the first and third accounts in ascending order; an empty list
        // gives an empty result.
        assertEquals(asList(a[0].getId(), a[2].getId()), ids(d.getAccountByNumbers(asList(0, 2))));
        assertTrue(d.getAccountByNumbers(Collections.<Integer>emptyList()).isEmpty());
        assertEquals(Integer.valueOf(2), d.getAccountById(a[2].getId()).getNumber());
        // With the field list id only the id column is read, so number comes back null.
        assertNull(d.getAccountById(a[2].getId(), "id").getNumber());
    }

    @Test
    public void branchs() {
        clear("org_branchs");
        OrgBranchsDao d = bean(OrgBranchsDao.class);
        Long[] id = new Long[5];
        for (int i = 0; i < 5; i++) {
            OrgBranchs b = new OrgBranchs();
            // The first two branches belong to org 1 and the other three to org 2.
            b.setOrgId(i < 2 ? 1 : 2);
            d.save(b);
            id[i] = b.getId();
        }
        assertEquals(Integer.valueOf(5), d.countAllBranchs());
        // Offset 1 with limit 3 returns the second to fourth ids; offset 4 leaves only the last.
        assertEquals(asList((Object) id[1], id[2], id[3]), ids(d.listAllBranchs(1, 3)));
        assertEquals(asList((Object) id[4]), ids(d.listAllBranchs(4, 3)));
        assertEquals(3, d.listBranchsByOrgId(2).size());
    }

    @Test
    public void config() {
        clear("org_config");
        OrgConfigDao d = bean(OrgConfigDao.class);
        Long last = null;
        for (String s : new String[] {"1a", "2a", "1b"}) {
            OrgConfig c = new OrgConfig();
            c.setOrgId(1);
            // The first character is the config type digit and the rest is the config id, so 1b is
            // type 1, id b.
            c.setConfigType(s.charAt(0) - '0');
            c.setConfigId(s.substring(1));
            d.save(c);
            last = c.getId();
        }
        // Org 1, type 1, id b matches only the last saved row.
        assertEquals(last, d.getOrgConfig(1, 1, "b").getId());
        assertNull(d.getOrgConfig(2, 1, "a"));
    }

    @Test
    public void groupMsg() {
        clear("org_group_msg");
        OrgGroupMsgDao d = bean(OrgGroupMsgDao.class);
        Long[] id = new Long[4];
        for (int i = 0; i < 4; i++) {
            OrgGroupMsg m = new OrgGroupMsg();
            m.setOrgId(i < 3 ? 1L : 2L);
            d.save(m);
            id[i] = m.getId();
        }
        // Newest first: page 1 of size 2 is id[2], id[1], page 2 is id[0], and org 2's row never
        // appears.
        assertEquals(asList((Object) id[2], id[1]), ids(d.getByOrgId(1L, page(1, 2))));
        assertEquals(asList((Object) id[0]), ids(d.getByOrgId(1L, page(2, 2))));
        assertEquals(3, d.getByOrgId(1L, null, "id").size());
    }

    @Test
    public void receiver() {
        clear("org_group_msg_receiver");
        OrgGroupMsgReceiverDao d = bean(OrgGroupMsgReceiverDao.class);
        Long first = null;
        // Columns are group message id, org id, user id and received flag.
        for (long[] v : new long[][] {{1, 1, 1, 1}, {1, 1, 2, 0}, {2, 1, 1, 1}, {1, 2, 1, 1}}) {
            OrgGroupMsgReceiver r = new OrgGroupMsgReceiver();
            r.setGroupMsgId(v[0]);
            r.setOrgId(v[1]);
            r.setUserId(v[2]);
            r.setReceived((int) v[3]);
            d.save(r);
            if (first == null) first = r.getId();
        }
        assertEquals(first, d.queryReceiver(1L, 1L, 1L).getId());
        assertEquals(2, d.queryReceivers(1L, 1L).size());
        // Org 1, any received state, messages 1 to 3: message 1 has two rows, message 2 one, and
        // message 3 none, so it is absent.
        assertEquals(map(1L, 2, 2L, 1), d.queryRecievedCountMap(1L, null, asList(1L, 2L, 3L)));
        // true keeps received rows only, which leaves one for message 1.
        assertEquals(map(1L, 1), d.queryRecievedCountMap(1L, true, asList(1L)));
        // false keeps unreceived rows: only message 1's second row matches, and message 2 has none
        // and is absent.
        assertEquals(map(1L, 1), d.queryRecievedCountMap(1L, false, asList(1L, 2L)));
        // A null id list gives an empty map.
        assertTrue(d.queryRecievedCountMap(1L, null, null).isEmpty());
    }

    /**
     * Takes alternating keys and values; keys must be Long and values Integer to equal the DAO's
     * map, and an odd argument count throws ArrayIndexOutOfBoundsException.
     */
    static Map<Long, Integer> map(Object... kv) {
        Map<Long, Integer> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((Long) kv[i], (Integer) kv[i + 1]);
        return m;
    }

    @Test
    public void homepage() {
        clear("org_homepage");
        OrgHomepageDao d = bean(OrgHomepageDao.class);
        OrgHomepage a = new OrgHomepage(), b = new OrgHomepage();
        d.save(a);
        d.save(b);
        assertEquals(b.getId(), d.getById(b.getId()).getId());
        assertEquals(2, count("org_homepage"));
    }

    @Test
    public void photo() {
        clear("org_photo");
        OrgPhotoDao d = bean(OrgPhotoDao.class);
        for (int[] v : new int[][] {{1, 1}, {1, 2}, {2, 1}, {1, 1}}) {
            OrgPhoto p = new OrgPhoto();
            p.setOrgId(v[0]);
            p.setCategory(v[1]);
            d.save(p);
        }
        // Org 1, category 1 matches the first and fourth photos.
        assertEquals(2, d.getByOrgIdAndCategory(1, 1).size());
    }

    @Test
    public void templateCourse() {
        clear("org_template_course");
        OrgTemplateCourseDao d = bean(OrgTemplateCourseDao.class);
        // Columns are org id, module id, course id and status.
        for (int[] v : new int[][] {{1, 1, 1, 1}, {1, 1, 2, 1}, {1, 1, 3, 0}, {1, 2, 1, 1}, {2, 1, 1, 1}}) {
            OrgTemplateCourse c = new OrgTemplateCourse();
            c.setOrgId(v[0]);
            c.setModuleId(v[1]);
            c.setCourseId(v[2]);
            c.setStatus(v[3]);
            d.save(c);
        }
        // Org 1, module 1, status 1 gives courses 1 and 2; course 3 has status 0.
        assertEquals(2, d.getByModule(1, 1, 1).size());
        // An empty course list deletes nothing, so all five rows remain.
        d.delByModule(1, 1, Collections.<Integer>emptyList());
        assertEquals(5, count("org_template_course"));
        // Only the org 1, module 1 rows for courses 1 and 3 go; module 2 and org 2 keep their
        // course 1 rows.
        d.delByModule(1, 1, asList(1, 3));
        assertEquals(3, count("org_template_course"));
        // Course 2 is the only active row left in the module.
        assertEquals(Integer.valueOf(2), ((OrgTemplateCourse) d.getByModule(1, 1, 1).get(0)).getCourseId());
    }

    @Test
    public void txtMsg() {
        clear("org_txt_msg");
        OrgTxtMsgDao d = bean(OrgTxtMsgDao.class);
        OrgTxtMsg a = new OrgTxtMsg(), b = new OrgTxtMsg();
        a.setType(1);
        b.setType(2);
        d.save(a);
        d.save(b);
        assertEquals(Integer.valueOf(2), d.getOrgTxtById(b.getId()).getType());
        assertEquals(a.getId(), d.getOrgTxtByIdAndType(a.getId(), 1).getId());
        // A matching id with the wrong type gives null.
        assertNull(d.getOrgTxtByIdAndType(a.getId(), 2));
    }

    @Test
    public void video() {
        clear("org_video_storage");
        OrgVideoDao d = bean(OrgVideoDao.class);
        Long[] id = new Long[5];
        for (int i = 0; i < 5; i++) {
            OrgVideo v = new OrgVideo();
            v.setOrgId(i == 4 ? 2 : 1);
            // The first four videos are org 1 and the fourth has videoSrc 2, so org 1, source 1
            // holds id[0] to id[2].
            v.setVideoSrc(i == 3 ? 2 : 1);
            d.save(v);
            id[i] = v.getId();
        }
        // Ascending order: page 2 of size 2 is id[2] alone, and with no page and field list id all
        // three come back.
        assertEquals(asList((Object) id[2]), ids(d.searchOrgAllVideo(1, 1, page(2, 2))));
        assertEquals(asList((Object) id[0], id[1], id[2]), ids(d.searchOrgAllVideo(1, 1, null, "id")));
    }
}
