/*
 * Looks up the one sync-timestamp record for a given sync type, building the query with the SQL
 * builder from JdbcTemplateDaoSupport, which is bound to TxMsgSyncTimestamp.
 */
package com.ixtavan.tianxiao.dal.sync.dao.impl;

import com.ixtavan.tianxiao.dal.sync.dao.TxMsgSyncTimestampDao;
import com.ixtavan.tianxiao.dal.sync.po.TxMsgSyncTimestamp;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

@Repository
public class TxMsgSyncTimestamDaoImpl extends JdbcTemplateDaoSupport<TxMsgSyncTimestamp> implements TxMsgSyncTimestampDao{

	public TxMsgSyncTimestamDaoImpl() {
		// Passing the entity class tells the base support which mapped table and columns its
		// builders and results use.
		super(TxMsgSyncTimestamp.class);
	}

	@Override
	public TxMsgSyncTimestamp getSyncTimestampByType(int type){
		SingleSqlBuilder<TxMsgSyncTimestamp> sqlBuilder = createSqlBuilder();
		// Filters on the entity property syncType, and uniqueResult then returns the single
		// matching record.
		sqlBuilder.eq("syncType", type);
		return uniqueResult(sqlBuilder);
	}	
}
