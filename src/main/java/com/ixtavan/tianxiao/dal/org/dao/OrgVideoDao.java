/*
 * Declares video access with a paged search of an organization's videos by type that takes
 * optional field names.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgVideo;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Spring's default component scanning picks up only concrete classes, so this annotation on an
 * interface creates no bean by itself.
 */
@Repository
public interface OrgVideoDao extends CommonDao<OrgVideo> {

	public List<OrgVideo> searchOrgAllVideo(Integer orgId,Integer type,PageDto pageRequest,String...fields);
	
}
