/*
 * Defines how an organization's gifts are stored and read. An insert hands back the new gift's id;
 * updates and org-scoped deletes work on batches; reads fetch a whole organization's gifts, one
 * gift, or several ids at once into a map.
 */
package com.ixtavan.tianxiao.dal.activity.dao.referral;

import com.ixtavan.tianxiao.dal.activity.po.referral.GiftInfo;

import java.util.List;
import java.util.Map;

public interface GiftInfoDao {

    /**
     * 插入赠品
     *
     * @return 赠品的id
     */
    Long insertGiftInfo(GiftInfo gift);

    /**
     * 批量更新赠品
     */
    void updateGifts(List<GiftInfo> gifts);

    /**
     * 批量删除赠品信息
     */
    void deleteGifts(Long orgId, List<Long> giftIds);

    /**
     * 查询机构所有赠品
     *
     * @return 赠品列表
     */
    List<GiftInfo> selectGifts(Long orgId);

    GiftInfo selectGiftById(long id);

    Map<Long, GiftInfo> selectGiftByIds(List<Long> id);

}
