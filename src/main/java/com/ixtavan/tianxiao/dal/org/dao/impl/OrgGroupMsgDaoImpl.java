/*
 * Pages through an organization's group messages in org_group_msg, newest first.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgGroupMsgDao;
import com.ixtavan.tianxiao.dal.org.po.OrgGroupMsg;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class OrgGroupMsgDaoImpl extends JdbcTemplateDaoSupport<OrgGroupMsg> implements OrgGroupMsgDao {

    public OrgGroupMsgDaoImpl() {
        super(OrgGroupMsg.class);
    }

    @Override
    public List<OrgGroupMsg> getByOrgId(Long orgId, PageDto pageDto, String... fields) {
        SingleSqlBuilder<OrgGroupMsg> builder = createSqlBuilder(fields);
        builder.eq("orgId", orgId);
        builder.setPage(pageDto);
        builder.desc("id");
        return queryList(builder);
    }
}
