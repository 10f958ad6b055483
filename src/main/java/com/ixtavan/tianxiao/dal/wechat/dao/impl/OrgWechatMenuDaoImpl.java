/*
 * Reads and replaces an organisation's menu rows in yunying.org_wechat_menu. It can delete all
 * rows of an org, list them in id order, read one by id, list the orgs that have any rows, and map
 * menu names to urls.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.OrgWechatMenuDao;
import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatMenu;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OrgWechatMenuDaoImpl extends JdbcTemplateDaoSupport<OrgWechatMenu> implements OrgWechatMenuDao {

	public OrgWechatMenuDaoImpl() {
		super(OrgWechatMenu.class);
	}

	@Override
	public void deleteByOrgId(int orgId) {
		getNamedJdbcTemplate().update("DELETE FROM yunying.org_wechat_menu WHERE org_id=:orgId", Collections.singletonMap("orgId", orgId));
	}

	@Override
	public List<OrgWechatMenu> getByOrgId(int orgId) {
		SingleSqlBuilder<OrgWechatMenu> s = createSqlBuilder();
		s.eq("orgId", orgId);
		// Ascending id gives the same order on every call.
		s.asc("id");
		return queryList(s);
	}

	@Override
	public OrgWechatMenu getById(int id) {
		// Delegates to the inherited lookup to meet the interface.
		return super.getById(id);
	}

	@Override
	public List<Integer> distinctOrgId() {
		SingleSqlBuilder<OrgWechatMenu> s = createSqlBuilder("orgId");
		// Grouping on orgId returns each org id once.
		s.group("orgId");
		return queryForList(s, Integer.class);
	}

	@Override
	public Map<String, String> mapKeyNameValueUrl(Integer orgId) {
		SingleSqlBuilder<OrgWechatMenu> s = createSqlBuilder("name", "url");
		s.eq("orgId", orgId);
		Map<String, String> map = new HashMap<>();
		for (OrgWechatMenu menu : queryList(s)) {
			// Names are map keys, so two items with one name keep only the url read last.
			map.put(menu.getName(), menu.getUrl());
		}
		return map;
	}
}
