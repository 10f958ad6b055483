/*
 * Loads an app's fan summaries for a date range and indexes them by the caller's formatted date,
 * so each day can be looked up by its string.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.OrgWechatFansSummaryDao;
import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatFansSummary;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OrgWechatFansSummaryDaoImpl extends JdbcTemplateDaoSupport<OrgWechatFansSummary> implements OrgWechatFansSummaryDao {

	public OrgWechatFansSummaryDaoImpl() {
		super(OrgWechatFansSummary.class);
	}

	@Override
	public Map<String, OrgWechatFansSummary> mapKeyDateValueFansSummary(String authorizerAppId, Date startDate, Date endDate, SimpleDateFormat sdf) {
		SingleSqlBuilder<OrgWechatFansSummary> s = createSqlBuilder();
		s.eq("authorizerAppId", authorizerAppId);
		// between is inclusive at both ends, so rows dated exactly startDate or endDate are read
		// too.
		s.between("refDate", startDate, endDate);
		Map<String, OrgWechatFansSummary> map = new HashMap<>();
		for (OrgWechatFansSummary summary : queryList(s)) {
			// Rows whose dates format alike share one key, and the one read later replaces the
			// earlier; with a yyyy-MM pattern, all days of a month collapse to a single entry.
			map.put(sdf.format(summary.getRefDate()), summary);
		}
		return map;
	}
}
