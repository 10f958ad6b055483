/*
 * Looks up the stored ComponentVerifyTicket row for an appId. The generic JdbcTemplateDaoSupport
 * base is bound to the entity class in the constructor, and the query is built with its SQL
 * builder.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.ComponentVerifyTicketDao;
import com.ixtavan.tianxiao.dal.wechat.po.ComponentVerifyTicket;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

/**
 * Bean registered under an explicit name, so wiring by name must use this string instead of the
 * class-derived default.
 */
@Repository("tianxiao_dal_yunying_componentVerifyTicketDao")
public class ComponentVerifyTicketDaoImpl extends JdbcTemplateDaoSupport<ComponentVerifyTicket> implements ComponentVerifyTicketDao{

	public ComponentVerifyTicketDaoImpl() {
		super(ComponentVerifyTicket.class);
	}

	@Override
	public ComponentVerifyTicket getByAppId(String appId) {
		SingleSqlBuilder<ComponentVerifyTicket> s = createSqlBuilder();
		s.eq("appId", appId);
		// With appId as the only filter, the ticket is expected to be unique per appId.
		return uniqueResult(s);
	}
}
