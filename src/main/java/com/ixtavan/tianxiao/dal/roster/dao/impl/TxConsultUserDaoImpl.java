/*
 * Reads consult-user rows through JdbcTemplateDaoSupport, and most lookups are scoped to one org.
 * Each method builds a SingleSqlBuilder with createSqlBuilder, adds conditions and ordering, then
 * runs it with queryList or uniqueResult. Every builder query keeps only rows whose delStatus is
 * DeleteStatus.NORMAL; mapKeyOpenIdValueId writes its own SQL against yunying.tx_consult_user and
 * filters with a literal del_status=0 instead. Single-key lookups return an empty list without
 * touching the database when the key is missing. Collection lookups pass their keys to
 * ListBatchQueryTemplate, whose callback builds one IN query for each querySet it receives.
 */
package com.ixtavan.tianxiao.dal.roster.dao.impl;

import com.ixtavan.tianxiao.dal.org.constant.DeleteStatus;
import com.ixtavan.tianxiao.dal.roster.dao.TxConsultUserDao;
import com.ixtavan.tianxiao.dal.roster.po.TxConsultUser;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.bean.Expression;
import com.ixtavan.tianxiao.sqlbuilder.bean.impl.MatchMode;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.sqlbuilder.util.Expressions;
import com.ixtavan.tianxiao.util.query.BatchQueryCallback;
import com.ixtavan.tianxiao.util.query.ListBatchQueryTemplate;
import com.google.common.base.Preconditions;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class TxConsultUserDaoImpl extends JdbcTemplateDaoSupport<TxConsultUser> implements TxConsultUserDao {
	public TxConsultUserDaoImpl() {
		super(TxConsultUser.class);
	}

	/**
	 * Returns an empty list for a null or zero userId without querying. The null test must come
	 * first, because comparing a null Long with 0 unboxes it and throws NullPointerException.
	 */
	@Override
	public List<TxConsultUser> lookByUserId(Long orgId, Long userId, String... queryProp) {
		if (userId == null || userId == 0) {
			return Collections.emptyList();
		}
		SingleSqlBuilder<TxConsultUser> builder = createSqlBuilder(queryProp);

		builder.eq("userId", userId);
		builder.eq("orgId", orgId);
		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		return queryList(builder);
	}

	/**
	 * Uses the same guard as lookByUserId, applied to studentId. Results are ordered newest
	 * createTime first, so the first element is the most recently created consult user for that
	 * student.
	 */
	@Override
	public List<TxConsultUser> lookByStudentId(Long orgId, Long studentId, String... queryProp) {
		if (studentId == null || studentId == 0l) {
			return Collections.emptyList();
		}
		SingleSqlBuilder<TxConsultUser> builder = createSqlBuilder(queryProp);

		builder.eq("studentId", studentId);
		builder.eq("orgId", orgId);
		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		builder.desc("createTime");
		return queryList(builder);
	}

	/**
	 * A null, empty or whitespace-only mobile returns an empty list before any query, so a blank
	 * argument never matches rows stored with an empty mobile.
	 */
	@Override
	public List<TxConsultUser> lookByMobile(Long orgId, String mobile, String... queryProp) {
		if (StringUtils.isBlank(mobile)) {
			return Collections.emptyList();
		}
		SingleSqlBuilder<TxConsultUser> builder = createSqlBuilder(queryProp);

		builder.eq("mobile", mobile);
		builder.eq("orgId", orgId);
		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		return queryList(builder);
	}

	/**
	 * Uses the same blank guard as lookByMobile, applied to weixinOpenId.
	 */
	@Override
	public List<TxConsultUser> lookByWeixinOpenId(Long orgId, String weixinOpenId, String... queryProp) {
		if (StringUtils.isBlank(weixinOpenId)) {
			return Collections.emptyList();
		}
		SingleSqlBuilder<TxConsultUser> builder = createSqlBuilder(queryProp);

		builder.eq("weixinOpenId", weixinOpenId);
		builder.eq("orgId", orgId);
		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		return queryList(builder);
	}

	/**
	 * orgId and queryProp are final because the anonymous callback captures them. A null or empty
	 * collection returns an empty list before the batch template is even created.
	 */
	@Override
	public List<TxConsultUser> lookByMobiles(final Long orgId, Collection<String> mobiles, final String... queryProp) {
		if (CollectionUtils.isEmpty(mobiles)) {
			return Collections.emptyList();
		}
		return new ListBatchQueryTemplate<String, TxConsultUser>().batchQuery(mobiles, new BatchQueryCallback<String, List<TxConsultUser>>() {

			@Override
			public List<TxConsultUser> doQuery(Collection<String> querySet) {
				// Each querySet gets a fresh builder, so conditions from one batch never carry
				// into the next. The org and delete-status filters are therefore repeated for
				// every batch.
				SingleSqlBuilder<TxConsultUser> builder = createSqlBuilder(queryProp);
				builder.in("mobile", querySet);
				builder.eq("orgId", orgId);
				builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
				return queryList(builder);
			}
		});
	}

	/**
	 * Mirrors lookByMobiles, with weixinOpenId as the IN column.
	 */
	@Override
	public List<TxConsultUser> lookByWeixinOpenIds(final Long orgId, Collection<String> weixinOpenIds,
			final String... queryProp) {
		if (CollectionUtils.isEmpty(weixinOpenIds)) {
			return Collections.emptyList();
		}
		return new ListBatchQueryTemplate<String, TxConsultUser>().batchQuery(weixinOpenIds,
				new BatchQueryCallback<String, List<TxConsultUser>>() {

					@Override
					public List<TxConsultUser> doQuery(Collection<String> querySet) {
						SingleSqlBuilder<TxConsultUser> builder = createSqlBuilder(queryProp);
						builder.in("weixinOpenId", querySet);
						builder.eq("orgId", orgId);
						builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
						return queryList(builder);
					}
				});
	}

	@Override
	public List<TxConsultUser> search(Integer type, String key, Long orgId, Integer intensionLevel,
			Collection<Integer> consultSources, Date startTime, Date endTime, PageDto page, String... queryProp) {
		// Preconditions throws IllegalArgumentException when orgId is null or not positive, or
		// when type is anything other than null, 0 or 1.
		Preconditions.checkArgument(orgId != null && orgId > 0, "orgId is illegal");
		Preconditions.checkArgument(type == null || (type != null && (type == 0 || type == 1)), "type is illegal");
		SingleSqlBuilder<TxConsultUser> builder = this.createSqlBuilder(queryProp);
		// type 0 keeps rows whose studentId equals 0, and type 1 keeps rows whose studentId is
		// above 0; a null type adds neither filter.
		if (type != null) {
			if (0 == type) {//not linked to a student
				builder.eq("studentId", 0);
			} else if (1 == type) {//linked to a student
				builder.gt("studentId", 0);
			}
		}
		// The key becomes one OR group of substring matches, added as a single expression next to
		// the other filters. Example: key "138" is numeric, so it also matches mobiles containing
		// 138; key "Li" searches only name, nickName and weixinNickName.
		if (StringUtils.isNoneBlank(key)) {
			Expression exp = Expressions.like("name", key, MatchMode.ANYWHERE);
			exp = Expressions.or(exp, Expressions.like("nickName", key, MatchMode.ANYWHERE));
			exp = Expressions.or(exp, Expressions.like("weixinNickName", key, MatchMode.ANYWHERE));
			if (StringUtils.isNumeric(key)) {
				exp = Expressions.or(exp, Expressions.like("mobile", key, MatchMode.ANYWHERE));
			}
			builder.add(exp);
		}
		if (intensionLevel != null) {
			builder.eq("intensionLevel", intensionLevel);
		}
		if (CollectionUtils.isNotEmpty(consultSources)) {
			builder.in("consultSource", consultSources);
		}
		// createTime is bounded as a half-open range, with startTime inclusive and endTime
		// exclusive. Either end may be null to leave that side open.
		if (startTime != null) {
			builder.ge("createTime", startTime);
		}
		if (endTime != null) {
			builder.lt("createTime", endTime);
		}
		builder.eq("orgId", orgId);
		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		// The page is applied after all filters, and rows come newest createTime first.
		builder.setPage(page);
		builder.desc("createTime");
		return this.queryList(builder);
	}

	/**
	 * Reads across all orgs, returning up to maxSize rows in ascending createTime; maxSize must be
	 * positive. A non-zero minId wins over lastDate: with minId 100 and any lastDate, only id >
	 * 100 applies. With minId null or 0 and lastDate set, only createTime > lastDate applies. With
	 * neither, it throws IllegalArgumentException.
	 */
	@Override
	public List<TxConsultUser> getOrgConsultUserListByMinId(Long minId, Date lastDate, int maxSize,
			String... queryProps) {
		Preconditions.checkArgument(maxSize > 0, "maxSize is illegal");
		SingleSqlBuilder<TxConsultUser> builder = createSqlBuilder(queryProps);
		if (minId != null && minId != 0) {
			builder.gt("id", minId);
		} else if (lastDate != null) {
			builder.gt("createTime", lastDate);
		} else {
			throw new IllegalArgumentException("must have minId or lastDate");
		}
		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		builder.asc("createTime");
		builder.setMaxSize(maxSize);
		return this.queryList(builder);
	}

	/**
	 * Reads across all orgs the rows updated strictly after lastDate, oldest update first, capped
	 * at maxSize. minId is not read by the query.
	 */
	@Override
	public List<TxConsultUser> getOrgConsultUserListByUpdateTime(Long minId, Date lastDate, int maxSize,
			String... queryProps) {
		Preconditions.checkArgument(maxSize > 0, "maxSize is illegal");
		SingleSqlBuilder<TxConsultUser> builder = createSqlBuilder(queryProps);

		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		builder.gt("updateTime", lastDate);
		builder.asc("updateTime");
		builder.setMaxSize(maxSize);
		return this.queryList(builder);
	}

	@Override
	public Map<String, Long> mapKeyOpenIdValueId(Integer orgId, List<String> openIdList) {
		final Map<String, Long> map = new HashMap<>();
		// Returns a fresh, modifiable empty map for a null or empty list, so the IN clause is
		// never expanded from an empty list.
		if (CollectionUtils.isEmpty(openIdList)) {
			return map;
		}
		String sql = "SELECT id,weixin_open_id FROM yunying.tx_consult_user WHERE org_id=:orgId AND weixin_open_id IN(:openIdList) AND del_status=0";
		NamedParameterJdbcTemplate template = this.getNamedJdbcTemplate();
		Map<String, Object> params = new HashMap<>();
		params.put("orgId", orgId);
		params.put("openIdList", openIdList);
		// The row mapper fills map as a side effect, and the values it returns are discarded. If
		// one open id has several rows, the row read last overwrites the earlier id.
		template.query(sql, params, new RowMapper<Integer>() {
			@Override
			public Integer mapRow(ResultSet rs, int rowNum) throws SQLException {
				map.put(rs.getString("weixin_open_id"), rs.getLong("id"));
				return 1;
			}
		});
		return map;
	}

	@Override
	public List<TxConsultUser> getConsultUserByRemindTime(Date startTime) {
		// Loads only id, orgId, userId, name and nickName, for rows whose nextRemindTime lies
		// strictly between startTime and the current time. No org filter is applied.
		SingleSqlBuilder<TxConsultUser> builder = createSqlBuilder("id", "orgId", "userId", "name", "nickName");
		builder.lt("nextRemindTime", new Date());
		builder.gt("nextRemindTime", startTime);
		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		return this.queryList(builder);
	}

	@Override
	public List<TxConsultUser> getConsultUserByRemindTime(Date startTime, Date endTime) {
		// Loads the same five properties, with nextRemindTime in the half-open range from
		// startTime inclusive to endTime exclusive.
		SingleSqlBuilder<TxConsultUser> builder = createSqlBuilder("id", "orgId", "userId", "name", "nickName");
		builder.lt("nextRemindTime", endTime);
		builder.ge("nextRemindTime", startTime);
		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		return this.queryList(builder);
	}

	@Override
	public TxConsultUser getOrgConsultUser(Long orgId, Long id) {
		// Requiring orgId as well as id means that an id from another org, or a deleted row, does
		// not match.
		SingleSqlBuilder<TxConsultUser> builder = createSqlBuilder();
		builder.eq("id", id);
		builder.eq("orgId", orgId);
		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		return this.uniqueResult(builder);
	}

	@Override
	public List<TxConsultUser> searchHasMobileConsulter(PageDto pageDto, String format, String value) {
		// Scans all orgs for rows with a non-empty mobile and passes format and value to the
		// builder's dateformat condition on birthday. Grouping by mobile yields one row per
		// mobile, and paging comes from pageDto.
		SingleSqlBuilder<TxConsultUser> builder = createSqlBuilder();
		builder.ne("mobile", "");
		builder.dateformat("birthday", format, value);
		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		builder.group("mobile");
		builder.setPage(pageDto);
		return this.queryList(builder);
	}

	/**
	 * Returns rows for the org with exactly this mobile, newest createTime first.
	 */
	@Override
	public List<TxConsultUser> lookByParams(Long orgId, String mobile, String... queryProp) {
		// The mobile is not checked for blank, unlike lookByMobile.
		SingleSqlBuilder<TxConsultUser> builder = createSqlBuilder(queryProp);
		builder.eq("orgId", orgId);
		builder.eq("mobile", mobile);
		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		builder.desc("createTime");
		return queryList(builder);
	}

	@Override
	public TxConsultUser lookByParams(Long orgId, String mobile, String weixinOpenId, String... queryProp) {
		// Both mobile and weixinOpenId must match, along with orgId, and the single row comes from
		// uniqueResult rather than a list.
		SingleSqlBuilder<TxConsultUser> builder = createSqlBuilder(queryProp);
		builder.eq("orgId", orgId);
		builder.eq("mobile", mobile);
		builder.eq("weixinOpenId", weixinOpenId);
		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		return uniqueResult(builder);
	}
}
