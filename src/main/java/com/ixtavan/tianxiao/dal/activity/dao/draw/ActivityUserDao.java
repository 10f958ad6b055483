/*
 * Declares storage for users taking part in an activity, looked up by mobile, openId, activity and
 * category: insert, done-count update, single and list lookups, daily count statistics and
 * per-activity totals.
 */
package com.ixtavan.tianxiao.dal.activity.dao.draw;

import com.ixtavan.tianxiao.dal.activity.po.DairyCountStatistics;
import com.ixtavan.tianxiao.dal.activity.po.draw.ActivityUser;

import java.util.List;
import java.util.Map;

public interface ActivityUserDao {

    Long insertActivityUser(ActivityUser activityUser);

    List<DairyCountStatistics> selectDairyCountStatistics(long activityId, int category);

    ActivityUser selectActivityUser(String mobile, String openId, long activityId, int category);

    Map<Long, Integer> selectTotalByActivityId(List<Long> activityIds);

    void updateActivityUserDoneCount(ActivityUser activityUser);

    Map<Long, Integer> selectTotalByActivityIdAndCategory(List<Long> activityIds, Integer Category);

    /**
     * Returns a nested map whose outer key is an activity id.
     */
    Map<Long, Map<Long, Integer>> statisticalVotes(List<Long> activityIds, Integer categoryVote);

    List<ActivityUser> selectActivityUsers(String mobile, String openId, Long activityId, Integer category);

    List<DairyCountStatistics> selectDairyCountStatisticsWithSingle(long activityId, int category);

}
