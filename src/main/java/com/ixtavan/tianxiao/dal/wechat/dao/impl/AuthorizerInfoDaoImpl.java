/*
 * Reads, deletes and resets rows of yunying.org_wechat_authorizer_info. Deletes and the status
 * reset are raw named-parameter statements. Lookups by org id, user name or authorizer app id go
 * through the sqlbuilder and each expects a single row.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.AuthorizerInfoDao;
import com.ixtavan.tianxiao.dal.wechat.po.AuthorizerInfo;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.Collections;

import org.springframework.stereotype.Repository;

@Repository
public class AuthorizerInfoDaoImpl extends JdbcTemplateDaoSupport<AuthorizerInfo> implements AuthorizerInfoDao {

	public AuthorizerInfoDaoImpl() {
		super(AuthorizerInfo.class);
	}

	@Override
	public void deleteByOrgId(Integer orgId) {
		// Removes every row with this org_id. A null orgId binds null and so matches no row.
		getNamedJdbcTemplate().update("DELETE FROM yunying.org_wechat_authorizer_info WHERE org_id=:orgId",
				Collections.singletonMap("orgId", orgId));
	}

	@Override
	public void deleteByAuthorizerAppId(String authorizerAppId) {
		getNamedJdbcTemplate().update("DELETE FROM yunying.org_wechat_authorizer_info WHERE authorizer_app_id=:authorizerAppId",
				Collections.singletonMap("authorizerAppId", authorizerAppId));
	}

	@Override
	public void resetOngoingStatus() {
		// No where clause, so ongoing_status is set to 0 on every row of the table in one
		// statement.
		getNamedJdbcTemplate().update("UPDATE yunying.org_wechat_authorizer_info SET ongoing_status=:ongoingStatus",
				Collections.singletonMap("ongoingStatus", 0));
	}

	@Override
	public AuthorizerInfo getByOrgId(Integer orgId) {
		SingleSqlBuilder<AuthorizerInfo> s = createSqlBuilder();
		// Matches on orgId alone, and uniqueResult expects at most one row per org.
		s.eq("orgId", orgId);
		return uniqueResult(s);
	}

	@Override
	public AuthorizerInfo getByUserName(String userName) {
		// userName is a lookup key separate from authorizerAppId, and each must identify at most
		// one row for uniqueResult.
		SingleSqlBuilder<AuthorizerInfo> s = createSqlBuilder();
		s.eq("userName", userName);
		return uniqueResult(s);
	}

	@Override
	public AuthorizerInfo getByAuthorizerAppId(String authorizerAppId) {
		SingleSqlBuilder<AuthorizerInfo> s = createSqlBuilder();
		s.eq("authorizerAppId", authorizerAppId);
		return uniqueResult(s);
	}
}
