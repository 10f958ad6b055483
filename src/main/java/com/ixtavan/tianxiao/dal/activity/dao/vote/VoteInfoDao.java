/*
 * Declares persistence calls for vote activities: an insert returning a Long, an update, a lookup
 * by vote and organization id, and a status-filtered page per organization.
 */
package com.ixtavan.tianxiao.dal.activity.dao.vote;

import com.ixtavan.tianxiao.dal.activity.dto.PageInfo;
import com.ixtavan.tianxiao.dal.activity.po.vote.VoteInfo;

import java.util.List;

public interface VoteInfoDao {
    Long insertVoteActivity(VoteInfo voteInfo);

    void updateVoteActivity(VoteInfo voteInfo);

    VoteInfo selectVoteInfo(Long voteId, Long orgId);

    List<VoteInfo> selectVoteInfoList(Integer status, Long orgId, PageInfo pageInfo);
}
