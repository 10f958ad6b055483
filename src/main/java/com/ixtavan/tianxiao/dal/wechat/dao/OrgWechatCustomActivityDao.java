/*
 * Adds lookup and delete of a custom activity record identified by the pair of organization id and
 * activity id.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatCustomActivity;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface OrgWechatCustomActivityDao extends CommonDao<OrgWechatCustomActivity> {

	OrgWechatCustomActivity get(int orgId,int activityId);
	
	void deleteBy(int orgId,int activityId);
}
