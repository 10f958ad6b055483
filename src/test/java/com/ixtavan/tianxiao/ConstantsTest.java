/*
 * Pins the code lookups and small computations of shared constant enums and row classes. Known
 * codes map to their constants and unknown ones map to null. A "#"-separated monitor key parses
 * into four numbers.
 */
package com.ixtavan.tianxiao;

import static org.junit.Assert.*;

import com.ixtavan.tianxiao.constant.OrgTeacherStatus;
import com.ixtavan.tianxiao.dal.advisory.constant.AdvisoryType;
import com.ixtavan.tianxiao.dal.callservice.constant.PartyCallType;
import com.ixtavan.tianxiao.dal.push.constant.ConsultType;
import com.ixtavan.tianxiao.dal.signup.constant.SignupStatus;
import com.ixtavan.tianxiao.dal.sync.po.TxMonitorTodayMin;
import com.ixtavan.tianxiao.dal.wechat.constant.WechatAppVerifyType;
import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatFansCumulate;

import org.junit.Test;

public class ConstantsTest {

    @Test
    public void codeLookups() {
        assertEquals(OrgTeacherStatus.REVOKE, OrgTeacherStatus.getStatusByCode(5));
        // 6 has no status, so the lookup gives null rather than throwing.
        assertNull(OrgTeacherStatus.getStatusByCode(6));
        assertEquals(AdvisoryType.TEACHER, AdvisoryType.getTypeByCode(4));
        // AdvisoryType is looked up both by a number and by a string code.
        assertEquals(AdvisoryType.TEL_ADVISORY, AdvisoryType.getTypeByCode("cdb.org_course"));
        assertEquals(PartyCallType.T2O, PartyCallType.getCallTypeByCode("3"));
        // String codes must match exactly: 03 does not find the constant for 3.
        assertNull(PartyCallType.getCallTypeByCode("03"));
        assertTrue(PartyCallType.getOrgType().contains(PartyCallType.S2O));
        assertFalse(PartyCallType.getStudentCalledType().contains(PartyCallType.UNKNOW));
        assertEquals(ConsultType.WECHAT, ConsultType.getByType(2));
        // WECHAT, found by type 2 above, builds its message as 2, a $, then the text.
        assertEquals("2$hi", ConsultType.WECHAT.buildConsultTypeMsg("hi"));
        assertNull(ConsultType.getOriginSignByType(ConsultType.WECHAT.getValue()));
        assertEquals(SignupStatus.NOT_SIGN, SignupStatus.getPayTypeByCode(3));
        // 0 counts as passed verification, and -1 does not.
        assertTrue(WechatAppVerifyType.isPassedVerify(0));
        assertFalse(WechatAppVerifyType.isPassedVerify(-1));
    }

    @Test
    public void monitorKeyAndFansDiff() {
        // The key holds four numbers separated by #: org number, page type, user number and type
        // number, in that order.
        TxMonitorTodayMin min = TxMonitorTodayMin.build("100#2#5#7");
        assertEquals(Long.valueOf(100), min.getOrgNumber());
        assertEquals(Integer.valueOf(2), min.getPageType());
        assertEquals(Long.valueOf(5), min.getUserNumber());
        assertEquals(Long.valueOf(7), min.getTypeNumber());
        // An empty last part or a non-numeric part gives null instead of an exception.
        assertNull(TxMonitorTodayMin.build("1#2#3#"));
        assertNull(TxMonitorTodayMin.build("a#2#3#4"));
        OrgWechatFansCumulate fans = new OrgWechatFansCumulate();
        fans.setNewUser(10);
        fans.setCancelUser(3);
        // The fans diff is new users minus cancelled users: 10 - 3 = 7.
        assertEquals(Integer.valueOf(7), fans.getFansDiff());
    }
}
