/*
 * Counts and pages an app's keyword reply rules. count and search apply the same authorizerAppId
 * filter, so the count is the total that search's pages divide.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.dao.OrgWechatReplyForKeywordDao;
import com.ixtavan.tianxiao.dal.wechat.po.OrgWechatReplyForKeyword;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class OrgWechatReplyForKeywordDaoImpl extends JdbcTemplateDaoSupport<OrgWechatReplyForKeyword> implements OrgWechatReplyForKeywordDao {

	public OrgWechatReplyForKeywordDaoImpl() {
		super(OrgWechatReplyForKeyword.class);
	}

	@Override
	public int count(String authorizerAppId) {
		SingleSqlBuilder<OrgWechatReplyForKeyword> s = createSqlBuilder();
		s.eq("authorizerAppId", authorizerAppId);
		s.count("id");
		return queryForObject(s, Integer.class);
	}

	@Override
	public List<OrgWechatReplyForKeyword> search(String authorizerAppId, PageDto page) {
		SingleSqlBuilder<OrgWechatReplyForKeyword> s = createSqlBuilder();
		s.eq("authorizerAppId", authorizerAppId);
		// Highest id first; with a null page every row is read.
		s.desc("id");
		s.setPage(page);
		return queryList(s);
	}
}
