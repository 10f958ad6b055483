/*
 * Builds one aggregate query with the shared SQL builder, counting matching ids and taking the
 * latest creation time under the key MAX_TIME, then runs it through the named-parameter JDBC
 * template and returns the single result row as a map.
 */
package com.ixtavan.tianxiao.dal.callservice.dao.impl;

import com.ixtavan.tianxiao.dal.callservice.constant.PartyCallType;
import com.ixtavan.tianxiao.dal.callservice.dao.CallServiceInfoDao;
import com.ixtavan.tianxiao.dal.callservice.po.CallServiceInfo;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.google.common.base.Preconditions;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

@Repository
public class CallServiceInfoDaoImpl extends JdbcTemplateDaoSupport<CallServiceInfo>implements CallServiceInfoDao {

	public CallServiceInfoDaoImpl() {
		super(CallServiceInfo.class);
	}

	@Override
	public Map<String, Object> queryCallCountAndTime(String mobile, Long calledParty, PartyCallType type) {
		// Both checks throw IllegalArgumentException before any SQL is built, so a blank number or
		// a null, zero or negative party never reaches the query.
		Preconditions.checkArgument(StringUtils.isNoneBlank(mobile), "mobile can not be null");
		Preconditions.checkArgument(calledParty != null && calledParty > 0, "call party is illegal");
		SingleSqlBuilder<CallServiceInfo> sqlBuilder = createSqlBuilder();
		sqlBuilder.count("id");
		sqlBuilder.max("createTime", "MAX_TIME");
		sqlBuilder.eq("callSubscriberNum", mobile);
		sqlBuilder.eq("calledParty", calledParty);
		// A null type adds no call type filter, so every type is counted.
		if (type != null) {
			sqlBuilder.eq("callType", type.getCode());
		}
		return getNamedJdbcTemplate().queryForMap(sqlBuilder.toSql(), sqlBuilder.collectConditionValue());
	}
}
