/*
 * Adds a paged listing of keyword reply records for one app id, with a count over the same app id
 * for paging.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatReplyForKeyword;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;

public interface OrgWechatReplyForKeywordDao extends CommonDao<OrgWechatReplyForKeyword>  {
	
	int count(String authorizerAppId);
	
	List<OrgWechatReplyForKeyword> search(String authorizerAppId, PageDto page);
}
