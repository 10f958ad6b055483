/*
 * Reads and deletes rows of yunying.org_wechat_authorization_info, each found by either org id or
 * authorizer app id. Deletes are raw named-parameter statements, and lookups go through the
 * sqlbuilder with the matching property names.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.AuthorizationInfoDao;
import com.ixtavan.tianxiao.dal.wechat.po.AuthorizationInfo;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.Collections;

import org.springframework.stereotype.Repository;

@Repository
public class AuthorizationInfoDaoImpl extends JdbcTemplateDaoSupport<AuthorizationInfo> implements AuthorizationInfoDao {

	public AuthorizationInfoDaoImpl() {
		super(AuthorizationInfo.class);
	}

	@Override
	public void deleteByOrgId(Integer orgId) {
		// Removes every row with this org_id. A null orgId binds null, and org_id = null matches
		// no row in SQL.
		getNamedJdbcTemplate().update("DELETE FROM yunying.org_wechat_authorization_info WHERE org_id=:orgId",
				Collections.singletonMap("orgId", orgId));
	}

	@Override
	public void deleteByAuthorizerAppId(String authorizerAppId) {
		// Deletes by app id whatever org_id the row holds, so it can clear rows that deleteByOrgId
		// would also reach.
		getNamedJdbcTemplate().update("DELETE FROM yunying.org_wechat_authorization_info WHERE authorizer_app_id=:authorizerAppId",
				Collections.singletonMap("authorizerAppId", authorizerAppId));
	}

	@Override
	public AuthorizationInfo getByOrgId(Integer orgId) {
		SingleSqlBuilder<AuthorizationInfo> s = createSqlBuilder();
		s.eq("orgId", orgId);
		// uniqueResult expects the org to have at most one row.
		return uniqueResult(s);
	}

	@Override
	public AuthorizationInfo getByAuthorizerAppId(String authorizerAppId) {
		SingleSqlBuilder<AuthorizationInfo> s = createSqlBuilder();
		s.eq("authorizerAppId", authorizerAppId);
		return uniqueResult(s);
	}
}
