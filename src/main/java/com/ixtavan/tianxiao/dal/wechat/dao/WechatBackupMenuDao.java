/*
 * Adds one query that returns a single backup menu record for an app id.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatBackupMenu;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface WechatBackupMenuDao extends CommonDao<OrgWechatBackupMenu> {
	
	public OrgWechatBackupMenu getLatestByAppId(String appId);
}
