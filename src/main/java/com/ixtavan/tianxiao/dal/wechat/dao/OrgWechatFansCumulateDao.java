/*
 * Adds a query that returns the cumulative follower record for one app id on a given date.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatFansCumulate;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Date;

public interface OrgWechatFansCumulateDao extends CommonDao<OrgWechatFansCumulate>  {
	
	OrgWechatFansCumulate getOrgWechatFansCumulate(String appId, Date date);
	
}
