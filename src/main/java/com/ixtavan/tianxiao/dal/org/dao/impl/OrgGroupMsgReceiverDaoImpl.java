/*
 * Queries receiver rows in org_group_msg_receiver, each recording one user's copy of a group
 * message. Two finders return one user's copy of one message or all of that user's copies in an
 * organization. queryRecievedCountMap aggregates instead: it groups receiver rows by message id
 * and counts them, optionally only received or only unreceived ones, and collects the counts into
 * a map through a row callback rather than mapping entities.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.constants.org.BizConf;
import com.ixtavan.tianxiao.dal.org.dao.OrgGroupMsgReceiverDao;
import com.ixtavan.tianxiao.dal.org.po.OrgGroupMsgReceiver;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.google.common.collect.Maps;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.stereotype.Repository;

@Repository
public class OrgGroupMsgReceiverDaoImpl extends JdbcTemplateDaoSupport<OrgGroupMsgReceiver> implements OrgGroupMsgReceiverDao {

    public OrgGroupMsgReceiverDaoImpl() {
        super(OrgGroupMsgReceiver.class);
    }

    @Override
    public OrgGroupMsgReceiver queryReceiver(Long groupMsgId, Long orgId, Long userId, String... fields) {
        SingleSqlBuilder<OrgGroupMsgReceiver> builder = createSqlBuilder(fields);
        builder.eq("groupMsgId", groupMsgId);
        builder.eq("orgId", orgId);
        builder.eq("userId", userId);
        return uniqueResult(builder);
    }

    @Override
    public List<OrgGroupMsgReceiver> queryReceivers(Long orgId, Long userId, String... fields) {
        SingleSqlBuilder<OrgGroupMsgReceiver> builder = createSqlBuilder(fields);
        builder.eq("orgId", orgId);
        builder.eq("userId", userId);
        return queryList(builder);
    }

    @Override
    public Map<Long, Integer> queryRecievedCountMap(Long orgId, Boolean received, Collection<Long> groupMsgIds) {
        // Declared final so the anonymous row handler below can add to it.
        final Map<Long, Integer> result = Maps.newHashMap();
        // An empty id collection would produce an invalid IN clause, so an empty map is returned
        // without querying.
        if (CollectionUtils.isEmpty(groupMsgIds)) {
            return result;
        }
        // Selecting only groupMsgId, with the count added next, yields one row per message id once
        // grouped below.
        SingleSqlBuilder<OrgGroupMsgReceiver> builder = createSqlBuilder("groupMsgId");
        builder.count("id");
        builder.eq("orgId", orgId);
        // A null received means no filter, so every receiver row is counted; true or false is
        // stored as BizConf.TRUE or BizConf.FALSE, not as a boolean.
        if (received != null) {
            builder.eq("received", received ? BizConf.TRUE : BizConf.FALSE);
        }
        builder.in("groupMsgId", groupMsgIds);
        builder.group("groupMsgId");
        // The handler reads the labels groupMsgId and count, so the select list built above must
        // produce columns with exactly these names. For ids {5, 7}, where message 5 has three
        // matching rows and message 7 has none, the result is {5=3}; an id without rows is missing
        // from the map rather than mapped to 0.
        getNamedJdbcTemplate().query(builder.toSql(), builder.collectConditionValue(), new RowCallbackHandler() {
            @Override
            public void processRow(ResultSet rs) throws SQLException {
                result.put(rs.getLong("groupMsgId"), rs.getInt("count"));
            }
        });
        return result;
    }
}
