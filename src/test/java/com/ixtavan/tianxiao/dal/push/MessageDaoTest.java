/*
 * Checks MessageDao's counts, per-day maps and id-cursor paging over consult messages. Four
 * messages go to receiver 9; consult type 3 is counted as a leave bill and type 1 as a call, and
 * the rows are then read back by time window and by minimum id.
 */
package com.ixtavan.tianxiao.dal.push;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.push.dao.MessageDao;
import com.ixtavan.tianxiao.dal.push.po.ConsultMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class MessageDaoTest extends DaoTestBase {
    /**
     * Every message goes to receiver 9 with fixed roles, so tests vary only id, sender and consult
     * type.
     */
    static ConsultMessage message(long id, long from, int type) {
        ConsultMessage m = new ConsultMessage();
        m.setId(id);
        m.setSenderId(from);
        m.setSenderRole(2);
        m.setReceiverId(9L);
        m.setReceiverRole(6);
        m.setConsultType(type);
        return m;
    }

    @Test
    public void messages() {
        clear("tx_message_record");
        MessageDao d = bean(MessageDao.class);
        d.batchInsertMessage(asList(message(1, 2, 3), message(2, 2, 3), message(3, 2, 1), message(4, 3, 3)));
        // These bounds leave a one-minute margin on each side of the insert time; b to b is an
        // empty window.
        Date a = new Date(System.currentTimeMillis() - 60000), b = new Date(System.currentTimeMillis() + 60000);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(3, d.getOrgLeaveBillCount(9L));
        assertEquals(1, d.getOrgCallCount(9L));
        assertEquals(3, d.getPeroidOrgLeaveBill(9L, a, b));
        assertEquals(0, d.getPeroidOrgCall(9L, b, b));
        assertEquals("{" + day + "=3}", d.getOrgLeaveBill(9L, a, b).toString());
        assertEquals("{" + day + "=1}", d.getOrgCall(9L, a, b).toString());
        // Ids above 1 are 2, 3 and 4; the limit of 2 keeps the lowest two and returns them highest
        // first. User 9 matches as receiver, and user 3 matches only as sender of message 4.
        assertEquals(asList(3L, 2L), ids(d.selectNewRecordByUserId(9L, 1L, 2)));
        assertEquals(asList(4L), ids(d.selectNewRecordByUserId(3L, 0L, 9)));
        assertEquals(asList(4L), ids(d.getOrgStudentMessageListByMinId(3L, null, 9)));
        assertEquals(2, d.getOrgStudentMessageListByMinId(0L, a, 9).size());
        // A zero limit and a null minimum id are both rejected.
        for (Object[] bad : new Object[][] {{1L, 0}, {null, 9}}) {
            assertThrows(IllegalArgumentException.class,
                    () -> d.getOrgStudentMessageListByMinId((Long) bad[0], null, (Integer) bad[1]));
        }
        d.insertMessage(message(5, 9, 3));
        assertEquals(asList(5L, 4L), ids(d.selectNewRecordByUserId(9L, 3L, 9)));
    }
}
