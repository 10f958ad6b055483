/*
 * Fetches the subscribe QR code record belonging to one authorizer app. A single equality
 * condition on authorizerAppId is built with the shared JdbcTemplateDaoSupport SQL builder.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.SubscribeQRCodeDao;
import com.ixtavan.tianxiao.dal.wechat.po.SubscribeQRCode;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

/**
 * No explicit name is given, so the bean gets the default name derived from the class.
 */
@Repository
public class SubscribeQRCodeDaoImpl extends JdbcTemplateDaoSupport<SubscribeQRCode> implements SubscribeQRCodeDao{
	public SubscribeQRCodeDaoImpl() {
		super(SubscribeQRCode.class);
	}

	@Override
	public SubscribeQRCode getByAuthorizerAppId(String authorizerAppId) {
		SingleSqlBuilder<SubscribeQRCode> sql = createSqlBuilder();
		sql.eq("authorizerAppId", authorizerAppId);
		// Assumes each authorizerAppId has at most one QR code row.
		return uniqueResult(sql);
	}

}
