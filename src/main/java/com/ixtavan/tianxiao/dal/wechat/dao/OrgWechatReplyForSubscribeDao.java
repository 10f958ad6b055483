/*
 * Adds one lookup that returns the subscribe reply record stored for an app id.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatReplyForSubscribe;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface OrgWechatReplyForSubscribeDao extends CommonDao<OrgWechatReplyForSubscribe> {
		
	OrgWechatReplyForSubscribe getByAppId(String appId);
}
