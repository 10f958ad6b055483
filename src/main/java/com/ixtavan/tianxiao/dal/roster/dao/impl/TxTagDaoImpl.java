/*
 * A Spring repository that implements TxTagDao entirely through JdbcTemplateDaoSupport. The
 * constructor passes TxTag.class to tell the support class which entity it maps.
 */
package com.ixtavan.tianxiao.dal.roster.dao.impl;

import com.ixtavan.tianxiao.dal.roster.dao.TxTagDao;
import com.ixtavan.tianxiao.dal.roster.po.TxTag;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

@Repository
public class TxTagDaoImpl extends JdbcTemplateDaoSupport<TxTag> implements TxTagDao {

	public TxTagDaoImpl() {
		super(TxTag.class);
	}

}
