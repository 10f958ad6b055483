/*
 * Saves two empty visitors, then checks that each got a distinct id, that getById finds the
 * second, and that the id one above it finds nothing.
 */
package com.ixtavan.tianxiao.dal.index;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.index.dao.TxVisitorDao;
import com.ixtavan.tianxiao.dal.index.po.TxVisitor;

import org.junit.Test;

import static org.junit.Assert.*;

public class TxVisitorDaoTest extends DaoTestBase {
    @Test
    public void saveAndGet() {
        clear("tx_visitor");
        TxVisitorDao d = bean(TxVisitorDao.class);
        TxVisitor a = new TxVisitor(), b = new TxVisitor();
        d.save(a);
        d.save(b);
        assertEquals(b.getId(), d.getById(b.getId()).getId());
        assertNotEquals(a.getId(), b.getId());
        assertNull(d.getById(b.getId() + 1));
    }
}
