/*
 * Reads the subscribe reply row of one authorizer app id from
 * yunying.org_wechat_reply_for_subscribe.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.OrgWechatReplyForSubscribeDao;
import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatReplyForSubscribe;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

@Repository
public class OrgWechatReplyForSubscribeDaoImpl extends JdbcTemplateDaoSupport<OrgWechatReplyForSubscribe> implements OrgWechatReplyForSubscribeDao {

	public OrgWechatReplyForSubscribeDaoImpl() {
		super(OrgWechatReplyForSubscribe.class);
	}

	@Override
	public OrgWechatReplyForSubscribe getByAppId(String appId) {
		SingleSqlBuilder<OrgWechatReplyForSubscribe> s = createSqlBuilder();
		// appId is matched against the authorizerAppId property, the authorizer_app_id column; no
		// other filter or order is applied.
		s.eq("authorizerAppId", appId);
		return uniqueResult(s);
	}
}
