/*
 * Declares queries over group-message receiver records: a single receiver, all receivers of one
 * user, and per-message counts.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgGroupMsgReceiver;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface OrgGroupMsgReceiverDao extends CommonDao<OrgGroupMsgReceiver> {

	public OrgGroupMsgReceiver queryReceiver(Long groupMsgId, Long orgId, Long userId, String...fields);
	
	public List<OrgGroupMsgReceiver> queryReceivers(Long orgId, Long userId, String...fields);
	
	/**
	 * Keyed by group message id with Integer counts; received is a boxed Boolean rather than a
	 * primitive.
	 */
	public Map<Long, Integer> queryRecievedCountMap(Long orgId, Boolean received, Collection<Long> groupMsgIds);
	

}
