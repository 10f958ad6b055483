/*
 * Manages an organization's gifts in tx_gift_info. It inserts one and returns its id, updates or
 * deletes several, and reads them by organization, by id or as a map keyed on id.
 */
package com.ixtavan.tianxiao.dal.activity.dao.referral.impl;

import com.ixtavan.tianxiao.dal.activity.dao.referral.GiftInfoDao;
import com.ixtavan.tianxiao.dal.activity.po.referral.GiftInfo;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.util.GenericsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class GiftInfoDaoImpl extends JdbcTemplateDaoSupport<GiftInfo> implements GiftInfoDao {

    public GiftInfoDaoImpl() {
        super(GiftInfo.class);
    }

    @Override
    public Long insertGiftInfo(GiftInfo gift) {
        save(gift);
        return gift.getId();
    }

    @Override
    public void updateGifts(List<GiftInfo> gifts) {
        // One update per gift, each its own statement; an empty list changes nothing.
        for (GiftInfo gift : gifts) {
            update(gift);
        }
    }

    @Override
    public void deleteGifts(Long orgId, List<Long> giftIds) {
        // Returning early keeps an empty list out of in (:giftIds), which would expand to an empty
        // in () that SQL does not accept.
        if (!GenericsUtils.notNullAndEmpty(giftIds)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orgId", orgId);
        paramMap.put("giftIds", giftIds);
        // org_id limits the delete, so ids belonging to another organization are left alone.
        getNamedJdbcTemplate().update("delete from yunying.tx_gift_info where org_id = :orgId and id in (:giftIds)", paramMap);
    }

    @Override
    public List<GiftInfo> selectGifts(Long orgId) {
        SingleSqlBuilder<GiftInfo> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        // Ascending id lists the oldest ids first.
        builder.asc("id");
        return queryList(builder);
    }

    @Override
    public GiftInfo selectGiftById(long id) {
        return getById(id);
    }

    @Override
    public Map<Long, GiftInfo> selectGiftByIds(List<Long> ids) {
        Map<Long, GiftInfo> result = new HashMap<>();
        if (!GenericsUtils.notNullAndEmpty(ids)) {
            return result;
        }
        // Ids with no gift are missing from the map: for ids [4, 9] where only 4 exists, the
        // result holds one entry under key 4.
        SingleSqlBuilder<GiftInfo> builder = createSqlBuilder();
        builder.in("id", ids);
        for (GiftInfo gift : queryList(builder)) {
            result.put(gift.getId(), gift);
        }
        return result;
    }

}
