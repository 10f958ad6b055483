/*
 * Implements the visitor DAO as a Spring repository bean by reusing the generic
 * JdbcTemplateDaoSupport base class, adding no methods of its own.
 */
package com.ixtavan.tianxiao.dal.index.dao.impl;

import com.ixtavan.tianxiao.dal.index.dao.TxVisitorDao;
import com.ixtavan.tianxiao.dal.index.po.TxVisitor;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

@Repository
public class TxVisitorDaoImpl extends JdbcTemplateDaoSupport<TxVisitor> implements TxVisitorDao {

    public TxVisitorDaoImpl() {
        // Passes TxVisitor.class to the generic base constructor, which binds that base to this
        // record type.
        super(TxVisitor.class);
    }

}
