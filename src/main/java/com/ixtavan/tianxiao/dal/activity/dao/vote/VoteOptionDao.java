/*
 * Declares persistence calls for vote options: bulk insert, deleting listed option ids under one
 * vote, updating a single option, and listing a vote's options.
 */
package com.ixtavan.tianxiao.dal.activity.dao.vote;

import com.ixtavan.tianxiao.dal.activity.po.vote.VoteOption;

import java.util.List;

public interface VoteOptionDao {
    void batchInsertVoteOptions(List<VoteOption> voteOptionList);

    void deleteVoteOptions(Long voteId, List<Long> optionIds);

    void updateVoteOption(VoteOption option);

    List<VoteOption> selectVoteOptionsByVoteId(Long voteId);
}
