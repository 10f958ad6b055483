/*
 * Adds to CommonDao a single lookup of the custom menu record stored for an authorizer app id.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatCustomMenu;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface OrgWechatCustomMenuDao extends CommonDao<OrgWechatCustomMenu> {

	OrgWechatCustomMenu getByAuthorizerAppId(String authorizerAppId);
}
