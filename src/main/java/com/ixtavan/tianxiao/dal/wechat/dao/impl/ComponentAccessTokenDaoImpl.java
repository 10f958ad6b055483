/*
 * Looks up the stored ComponentAccessToken row for an appId. It relies on the
 * JdbcTemplateDaoSupport base class, whose constructor receives the entity class so that its SQL
 * builder and result helpers work against that entity.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.ComponentAccessTokenDao;
import com.ixtavan.tianxiao.dal.wechat.po.ComponentAccessToken;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

/**
 * The explicit bean name means any injection by name must use this exact string, not the default
 * name derived from the class.
 */
@Repository("tianxiao_dal_yunying_componentAccessTokenDao")
public class ComponentAccessTokenDaoImpl extends JdbcTemplateDaoSupport<ComponentAccessToken> implements ComponentAccessTokenDao{

	public ComponentAccessTokenDaoImpl() {
		super(ComponentAccessToken.class);
	}
	
	@Override
	public ComponentAccessToken getByAppId(String appId) {
		SingleSqlBuilder<ComponentAccessToken> s = createSqlBuilder();
		s.eq("appId", appId);
		// Only the appId equality condition is set, so the lookup assumes at most one token row
		// per appId.
		return uniqueResult(s);
	}
	
}
