/*
 * Keeps the stored news material of an app in yunying.org_wechat_media_news in step with WeChat,
 * addressing rows by app id and media id. A caller can read one row, get a map from media id to
 * last update time for comparing, rewrite that time, and delete a batch of ids. count and search
 * apply the same app filter, so the count is the total that search's pages divide.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.OrgWechatMediaNewsDao;
import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatMediaNews;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.stereotype.Repository;

@Repository
public class OrgWechatMediaNewsDaoImpl extends JdbcTemplateDaoSupport<OrgWechatMediaNews> implements OrgWechatMediaNewsDao {

	public OrgWechatMediaNewsDaoImpl() {
		super(OrgWechatMediaNews.class);
	}

	@Override
	public OrgWechatMediaNews getByMediaId(String authorizerAppId, String mediaId) {
		SingleSqlBuilder<OrgWechatMediaNews> s = createSqlBuilder();
		s.eq("authorizerAppId", authorizerAppId).eq("mediaId", mediaId);
		return uniqueResult(s);
	}

	@Override
	public void updateByMediaId(OrgWechatMediaNews orgWechatMediaNews) {
		getNamedJdbcTemplate().update("UPDATE yunying.org_wechat_media_news SET wechat_update_time=:wechatUpdateTime"
				+ " WHERE authorizer_app_id=:authorizerAppId AND media_id=:mediaId", new BeanPropertySqlParameterSource(orgWechatMediaNews));
	}

	@Override
	public void delByMediaIds(String authorizerAppId, List<String> mediaIds) {
		// An empty IN list is no valid SQL, and deletes nothing anyway.
		if (CollectionUtils.isEmpty(mediaIds)) {
			return;
		}
		Map<String, Object> params = new HashMap<>();
		params.put("authorizerAppId", authorizerAppId);
		params.put("mediaIds", mediaIds);
		// NamedParameterJdbcTemplate expands the list into one placeholder per media id.
		getNamedJdbcTemplate().update("DELETE FROM yunying.org_wechat_media_news WHERE authorizer_app_id=:authorizerAppId AND media_id IN (:mediaIds)", params);
	}

	@Override
	public Map<String, Date> mapKeyMediaIdValueWechatUpdateTime(String appId) {
		// Only mediaId and wechatUpdateTime are selected, so the other fields of the read beans
		// stay unset.
		SingleSqlBuilder<OrgWechatMediaNews> s = createSqlBuilder("mediaId", "wechatUpdateTime");
		s.eq("authorizerAppId", appId);
		Map<String, Date> map = new HashMap<>();
		for (OrgWechatMediaNews news : queryList(s)) {
			// A media id read twice keeps the time read last.
			map.put(news.getMediaId(), news.getWechatUpdateTime());
		}
		return map;
	}

	@Override
	public int count(String authorizerAppId) {
		SingleSqlBuilder<OrgWechatMediaNews> s = createSqlBuilder();
		s.eq("authorizerAppId", authorizerAppId);
		// Counts every row of the app, the same filter search uses, so it gives the total for
		// paging.
		s.count("id");
		return queryForObject(s, Integer.class);
	}

	@Override
	public List<OrgWechatMediaNews> search(String authorizerAppId, PageDto page) {
		SingleSqlBuilder<OrgWechatMediaNews> s = createSqlBuilder();
		s.eq("authorizerAppId", authorizerAppId);
		// Most recently updated first; with a null page every row is read.
		s.desc("wechatUpdateTime");
		s.setPage(page);
		return queryList(s);
	}
}
