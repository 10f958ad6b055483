/*
 * Reads and deletes the rows of yunying.org_wechat_custom_activity that link an organisation to an
 * activity, always addressing a row by the pair of orgId and activityId.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.OrgWechatCustomActivityDao;
import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatCustomActivity;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OrgWechatCustomActivityDaoImpl extends JdbcTemplateDaoSupport<OrgWechatCustomActivity> implements OrgWechatCustomActivityDao {

	public OrgWechatCustomActivityDaoImpl() {
		super(OrgWechatCustomActivity.class);
	}

	@Override
	public OrgWechatCustomActivity get(int orgId, int activityId) {
		SingleSqlBuilder<OrgWechatCustomActivity> s = createSqlBuilder();
		// Both conditions are joined with and, so only the row holding this exact pair is read.
		s.eq("orgId", orgId).eq("activityId", activityId);
		return uniqueResult(s);
	}

	@Override
	public void deleteBy(int orgId, int activityId) {
		Map<String, Object> params = new HashMap<>();
		params.put("orgId", orgId);
		params.put("activityId", activityId);
		// The table is written out here, so it must stay in step with the @Table name and catalog
		// on OrgWechatCustomActivity; a pair with no row deletes nothing.
		getNamedJdbcTemplate().update("DELETE FROM yunying.org_wechat_custom_activity WHERE org_id=:orgId AND activity_id=:activityId", params);
	}
}
