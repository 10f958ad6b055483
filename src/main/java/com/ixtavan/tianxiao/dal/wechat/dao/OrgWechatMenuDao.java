/*
 * Adds menu queries keyed by organization id: delete all, list, fetch one by id, list the distinct
 * organization ids present, and a String-to-String map for one organization.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatMenu;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;
import java.util.Map;

public interface OrgWechatMenuDao extends CommonDao<OrgWechatMenu> {

	void deleteByOrgId(int orgId);
	
	List<OrgWechatMenu> getByOrgId(int orgId);

	OrgWechatMenu getById(int id);
	
	List<Integer> distinctOrgId();
	
	Map<String,String> mapKeyNameValueUrl(Integer orgId);
}
