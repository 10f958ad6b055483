/*
 * Adds media news queries scoped by authorizer app id: lookup and update by media id, batch delete
 * by a list of ids, and paged search with a matching count.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatMediaNews;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface OrgWechatMediaNewsDao extends CommonDao<OrgWechatMediaNews> {

	OrgWechatMediaNews getByMediaId(String authorizerAppId, String MediaId);
	
	void updateByMediaId(OrgWechatMediaNews orgWechatMediaNews);
	
	void delByMediaIds(String authorizerAppId, List<String> mediaIds);
	
	/**
	 * Returns a Date for each media id of one app, keyed by media id.
	 */
	Map<String, Date> mapKeyMediaIdValueWechatUpdateTime(String appId);
	
	int count(String authorizerAppId);
	
	List<OrgWechatMediaNews> search(String authorizerAppId, PageDto page);
}
