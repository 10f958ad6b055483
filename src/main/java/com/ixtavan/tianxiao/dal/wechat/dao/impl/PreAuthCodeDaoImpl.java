/*
 * Retrieves the stored PreAuthCode row for an appId. It uses the JdbcTemplateDaoSupport SQL
 * builder, bound to PreAuthCode in the constructor.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.PreAuthCodeDao;
import com.ixtavan.tianxiao.dal.wechat.po.PreAuthCode;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; inject by this string when wiring by name.
 */
@Repository("tianxiao_dal_yunying_preAuthCodeDao")
public class PreAuthCodeDaoImpl extends JdbcTemplateDaoSupport<PreAuthCode> implements PreAuthCodeDao{

	public PreAuthCodeDaoImpl() {
		super(PreAuthCode.class);
	}

	@Override
	public PreAuthCode getByAppId(String appId) {
		SingleSqlBuilder<PreAuthCode> s = createSqlBuilder();
		s.eq("appId", appId);
		// appId is the only filter, so one pre-auth code row per appId is assumed.
		return uniqueResult(s);
	}

}
