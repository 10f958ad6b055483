/*
 * Checks the roster DAOs for consult users, tags, comments and WeChat consults. Tables are cleared
 * and filled through each DAO's save so that generated ids can be compared. Rows with del status 1
 * are seeded next to live ones to show which queries hide them.
 */
package com.ixtavan.tianxiao.dal.roster;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.roster.dao.*;
import com.ixtavan.tianxiao.dal.roster.po.*;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import org.junit.Test;

public class RosterDaoTest extends DaoTestBase {

    /**
     * Saves the user under org 1 and returns the entity with its generated id.
     */
    static TxConsultUser user(long sid, String mobile, String openId, int del) {
        TxConsultUser u = new TxConsultUser();
        u.setOrgId(1L);
        u.setStudentId(sid);
        u.setMobile(mobile);
        u.setWeixinOpenId(openId);
        u.setDelStatus(del);
        u.setCreateTime(new Date());
        bean(TxConsultUserDao.class).save(u);
        return u;
    }

    @Test
    public void consultUser() {
        clear("tx_consult_user");
        TxConsultUserDao d = bean(TxConsultUserDao.class);
        TxConsultUser a = user(0, "13800000001", "o1", 0), b = user(5, "13800000002", "o2", 0);
        // A deleted user that shares a's mobile, which must not show up in mobile or open id
        // lookups.
        user(6, "13800000001", "o3", 1);
        assertEquals(a.getId(), d.lookByMobile(1L, "13800000001").get(0).getId());
        assertEquals(1, d.lookByParams(1L, "13800000001").size());
        assertTrue(d.lookByMobile(1L, " ").isEmpty());
        // o3 belongs to the deleted user and ox to nobody, so only o1 maps.
        assertEquals(Collections.singletonMap("o1", a.getId()), d.mapKeyOpenIdValueId(1, asList("o1", "o3", "ox")));
        assertTrue(d.mapKeyOpenIdValueId(1, Collections.emptyList()).isEmpty());
        // The key 0002 matches only b's mobile; with a null first argument, 138 matches the two
        // live users but not the deleted one.
        assertEquals(b.getId(), d.search(1, "0002", 1L, null, null, null, null, null).get(0).getId());
        assertEquals(2, d.search(null, "138", 1L, null, null, null, null, null).size());
        // A first argument of 2 with no key is rejected.
        assertThrows(IllegalArgumentException.class, () -> d.search(2, null, 1L, null, null, null, null, null));
    }

    @Test
    public void tagAndWeixinConsult() {
        clear("tx_tag", "tx_weixin_consult");
        TxTag t = new TxTag(), u = new TxTag();
        TxWeixinConsult w = new TxWeixinConsult(), x = new TxWeixinConsult();
        bean(TxTagDao.class).save(t);
        bean(TxTagDao.class).save(u);
        bean(TxWeixinConsultDao.class).save(w);
        bean(TxWeixinConsultDao.class).save(x);
        assertNotEquals(t.getId(), u.getId());
        assertEquals(u.getId(), bean(TxTagDao.class).getById(u.getId()).getId());
        assertEquals(x.getId(), bean(TxWeixinConsultDao.class).getById(x.getId()).getId());
    }

    @Test
    public void studentComment() {
        clear("tx_student_comment");
        TxStudentCommentDao d = bean(TxStudentCommentDao.class);
        for (int i = 0; i < 3; i++) {
            TxStudentComment c = new TxStudentComment();
            c.setOrgId(1L);
            // Student 5 gets comments of types 1 and 2, and student 6 gets type 1.
            c.setStudentId(i < 2 ? 5L : 6L);
            c.setType(i == 1 ? 2 : 1);
            d.save(c);
        }
        assertEquals(1, d.getComments(1L, 5L, 2).size());
        assertEquals(2, d.getComments(1L, 5L, null).size());
        // After this call student 5 lists no comments, while student 6's comment remains.
        d.updateComment(1L, 5L);
        assertTrue(d.getComments(1L, 5L, null).isEmpty());
        assertEquals(1, d.getComments(1L, 6L, 1).size());
    }

    @Test
    public void studentTag() {
        clear("tx_student_tag");
        TxStudentTagDao d = bean(TxStudentTagDao.class);
        for (String s : new String[] {"5a", "5a", "5b", "6c", "7c"}) {
            TxStudentTag t = new TxStudentTag();
            t.setOrgId(1L);
            // The leading digit becomes the student id and the rest the content, so student 5 has
            // a, a and b.
            t.setStudentId(s.charAt(0) - '0' + 0L);
            t.setType(1);
            t.setContent(s.substring(1));
            d.save(t);
        }
        // The duplicate a collapses into one key.
        assertEquals(new HashSet<>(asList("a", "b")), d.getAndCachedTags(1L, 5L, 1).keySet());
        assertTrue(d.getAndCachedTags(1L, 5L, 2).isEmpty());
        // Both calls hide that student's tags; student 7 is untouched and still lists its one tag
        // when type is null.
        d.updateTag(1L, 5L);
        d.delTags(1L, 6L);
        assertTrue(d.getTags(1L, 5L, 1).isEmpty());
        assertTrue(d.getTags(1L, 6L, 1).isEmpty());
        assertEquals(1, d.getTags(1L, 7L, null).size());
    }
}
