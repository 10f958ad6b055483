/*
 * Stores the prizes of an activity in tx_prize_info. Prizes are added one insert at a time,
 * removed all together by activity, looked up by activity, id or redIndex, and counted as won
 * through an in-place increment.
 */
package com.ixtavan.tianxiao.dal.activity.dao.draw.impl;

import com.ixtavan.tianxiao.dal.activity.dao.draw.PrizeInfoDao;
import com.ixtavan.tianxiao.dal.activity.po.draw.PrizeInfo;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PrizeInfoDaoImpl extends JdbcTemplateDaoSupport<PrizeInfo> implements PrizeInfoDao {

    public PrizeInfoDaoImpl() {
        super(PrizeInfo.class);
    }

    @Override
    public void batchAddPrizeInfos(List<PrizeInfo> prizeInfoList) {
        // One save per prize, each its own statement; an empty list writes nothing.
        for (PrizeInfo prizeInfo : prizeInfoList) {
            save(prizeInfo);
        }
    }

    @Override
    public void deletePrizesByActivityId(Long activityId) {
        getNamedJdbcTemplate().update("delete from yunying.tx_prize_info where activity_id = :activityId",
                Collections.singletonMap("activityId", activityId));
    }

    @Override
    public List<PrizeInfo> getPrizeInfosByActivityId(Long activityId) {
        SingleSqlBuilder<PrizeInfo> builder = createSqlBuilder();
        builder.eq("activityId", activityId);
        builder.asc("id");
        return queryList(builder);
    }

    @Override
    public PrizeInfo getPrizeInfosById(Long id) {
        return getById(id);
    }

    @Override
    public PrizeInfo getPrizeByCondition(Long activityId, int checkInRedindex) {
        SingleSqlBuilder<PrizeInfo> builder = createSqlBuilder();
        builder.eq("activityId", activityId);
        builder.eq("redIndex", checkInRedindex);
        return uniqueResult(builder);
    }

    @Override
    public int updateWinNum(long prizeId) {
        // The increment runs in SQL, so concurrent wins each add one, and ifnull makes the first
        // win on a null win_num give 1. The return is the row count, which is 0 when no prize has
        // that id.
        return getNamedJdbcTemplate().update("update yunying.tx_prize_info set win_num = ifnull(win_num, 0) + 1 where id = :id",
                Collections.singletonMap("id", prizeId));
    }

}
