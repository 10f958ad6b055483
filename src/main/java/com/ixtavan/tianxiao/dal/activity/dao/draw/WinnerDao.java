/*
 * Declares winner storage for draw activities: insert returning an id, paged listing per activity,
 * check-in update, lookup by id, prize counts in a date range keyed by integer, and per-activity
 * totals.
 */
package com.ixtavan.tianxiao.dal.activity.dao.draw;

import com.ixtavan.tianxiao.dal.activity.dto.PageInfo;
import com.ixtavan.tianxiao.dal.activity.po.draw.Winner;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface WinnerDao {

    Long insertWinner(Winner winner);

    List<Winner> selectWinnerListByPage(long activityId, PageInfo info);

    void updateCheckInInfo(Winner winner);

    Winner selectWinnerById(Long userId);

    Map<Integer, Integer> selectPrizesByDate(long activityId, Date start, Date end);

    Map<Long, Integer> selectTotalByActivityId(List<Long> activityIds);

}
