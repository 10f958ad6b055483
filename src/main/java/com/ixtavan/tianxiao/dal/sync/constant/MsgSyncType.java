package com.ixtavan.tianxiao.dal.sync.constant;

/**
 * Each type is an explicit code, not the ordinal. Nothing here checks that the codes stay unique,
 * so a new constant needs an unused code.
 */
public enum MsgSyncType {
    ORG_CALL(1),//电话咨询
    ADVISORY(2),//在线咨询
    IM_STU(3),//点点通转化学生
    ADD_STU(4),//添加学生
    COURSE_PURCHASE(5),//课程购买
    SIGNUP_PURCHASE(6),//报名购买
    CONSULT_MSG_STAT(7),//电话咨询统计
    CONSULT_IM_STAT(8),//点点通统计
    CONSULT_USER_STAT(9),//机构咨询统计
    CONSULT_SIGNUP_STAT(10),//机构付费统计
    CONSULT_3810_PURCHASE_STAT(11), //3810短期付费统计
    STAT_ORG_COURSE_PV(12),//机构课程访问量统计
    STAT_WX_INDEX_PV(13),//微信站访问量统计
    LESSON_STUDENT_DEFAULT_COMMENT(14),//学生未点评，下课默认点评
    LESSON_BEGIN_SMS(15),//开课短信
    COMMENT_AUDIT(16); //点评待审核消息
    private int type;

    MsgSyncType(int type) {
        this.type = type;
    }

    public int getSyncType() {
        return type;
    }
}
