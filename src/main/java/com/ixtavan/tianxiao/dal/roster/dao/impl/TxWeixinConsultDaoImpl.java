/*
 * A Spring repository that implements TxWeixinConsultDao entirely through the inherited
 * JdbcTemplateDaoSupport operations. The constructor passes TxWeixinConsult.class to tell the
 * support class which entity type it maps.
 */
package com.ixtavan.tianxiao.dal.roster.dao.impl;

import com.ixtavan.tianxiao.dal.roster.dao.TxWeixinConsultDao;
import com.ixtavan.tianxiao.dal.roster.po.TxWeixinConsult;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

@Repository
public class TxWeixinConsultDaoImpl extends JdbcTemplateDaoSupport<TxWeixinConsult> implements TxWeixinConsultDao {

	public TxWeixinConsultDaoImpl() {
		super(TxWeixinConsult.class);
	}

}
