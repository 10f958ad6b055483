/*
 * Checks that each user's pulled-message pointer is inserted with a generated id, moved forward by
 * user id, and read back by user id.
 */
package com.ixtavan.tianxiao.dal.push;

import static org.junit.Assert.*;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.push.dao.MsgPulledRecordDao;
import com.ixtavan.tianxiao.dal.push.po.MsgPulledRecord;

import org.junit.Test;

public class MsgPulledRecordDaoTest extends DaoTestBase {

    @Test
    public void pulledRecord() {
        clear("tx_msg_pulled_record");
        MsgPulledRecordDao d = bean(MsgPulledRecordDao.class);
        for (long u = 1; u <= 2; u++) {
            MsgPulledRecord r = new MsgPulledRecord();
            r.setUserId(u);
            r.setMsgId(u + 4);
            d.insertPulledRecord(r);
            assertNotNull(r.getId());
        }
        // Only user 1's pointer moves to 9; user 2 keeps 6 and an unknown user reads null.
        d.updatePulledRecord(1, 9);
        assertEquals(Long.valueOf(9), d.selectPulledRecordByUserId(1).getMsgId());
        assertEquals(Long.valueOf(6), d.selectPulledRecordByUserId(2).getMsgId());
        assertNull(d.selectPulledRecordByUserId(3));
    }
}
