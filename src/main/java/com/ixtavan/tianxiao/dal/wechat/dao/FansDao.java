/*
 * Adds follower queries to CommonDao: lookup by open id, paged keyword search and counts for an
 * app id, and batch helpers that take a list of open ids and return maps with String keys.
 */
package com.ixtavan.tianxiao.dal.wechat.dao;

import com.ixtavan.tianxiao.dal.wechat.po.Fans;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;
import java.util.Map;

public interface FansDao extends CommonDao<Fans> {
	
	Fans getByOpenId(String openId);
	
	List<Fans> search(String authorizerAppId, String keyword, PageDto page);
	
	Integer count(String authorizerAppId);
	
	Map<String,Integer> checkOpenIdExist(List<String> openIds);
	
	Integer countSubscribe(String authorizerAppId);
	
	Map<String, Fans> mapKeyOpenIdValueFans(List<String> openIds);
}
