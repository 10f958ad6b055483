/*
 * Looks up the custom menu row stored for one authorizer app id, through the shared
 * SingleSqlBuilder that turns authorizerAppId into the authorizer_app_id column.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.OrgWechatCustomMenuDao;
import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatCustomMenu;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

@Repository
public class OrgWechatCustomMenuDaoImpl extends JdbcTemplateDaoSupport<OrgWechatCustomMenu> implements OrgWechatCustomMenuDao {

	public OrgWechatCustomMenuDaoImpl() {
		super(OrgWechatCustomMenu.class);
	}

	@Override
	public OrgWechatCustomMenu getByAuthorizerAppId(String authorizerAppId) {
		SingleSqlBuilder<OrgWechatCustomMenu> s = createSqlBuilder();
		// No other condition or order is added, so every row stored for the app id reaches
		// uniqueResult.
		s.eq("authorizerAppId", authorizerAppId);
		return uniqueResult(s);
	}
}
