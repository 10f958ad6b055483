/*
 * Data access contract for Blackboard records: generic CommonDao operations plus a paged,
 * keyword-filtered list for one organization.
 */
package com.ixtavan.tianxiao.dal.blackboard.dao;

import com.ixtavan.tianxiao.dal.blackboard.po.Blackboard;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;

public interface OrgBlackboardDao extends CommonDao<Blackboard> {

	/**
	 * 获取机构公告列表
	 */
    List<Blackboard> getOrgBlackboardList(Long orgId, PageDto pageDto, String... keywords);
}
