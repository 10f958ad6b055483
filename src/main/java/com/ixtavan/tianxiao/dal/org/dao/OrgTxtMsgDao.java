/*
 * Declares text-message access by id, or by id and type together.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgTxtMsg;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

public interface OrgTxtMsgDao extends CommonDao<OrgTxtMsg> {

    public OrgTxtMsg getOrgTxtById(int txtId);
    
    public OrgTxtMsg getOrgTxtByIdAndType(int txtId, int type);
	
}
