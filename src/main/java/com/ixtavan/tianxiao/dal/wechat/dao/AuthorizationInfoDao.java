/*
 * Adds to the generic CommonDao operations ways to find or delete an authorization record by
 * either organization id or authorizer app id.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.AuthorizationInfo;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface AuthorizationInfoDao extends CommonDao<AuthorizationInfo>{
	
	void deleteByOrgId(Integer orgId);
	
	void deleteByAuthorizerAppId(String authorizerAppId);
	
	AuthorizationInfo getByOrgId(Integer orgId);
	
	AuthorizationInfo getByAuthorizerAppId(String authorizerAppId);
}
