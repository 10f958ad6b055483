/*
 * Reads the newest backup menu stored for an authorizer app id.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.WechatBackupMenuDao;
import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatBackupMenu;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

@Repository
public class WechatBackupMenuDaoImpl extends JdbcTemplateDaoSupport<OrgWechatBackupMenu> implements WechatBackupMenuDao {

	public WechatBackupMenuDaoImpl() {
		super(OrgWechatBackupMenu.class);
	}

	@Override
	public OrgWechatBackupMenu getLatestByAppId(String appId) {
		SingleSqlBuilder<OrgWechatBackupMenu> s = createSqlBuilder();
		s.eq("authorizerAppId", appId);
		s.desc("createTime");
		// Newest createTime first with a limit of 1, so uniqueResult sees at most one row even
		// when an app has many backups.
		s.setMaxSize(1);
		return uniqueResult(s);
	}
}
