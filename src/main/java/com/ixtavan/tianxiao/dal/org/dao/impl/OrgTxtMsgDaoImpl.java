/*
 * Reads text messages from org_txt_msg either by id alone or by id together with a type.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgTxtMsgDao;
import com.ixtavan.tianxiao.dal.org.po.OrgTxtMsg;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.stereotype.Repository;

@Repository
public class OrgTxtMsgDaoImpl extends JdbcTemplateDaoSupport<OrgTxtMsg> implements OrgTxtMsgDao {

    public OrgTxtMsgDaoImpl() {
        super(OrgTxtMsg.class);
    }

    @Override
    public OrgTxtMsg getOrgTxtById(int txtId) {
        // Primary-key lookup with no type check.
        return getById(txtId);
    }

    @Override
    public OrgTxtMsg getOrgTxtByIdAndType(int txtId, int type) {
        SingleSqlBuilder<OrgTxtMsg> builder = createSqlBuilder();
        builder.eq("id", txtId);
        builder.eq("type", type);
        return uniqueResult(builder);
    }
}
