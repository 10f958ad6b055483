/*
 * Adds one query that fetches the pre-auth code record for an app id.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.PreAuthCode;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface PreAuthCodeDao extends CommonDao<PreAuthCode> {
	
	PreAuthCode getByAppId(String appId);
}
