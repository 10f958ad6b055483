/*
 * Exposes TxTag persistence only through the inherited CommonDao operations.
 */
package com.ixtavan.tianxiao.dal.roster.dao;

import com.ixtavan.tianxiao.dal.roster.po.TxTag;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface TxTagDao extends CommonDao<TxTag> {

}
