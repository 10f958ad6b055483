/*
 * Declares the visitor-record DAO with only the operations inherited from CommonDao.
 */
package com.ixtavan.tianxiao.dal.index.dao;

import com.ixtavan.tianxiao.dal.index.po.TxVisitor;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface TxVisitorDao extends CommonDao<TxVisitor> {

}
