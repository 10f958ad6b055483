/*
 * Stores referral settings per organization and acdId in ReferralInfo rows. It lists them newest
 * first, paging by the pair of createTime and id.
 */
package com.ixtavan.tianxiao.dal.activity.dao.referral.impl;

import com.ixtavan.tianxiao.dal.activity.dao.referral.ReferralInfoDao;
import com.ixtavan.tianxiao.dal.activity.dto.PageInfo;
import com.ixtavan.tianxiao.dal.activity.po.referral.ReferralInfo;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.sqlbuilder.util.Expressions;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class ReferralInfoDaoImpl extends JdbcTemplateDaoSupport<ReferralInfo> implements ReferralInfoDao {

    public ReferralInfoDaoImpl() {
        super(ReferralInfo.class);
    }

    @Override
    public Long saveReferral(ReferralInfo referralInfo) {
        save(referralInfo);
        return referralInfo.getId();
    }

    @Override
    public void updateReferral(ReferralInfo referralInfo) {
        update(referralInfo);
    }

    @Override
    public ReferralInfo getReferralInfo(Long orgId, Long acdId) {
        SingleSqlBuilder<ReferralInfo> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        builder.eq("acdId", acdId);
        return uniqueResult(builder);
    }

    @Override
    public List<ReferralInfo> listReferrals(Integer lastTs, Long lastId, PageInfo pageInfo) {
        SingleSqlBuilder<ReferralInfo> builder = createSqlBuilder();
        // lastTs is in seconds; without it, or with a null or 0 lastId, the first page is read.
        if (lastTs != null && lastId != null && lastId != 0) {
            // lastTs * 1000L promotes to long, so the milliseconds do not overflow the int range.
            Date lastTime = new Date(lastTs * 1000L);
            // Continues after the last row seen. With lastTs 100 and lastId 9, rows earlier than
            // second 100 are kept, plus rows at exactly that time with an id below 9, so ties on
            // createTime are neither skipped nor repeated.
            builder.or(Expressions.compare("createTime", "<", lastTime),
                    Expressions.and(Expressions.eq("createTime", lastTime), Expressions.compare("id", "<", lastId)));
        }
        // This order must match the cursor condition above, or pages would skip or repeat rows;
        // pageInfo must not be null.
        builder.desc("createTime");
        builder.desc("id");
        builder.setPage(pageInfo.getPageDto());
        return queryList(builder);
    }

}
