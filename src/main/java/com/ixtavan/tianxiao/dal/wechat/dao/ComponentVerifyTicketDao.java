/*
 * Extends CommonDao with a single query that fetches the stored verify ticket record for an app
 * id.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.ComponentVerifyTicket;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface ComponentVerifyTicketDao extends CommonDao<ComponentVerifyTicket> {
	
	ComponentVerifyTicket getByAppId(String appId);
}
