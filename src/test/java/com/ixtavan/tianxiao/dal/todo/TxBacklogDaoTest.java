/*
 * Checks backlog queries by group, remind-time window and owner. Six rows are written in SQL with
 * times relative to the database's now() and curdate(), so each row's group follows from when it
 * ends.
 */
package com.ixtavan.tianxiao.dal.todo;

import com.ixtavan.tianxiao.DaoTestBase;
import com.ixtavan.tianxiao.dal.todo.dao.TxBacklogDao;

import java.util.Date;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class TxBacklogDaoTest extends DaoTestBase {
    @Test
    public void backlogs() {
        clear("tx_backlog");
        // Row 4 is finished, row 5 deleted and row 6 in org 2; rows 1 to 3 end today, in three
        // days and in thirty days.
        jdbc().getJdbcOperations().execute("insert into yunying.tx_backlog"
                + "(id,org_id,consult_user_id,student_id,remind_time,end_time,finish,is_sys,del_status) values"
                + "(1,1,5,7,now()-interval 1 hour,curdate()+interval 1 second,0,1,0),"
                + "(2,1,5,7,now()+interval 1 hour,curdate()+interval 3 day,0,1,0),"
                + "(3,1,5,7,null,curdate()+interval 30 day,0,0,0),"
                + "(4,1,5,7,now()-interval 1 hour,curdate()-interval 1 day,1,1,0),"
                + "(5,1,5,7,now()-interval 1 hour,curdate()+interval 3 day,0,1,1),"
                + "(6,2,5,7,null,curdate()+interval 3 day,0,1,0)");
        TxBacklogDao d = bean(TxBacklogDao.class);
        Date now = new Date();
        // Groups 0 to 3 each yield one row, 1 to 4 in turn; deleted row 5 is in none of them.
        for (int g = 0; g < 4; g++) assertEquals(asList(g + 1L), ids(d.getBacklogListByGroup(1L, g, null)));
        // A null start means no lower bound; rows 4 and 5 were also reminded an hour ago but are
        // finished or deleted.
        assertEquals(asList(1L), ids(d.getBacklogListByRemindTime(null, now)));
        assertEquals(asList(2L), ids(d.getBacklogListByRemindTime(now, new Date(now.getTime() + 7200000))));
        assertEquals(2L, (long) d.getBacklogByIdAndOrgId(2L, 1L).getId());
        assertNull(d.getBacklogByIdAndOrgId(6L, 1L));
        // true gives the rows whose remind time has passed and false the one still ahead, while
        // null gives both. Row 3, which has no remind time and is_sys 0, is in none.
        assertEquals(asList(1L, 4L), ids(d.getBacklogByConsulterIdAndOrgId(5L, 1L, true)));
        assertEquals(asList(2L), ids(d.getBacklogByConsulterIdAndOrgId(5L, 1L, false)));
        assertEquals(asList(1L, 2L, 4L), ids(d.getBacklogByConsulterIdAndOrgId(5L, 1L, null)));
        assertEquals(asList(2L), ids(d.getBacklogByStudentIdAndOrgId(7L, 1L, false)));
        for (Integer g : new Integer[] {4, -1, null}) {
            assertThrows(IllegalArgumentException.class, () -> d.getBacklogListByGroup(1L, g, null));
        }
        assertThrows(IllegalArgumentException.class, () -> d.getBacklogListByRemindTime(now, null));
    }
}
