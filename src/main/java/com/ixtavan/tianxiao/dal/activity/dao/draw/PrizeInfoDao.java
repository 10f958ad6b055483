/*
 * Declares prize storage for a draw activity: batch insert, delete by activity, lookups by
 * activity, by id or by activity plus index, and a win-number update returning an int.
 */
package com.ixtavan.tianxiao.dal.activity.dao.draw;

import com.ixtavan.tianxiao.dal.activity.po.draw.PrizeInfo;

import java.util.List;

public interface PrizeInfoDao {

    void batchAddPrizeInfos(List<PrizeInfo> prizeInfoList);

    void deletePrizesByActivityId(Long activityId);

    List<PrizeInfo> getPrizeInfosByActivityId(Long activityId);
    
    PrizeInfo getPrizeInfosById(Long id);
    
    public PrizeInfo getPrizeByCondition(Long activityId, int checkInRedindex);

    int updateWinNum(long prizeId);

}
