/*
 * Finds an app's template row by the pair of authorizer app id and original template id.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.OrgWechatTemplateDao;
import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatTemplate;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

@Repository
public class OrgWechatTemplateDaoImpl extends JdbcTemplateDaoSupport<OrgWechatTemplate> implements OrgWechatTemplateDao {

	public OrgWechatTemplateDaoImpl() {
		super(OrgWechatTemplate.class);
	}

	@Override
	public OrgWechatTemplate getByAppIdAndOriginalTemplateId(String appId, String originalTemplateId) {
		SingleSqlBuilder<OrgWechatTemplate> s = createSqlBuilder();
		// Both conditions must hold, so the same original template id under another app is never
		// matched.
		s.eq("authorizerAppId", appId).eq("originalTemplateId", originalTemplateId);
		return uniqueResult(s);
	}
}
