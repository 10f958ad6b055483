/*
 * Defines storage for referral program entries. A save returns the new id and updates write
 * changes back. One entry is found by organization plus a second id, and listings are paged so
 * each page continues after a last timestamp and id.
 */
package com.ixtavan.tianxiao.dal.activity.dao.referral;

import com.ixtavan.tianxiao.dal.activity.dto.PageInfo;
import com.ixtavan.tianxiao.dal.activity.po.referral.ReferralInfo;

import java.util.List;

public interface ReferralInfoDao {


    /**
     * 插入一条转介绍信息
     *
     * @return 转介绍id
     */
    Long saveReferral(ReferralInfo referralInfo);

    /**
     * 更新转介绍信息
     */
    void updateReferral(ReferralInfo referralInfo);

    /**
     * 通过orgId和brokerId，获得推荐码对应的转介绍信息
     */
    ReferralInfo getReferralInfo(Long orgId, Long acdId);

    /**
     * 分页显示转介绍
     *
     * @param lastTs 上次转介绍的时间
     * @param lastId 上次转介绍的id，下次转介绍以id为基础向后查询pageDto.pageSize条数据
     */
    List<ReferralInfo> listReferrals(Integer lastTs, Long lastId, PageInfo pageInfo);

}
