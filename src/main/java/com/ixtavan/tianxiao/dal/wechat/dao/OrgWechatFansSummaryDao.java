/*
 * Adds a query over a date range for one app id that returns summaries in a String-keyed map and
 * takes a SimpleDateFormat from the caller.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatFansSummary;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public interface OrgWechatFansSummaryDao extends CommonDao<OrgWechatFansSummary> {

	Map<String, OrgWechatFansSummary> mapKeyDateValueFansSummary(String authorizerAppId, Date startDate, Date endDate, SimpleDateFormat sdf);
}
