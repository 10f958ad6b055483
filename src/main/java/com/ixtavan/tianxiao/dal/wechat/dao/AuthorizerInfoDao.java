/*
 * Adds to CommonDao lookup and delete of authorizer records by organization id or app id, lookup
 * by user name, and a status reset that takes no key.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.AuthorizerInfo;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface AuthorizerInfoDao extends CommonDao<AuthorizerInfo>{
	
	void deleteByOrgId(Integer orgId);
	
	void deleteByAuthorizerAppId(String authorizerAppId);
	
	void resetOngoingStatus();
	
	AuthorizerInfo getByOrgId(Integer orgId);
	
	AuthorizerInfo getByUserName(String userName);
	
	AuthorizerInfo getByAuthorizerAppId(String authorizerAppId);
	
}
