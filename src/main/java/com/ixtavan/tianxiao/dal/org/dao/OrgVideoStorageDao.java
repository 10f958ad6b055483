/*
 * Declares video-storage access with a search by organization and type, without paging.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgVideoStorage;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;

public interface OrgVideoStorageDao extends CommonDao<OrgVideoStorage> {

	/**
	 * Same name as the OrgVideoDao search but with no PageDto argument.
	 */
	public List<OrgVideoStorage> searchOrgAllVideo(Integer orgId,Integer type,String...fields);
	
}
