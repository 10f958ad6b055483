/*
 * Declares group-message access with a paged lookup by organization that takes optional field
 * names.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgGroupMsg;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;

public interface OrgGroupMsgDao extends CommonDao<OrgGroupMsg> {
	public List<OrgGroupMsg> getByOrgId(Long orgId, PageDto pageDto, String...fields);
}
