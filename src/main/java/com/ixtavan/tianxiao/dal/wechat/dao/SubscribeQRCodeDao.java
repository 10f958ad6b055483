/*
 * Adds one lookup that returns the QR code record stored for an authorizer app id.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.SubscribeQRCode;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface SubscribeQRCodeDao extends CommonDao<SubscribeQRCode> {
	
	SubscribeQRCode getByAuthorizerAppId(String authorizerAppId);
}
