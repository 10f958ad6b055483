/*
 * Exposes TxWeixinConsult persistence only through the inherited CommonDao operations, adding
 * nothing.
 */
package com.ixtavan.tianxiao.dal.roster.dao;

import com.ixtavan.tianxiao.dal.roster.po.TxWeixinConsult;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface TxWeixinConsultDao extends CommonDao<TxWeixinConsult> {

}
