/*
 * Reads follower rows of a WeChat account from yunying.org_wechat_fans. Simple lookups and counts
 * go through the base class SQL builder. Paged text search and batch lookups by openId use
 * hand-written SQL run through NamedParameterJdbcTemplate. In those hand-written queries, each
 * RowMapper fills a list or map declared outside it and returns a throwaway 1, so the results come
 * from that collection rather than from the query's return value.
 */
package com.ixtavan.tianxiao.dal.wechat.dao.impl;

import com.ixtavan.tianxiao.dal.wechat.constant.WechatSubscribe;
import com.ixtavan.tianxiao.dal.wechat.dao.FansDao;
import com.ixtavan.tianxiao.dal.wechat.po.Fans;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class FansDaoImpl extends JdbcTemplateDaoSupport<Fans> implements FansDao{

	public FansDaoImpl() {
		super(Fans.class);
	}

	@Override
	public Fans getByOpenId(String openId) {
		SingleSqlBuilder<Fans> s = createSqlBuilder();
		s.eq("openId", openId);
		return uniqueResult(s);
	}

	@Override
	public List<Fans> search(String authorizerAppId, String searchText, PageDto pageDto) {
		// Filled by the row callback below, in the ORDER BY order of the query.
		final List<Fans> list = new ArrayList<>();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT * FROM yunying.org_wechat_fans WHERE authorizer_app_id=:authorizerAppId ");
		if(StringUtils.isNotBlank(searchText)) {
			// MySQL IF picks remark when it is non-empty and otherwise nick. A NULL remark makes
			// the test NULL, so nick is used. For example, "li" matches remark "" with nick
			// "Lily", but not remark "Boss" with nick "Lily".
			sql.append(" AND IF(remark!='',remark,nick) LIKE :searchText");
		}
		sql.append(" ORDER BY last_communication_time DESC, subscribe_time DESC");
		if(pageDto != null) {
			// MySQL form is offset then row count. Without a pageDto, every matching row is
			// returned.
			sql.append(" LIMIT :start,:size");
		}
		NamedParameterJdbcTemplate namedParameterJdbcTemplate = this.getNamedJdbcTemplate();
		Map<String, Object> params = new HashMap<>();
		params.put("authorizerAppId", authorizerAppId);
		// Wraps the text in % so that LIKE matches it anywhere in the name. The parameter is bound
		// even when the AND clause was not appended.
		params.put("searchText", "%"+searchText+"%");
		if(pageDto != null) {
			params.put("start", pageDto.firstNum());
			params.put("size", pageDto.getPageSize());
		}
		// The column names here must match the table exactly, because each field is read by name.
		// This mapping is duplicated in mapKeyOpenIdValueFans, so change both together.
		namedParameterJdbcTemplate.query(sql.toString(), params, new RowMapper<Integer>() {
			@Override
			public Integer mapRow(ResultSet rs, int row) throws SQLException {
				Fans f = new Fans();
				f.setAuthorizerAppId(rs.getString("authorizer_app_id"));
				f.setCity(rs.getString("city"));
				f.setCountry(rs.getString("country"));
				f.setCreateTime(rs.getTimestamp("create_time"));
				f.setGroupId(rs.getInt("groug_id"));
				f.setHeadImgUrl(rs.getString("head_img_url"));
				f.setId(rs.getInt("id"));
				f.setIsDel(rs.getInt("is_del"));
				f.setLanguage(rs.getString("language"));
				f.setLastCommunicationTime(rs.getTimestamp("last_communication_time"));
				f.setNick(rs.getString("nick"));
				f.setOpenId(rs.getString("open_id"));
				f.setProvince(rs.getString("province"));
				f.setRemark(rs.getString("remark"));
				f.setSex(rs.getInt("sex"));
				f.setSubscribe(rs.getInt("subscribe"));
				f.setSubscribeTime(rs.getTimestamp("subscribe_time"));
				f.setUpdateTime(rs.getTimestamp("update_time"));
				list.add(f);
				// The return value is discarded; the Fans object has already been added to the
				// outer list.
				return 1;
			}
		});
		return list;
	}

	@Override
	public Integer count(String authorizerAppId) {
		SingleSqlBuilder<Fans> sql = createSqlBuilder();
		sql.eq("authorizerAppId", authorizerAppId);
		sql.count("id");
		// Counts every row with this authorizerAppId, without the subscribe filter that
		// countSubscribe adds.
		return queryForObject(sql, Integer.class);
	}

	@Override
	public Map<String, Integer> checkOpenIdExist(List<String> openIds) {
		final Map<String, Integer> map = new HashMap<>();
		// An empty list would produce "IN()", which is invalid SQL, so it returns an empty map
		// before querying.
		if (CollectionUtils.isEmpty(openIds)) {
			return map;
		}
		StringBuilder sql = new StringBuilder();
		// Only id and open_id are selected, because the map needs nothing else.
		sql.append("SELECT id,open_id FROM yunying.org_wechat_fans WHERE open_id IN(:openIds)");
		NamedParameterJdbcTemplate namedParameterJdbcTemplate = this.getNamedJdbcTemplate();
		Map<String, Object> params = new HashMap<>();
		// Spring expands the list into one placeholder per element.
		params.put("openIds", openIds);
		namedParameterJdbcTemplate.query(sql.toString(), params, new RowMapper<Integer>() {
			@Override
			public Integer mapRow(ResultSet rs, int row) throws SQLException {
				// An openId with no row is simply absent from the map. If several rows share an
				// openId, the last row read wins.
				map.put(rs.getString("open_id"), rs.getInt("id"));
				return 1;
			}
		});
		return map;
	}

	@Override
	public Integer countSubscribe(String authorizerAppId) {
		SingleSqlBuilder<Fans> sql = createSqlBuilder();
		sql.eq("authorizerAppId", authorizerAppId);
		// Same as count but restricted to rows whose subscribe column equals the subscribed value
		// of WechatSubscribe.
		sql.eq("subscribe", WechatSubscribe.SUBSCIRBE.getValue());
		sql.count("id");
		return queryForObject(sql, Integer.class);
	}

	@Override
	public Map<String, Fans> mapKeyOpenIdValueFans(List<String> openIds) {
		final Map<String, Fans> map = new HashMap<>();
		// Returns early because an empty IN() list is invalid SQL.
		if (CollectionUtils.isEmpty(openIds)) {
			return map;
		}
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT * FROM yunying.org_wechat_fans WHERE open_id IN(:openIds)");
		NamedParameterJdbcTemplate namedParameterJdbcTemplate = this.getNamedJdbcTemplate();
		Map<String, Object> params = new HashMap<>();
		params.put("openIds", openIds);
		namedParameterJdbcTemplate.query(sql.toString(), params, new RowMapper<Integer>() {
			@Override
			public Integer mapRow(ResultSet rs, int row) throws SQLException {
				Fans f = new Fans();
				f.setAuthorizerAppId(rs.getString("authorizer_app_id"));
				f.setCity(rs.getString("city"));
				f.setCountry(rs.getString("country"));
				f.setCreateTime(rs.getTimestamp("create_time"));
				f.setGroupId(rs.getInt("groug_id"));
				f.setHeadImgUrl(rs.getString("head_img_url"));
				f.setId(rs.getInt("id"));
				f.setIsDel(rs.getInt("is_del"));
				f.setLanguage(rs.getString("language"));
				f.setLastCommunicationTime(rs.getTimestamp("last_communication_time"));
				f.setNick(rs.getString("nick"));
				f.setOpenId(rs.getString("open_id"));
				f.setProvince(rs.getString("province"));
				f.setRemark(rs.getString("remark"));
				f.setSex(rs.getInt("sex"));
				f.setSubscribe(rs.getInt("subscribe"));
				f.setSubscribeTime(rs.getTimestamp("subscribe_time"));
				f.setUpdateTime(rs.getTimestamp("update_time"));
				// Keyed by openId, so a duplicate open_id row replaces an earlier one.
				map.put(f.getOpenId(), f);
				return 1;
			}
		});
		return map;
	}

	
	
}
