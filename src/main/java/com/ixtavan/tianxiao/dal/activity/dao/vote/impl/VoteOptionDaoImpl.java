/*
 * Holds the options of a vote in tx_vote_option. It inserts them one by one, deletes chosen
 * options of a vote, updates one and lists all of a vote by ascending id.
 */
package com.ixtavan.tianxiao.dal.activity.dao.vote.impl;

import com.ixtavan.tianxiao.dal.activity.dao.vote.VoteOptionDao;
import com.ixtavan.tianxiao.dal.activity.po.vote.VoteOption;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.util.GenericsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class VoteOptionDaoImpl extends JdbcTemplateDaoSupport<VoteOption> implements VoteOptionDao {

    public VoteOptionDaoImpl() {
        super(VoteOption.class);
    }

    @Override
    public void batchInsertVoteOptions(List<VoteOption> voteOptionList) {
        // Each option is saved with its own statement; an empty list writes nothing.
        for (VoteOption option : voteOptionList) {
            save(option);
        }
    }

    @Override
    public void deleteVoteOptions(Long voteId, List<Long> optionIds) {
        // Returning early keeps an empty list out of in (:optionIds), and vote_id then limits the
        // delete to that vote's options.
        if (!GenericsUtils.notNullAndEmpty(optionIds)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("voteId", voteId);
        paramMap.put("optionIds", optionIds);
        getNamedJdbcTemplate().update("delete from yunying.tx_vote_option where vote_id = :voteId and id in (:optionIds)", paramMap);
    }

    @Override
    public void updateVoteOption(VoteOption option) {
        update(option);
    }

    @Override
    public List<VoteOption> selectVoteOptionsByVoteId(Long voteId) {
        SingleSqlBuilder<VoteOption> builder = createSqlBuilder();
        builder.eq("voteId", voteId);
        // Ascending id keeps options in the order their ids were assigned.
        builder.asc("id");
        return queryList(builder);
    }

}
