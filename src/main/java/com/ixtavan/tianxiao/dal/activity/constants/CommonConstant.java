/*
 * Holds shared activity constants: default vote images, the organisation home-page prefix, the
 * numeric type ids for draw, vote and referral activities, and the referral count cap.
 */
package com.ixtavan.tianxiao.dal.activity.constants;

public class CommonConstant {
    public static final String VOTE_OPTION_DEFAULT_PIC = "http://img.media-host.example/7014215_o50tll9h.png";

    public static final String VOTE_DEFAULT_TOP_PIC = "http://img.media-host.example/7015516_q4n861gv.jpg";

    /**
     * Carries no scheme, unlike the two image addresses above.
     */
    public static final String ORG_HOME_PAGE_PRE_URL = "www.org-portal.example/i/";

    /**
     * 活动类型:抽奖
     */
    public static final int DRAW_ACTIVITY_TYPE_ID = 99;

    /**
     * 活动类型:投票
     */
    public static final int VOTE_ACTIVITY_TYPE_ID = 201;

    /**
     * 活动类型:推荐有礼
     */
    public static final int REFERRAL_ACTIVITY_TYPE_ID = 301;

    /**
     * 活动类型:推荐有礼,推荐数上限
     */
    public static final int REFERRAL_COUNT_LIMIT = 14;

}
