/*
 * Fetches one daily cumulative follower-statistics row for a WeChat account. The query is built by
 * matching both authorizerAppId and refDate through the shared JdbcTemplateDaoSupport SQL builder,
 * with the entity class bound in the constructor.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.OrgWechatFansCumulateDao;
import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatFansCumulate;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.Date;

import org.springframework.stereotype.Repository;

@Repository
public class OrgWechatFansCumulateDaoImpl extends JdbcTemplateDaoSupport<OrgWechatFansCumulate> implements OrgWechatFansCumulateDao{

	public OrgWechatFansCumulateDaoImpl() {
		super(OrgWechatFansCumulate.class);
	}

	@Override
	public OrgWechatFansCumulate getOrgWechatFansCumulate(String authorizerAppId, Date refDate) {
		SingleSqlBuilder<OrgWechatFansCumulate> ssb =createSqlBuilder();
		ssb.eq("authorizerAppId", authorizerAppId);
		// Both conditions must hold, so a single row is expected per app and reference date.
		// refDate is compared by plain equality.
		ssb.eq("refDate", refDate);
		return uniqueResult(ssb);
	}
	
	

}
