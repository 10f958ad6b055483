/*
 * Keeps vote activities, each owned by an organization. Inserts return the new id, updates go
 * through update, and reads are limited to one orgId.
 */
package com.ixtavan.tianxiao.dal.activity.dao.vote.impl;

import com.ixtavan.tianxiao.dal.activity.dao.vote.VoteInfoDao;
import com.ixtavan.tianxiao.dal.activity.dto.PageInfo;
import com.ixtavan.tianxiao.dal.activity.po.vote.VoteInfo;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class VoteInfoDaoImpl extends JdbcTemplateDaoSupport<VoteInfo> implements VoteInfoDao {

    public VoteInfoDaoImpl() {
        super(VoteInfo.class);
    }

    @Override
    public Long insertVoteActivity(VoteInfo voteInfo) {
        save(voteInfo);
        return voteInfo.getId();
    }

    @Override
    public void updateVoteActivity(VoteInfo voteInfo) {
        update(voteInfo);
    }

    @Override
    public VoteInfo selectVoteInfo(Long voteId, Long orgId) {
        // The orgId condition means a vote id of another organization finds nothing.
        SingleSqlBuilder<VoteInfo> builder = createSqlBuilder();
        builder.eq("id", voteId);
        builder.eq("orgId", orgId);
        return uniqueResult(builder);
    }

    @Override
    public List<VoteInfo> selectVoteInfoList(Integer status, Long orgId, PageInfo pageInfo) {
        // status is optional. pageInfo must not be null, and paging runs newest first below a
        // lastId other than null or 0, as in WinnerDaoImpl.
        SingleSqlBuilder<VoteInfo> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        if (status != null) {
            builder.eq("status", status);
        }
        if (pageInfo.getLastId() != null && pageInfo.getLastId() != 0) {
            builder.lt("id", pageInfo.getLastId());
        }
        builder.desc("id");
        builder.setPage(pageInfo.getPageDto());
        return queryList(builder);
    }

}
