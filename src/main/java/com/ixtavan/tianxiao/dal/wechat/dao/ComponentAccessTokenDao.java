/*
 * Extends the generic CommonDao with one lookup that fetches the stored access token record for an
 * app id.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.ComponentAccessToken;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface ComponentAccessTokenDao extends CommonDao<ComponentAccessToken> {
	
	ComponentAccessToken getByAppId(String appId);
}
