/*
 * Implements the sign-up order queries with the SQL builder from JdbcTemplateDaoSupport, turning
 * property names into conditions on the order table. Most methods build one query from optional
 * filters and return rows, counts or ids. The one exception is the month count, which uses raw SQL
 * through the named JDBC template. Single-order reads can take a lock flag, searches by many
 * purchase ids run through a batch query template, and the min-id read pages forward by id or by
 * creation time.
 */
package com.ixtavan.tianxiao.dal.signup.dao.impl;

import com.ixtavan.tianxiao.consants.DataStatus;
import com.ixtavan.tianxiao.dal.signup.dao.OrgSignupInfoDao;
import com.ixtavan.tianxiao.dal.signup.po.OrgSignupInfo;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.bean.Expression;
import com.ixtavan.tianxiao.sqlbuilder.bean.impl.MatchMode;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.exception.NonUniqueResultException;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.sqlbuilder.util.Expressions;
import com.ixtavan.tianxiao.util.query.BatchQueryCallback;
import com.ixtavan.tianxiao.util.query.BatchQueryTemplate;
import com.ixtavan.tianxiao.util.query.ListBatchQueryTemplate;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Repository;

@Repository
public class OrgSignupInfoDaoImpl extends JdbcTemplateDaoSupport<OrgSignupInfo> implements OrgSignupInfoDao {

	/**
	 * Passes the entity class so the base class can map properties to columns and rows back to
	 * OrgSignupInfo.
	 */
	public OrgSignupInfoDaoImpl() {
		super(OrgSignupInfo.class);
	}

	@Override
	public int countByOrgId(Long orgId) {
		SingleSqlBuilder<OrgSignupInfo> builder = createSqlBuilder();
		// Counts only rows that are not marked deleted.
		builder.count("id");
		builder.eq("orgId", orgId);
		builder.eq("isDel", DataStatus.NORMAL.getValue());
		return queryForObject(builder, Integer.class);
	}

	@Override
	public int countByOrgId(Long orgId, int monthDiff) {
		// The month match is written as raw SQL on the org_signup_info table, because it needs
		// MySQL date functions.
		StringBuilder sb = new StringBuilder("select count(1) from yunying.org_signup_info");
		sb.append(" where org_id = :orgId and is_del =:isDel");
		// Both sides are reduced to year-month strings, so with monthDiff 1 any row created in the
		// calendar month before today matches, whatever its day.
		sb.append(" and " + " date_format(create_time,'%Y-%m')=date_format(DATE_SUB(curdate(), INTERVAL :monthDiff MONTH),'%Y-%m')");
		Map<String, Object> params = Maps.newHashMap();
		params.put("orgId", orgId);
		params.put("isDel", DataStatus.NORMAL.getValue());
		params.put("monthDiff", monthDiff);
		return getNamedJdbcTemplate().queryForObject(sb.toString(), params, Integer.class);

	}

	@Override
	public int countByTime(@NonNull Long orgId, Date startTime, Date endTime) {
		// The explicit check gives a named NullPointerException even where lombok's NonNull has
		// not been processed.
		if (orgId == null) {
			throw new NullPointerException("orgId");
		}

		SingleSqlBuilder<OrgSignupInfo> builder = createSqlBuilder();
		builder.count("id");
		builder.eq("orgId", orgId);
		// Each time bound is inclusive and applied only when present.
		if (startTime != null) {
			builder.ge("createTime", startTime);
		}
		if (endTime != null) {
			builder.le("createTime", endTime);
		}
		return queryForObject(builder, Integer.class);
	}

	@Override
	public List<Long> searchPurchaseIdByStudentInfo(@NonNull Long orgId, @NonNull String key, Date startTime,
			Date endTime) {
		if (orgId == null) {
			throw new NullPointerException("orgId");
		}

		if (key == null) {
			throw new NullPointerException("key");
		}

		// A blank key such as only spaces returns an empty list instead of a query that would
		// match every row.
		if (StringUtils.isBlank(key)) {
			return Collections.emptyList();
		}

		SingleSqlBuilder<OrgSignupInfo> builder = createSqlBuilder();
		builder.select("signupPurchaseId");
		builder.eq("orgId", orgId);
		// A row matches when the key appears anywhere in either the student name or the mobile
		// number.
		builder.or(Expressions.like("studentName", key, MatchMode.ANYWHERE),
				Expressions.like("mobile", key, MatchMode.ANYWHERE));

		if (startTime != null) {
			builder.ge("createTime", startTime);
		}

		if (endTime != null) {
			builder.le("createTime", endTime);
		}

		return queryForList(builder, Long.class);
	}

	@Override
	public List<OrgSignupInfo> getOrgSignupInfo(Long orgId, Collection<Long> purchaseIds,
			Collection<Integer> purchaseStatus, Collection<Integer> splitResults, Collection<Integer> payTypes,
			String key, Date startTime, Date endTime, PageDto page, String... queryPropes) {
		SingleSqlBuilder<OrgSignupInfo> builder = createSqlBuilder();
		builder.select(queryPropes);
		builder.eq("orgId", orgId);
		// All text matches are grouped into one OR expression, so they combine with the other
		// filters by AND.
		if (StringUtils.isNotBlank(key)) {
			Expression exp = Expressions.or(Expressions.like("studentName", key, MatchMode.ANYWHERE),// 学生姓名
					Expressions.like("mobile", key, MatchMode.ANYWHERE));// 手机号
			exp = Expressions.or(exp, Expressions.like("signupPurchaseId", key, MatchMode.ANYWHERE));// 订单号
			exp = Expressions.or(exp, Expressions.like("tradeNo", key, MatchMode.ANYWHERE));// 流水号
			// Given ids are added as another OR branch of the key search, so they have no effect
			// when the key is blank.
			if (CollectionUtils.isNotEmpty(purchaseIds)) {
				exp = Expressions.or(exp, Expressions.in("signupPurchaseId", purchaseIds));
			}
			builder.add(exp);
		}
		// 起始时间不为空
		if (startTime != null) {
			builder.ge("createTime", startTime);
		}
		// 结束时间不为空，加入查询条件
		if (endTime != null) {
			builder.le("createTime", endTime);
		}
		// The status, split and pay-type sets are handed to the builder as they are, and results
		// come newest first.
		builder.eq("isDel", DataStatus.NORMAL.getValue());
		builder.in("payType", payTypes);
		builder.in("purchaseStatus", purchaseStatus);
		builder.in("splitResult", splitResults);
		builder.desc("createTime");
		builder.setPage(page);
		return queryList(builder);
	}

	@Override
	public List<OrgSignupInfo> searchByPurchaseIds(@NonNull Collection<Long> purchaseIds, String... queryProps) {
		if (purchaseIds == null) {
			throw new NullPointerException("purchaseIds");
		}

		// An empty set of ids returns an empty list without building any query.
		if (purchaseIds.isEmpty()) {
			return Collections.emptyList();
		}

		// batchQuery hands the ids to doQuery as querySet collections and returns the combined
		// list of records.
		BatchQueryTemplate<Long, List<OrgSignupInfo>> queryTemplate = new ListBatchQueryTemplate<Long, OrgSignupInfo>();
		return queryTemplate.batchQuery(purchaseIds, new BatchQueryCallback<Long, List<OrgSignupInfo>>() {
			@Override
			public List<OrgSignupInfo> doQuery(Collection<Long> querySet) {
				SingleSqlBuilder<OrgSignupInfo> builder = createSqlBuilder();
				// queryProps is read from the enclosing method, so every batch selects the same
				// columns.
				builder.select(queryProps);
				builder.in("signupPurchaseId", querySet);
				return queryList(builder);
			}
		});
	}

	@Override
	public OrgSignupInfo searchByPurchaseId(@NonNull Long purchaseId, boolean isLock, String... queryProps) {
		if (purchaseId == null) {
			throw new NullPointerException("purchaseId");
		}
		SingleSqlBuilder<OrgSignupInfo> builder = createSqlBuilder();
		builder.select(queryProps);
		// Sorting by creation time and capping the result at one row returns the newest record for
		// the purchase id.
		builder.desc("createTime");
		builder.eq("signupPurchaseId", purchaseId);
		builder.setMaxSize(1);
		// toSql(isLock) lets the builder produce the locking form of the query, and rows are
		// mapped by property name.
		List<OrgSignupInfo> results = getNamedJdbcTemplate().query(builder.toSql(isLock), builder.collectConditionValue(),
				new BeanPropertyRowMapper<OrgSignupInfo>(OrgSignupInfo.class));
		// No matching row gives null rather than an exception.
		if (CollectionUtils.isEmpty(results)) {
			return null;
		} else if (results.size() == 1) {
			return results.get(0);
		} else {
			throw new NonUniqueResultException(builder.toSql());
		}
	}
	
    @Override
    public OrgSignupInfo searchByPurchaseId(@NonNull Long purchaseId, String... queryProps) {
        if (purchaseId == null) {
            throw new NullPointerException("purchaseId");
        }
        // Delegates with isLock false, so this overload never asks for the locking form.
        return this.searchByPurchaseId(purchaseId, false, queryProps);
    }

	@Override
	public void saveOrUpdateSignupInfo(@NonNull OrgSignupInfo signupInfo) {
		if (signupInfo == null) {
			throw new NullPointerException("signupInfo");
		}
		// 记录id不为空,则修改
		if (signupInfo.getId() != null && signupInfo.getId() > 0L) {
			this.update(signupInfo);
		} else {
        	// 新插入订单记录
			this.save(signupInfo);
		}
	}

	@Override
	public List<OrgSignupInfo> searchHistoryPurchases(Integer purchaseStatus, Date createTime, Integer maxSize) {
		// purchaseStatus and createTime are passed to the builder unchecked, unlike maxSize.
		SingleSqlBuilder<OrgSignupInfo> builder = createSqlBuilder();
		builder.eq("purchaseStatus", purchaseStatus);
		builder.gt("create_time", createTime);
		// A null or non-positive maxSize leaves the result uncapped.
		if (maxSize != null && maxSize > 0) {
			builder.setMaxSize(maxSize);
		}
		builder.asc("create_time");
		return queryList(builder);
	}

	@Override
	public List<OrgSignupInfo> getPurchases(Long userId, Long orgNumber, Integer payType, Integer purchaseStutus,
			String... queryProps) {
		// The selected properties go straight to createSqlBuilder here, not through a separate
		// select call.
		SingleSqlBuilder<OrgSignupInfo> builder = createSqlBuilder(queryProps);
		builder.eq("orgNumber", orgNumber);
		builder.eq("userId", userId);
		// payType is optional, while orgNumber, userId and status are always passed to the
		// builder.
		if (payType != null) {
			builder.eq("payType", payType);
		}
		builder.eq("purchaseStatus", purchaseStutus);
		builder.desc("createTime");
		return queryList(builder);
	}

	@Override
	public List<OrgSignupInfo> getPurchases(Date updateTime, Integer purchaseStatus, PageDto page, String... queryProps) {
		SingleSqlBuilder<OrgSignupInfo> builder = createSqlBuilder(queryProps);
		// Returns records updated strictly after updateTime, newest update first, one page at a
		// time.
		builder.gt("updateTime", updateTime);
		builder.eq("purchaseStatus", purchaseStatus);
		builder.setPage(page);
		builder.desc("updateTime");
		return queryList(builder);
	}

    @Override
    public List<OrgSignupInfo> getOrgSignupListByMinId(Long minId, Date lastDate, int maxSize, String... queryProps) {
        // A maxSize of 0 or less fails fast with IllegalArgumentException.
        Preconditions.checkArgument(maxSize > 0, "maxSize is illegal");
        SingleSqlBuilder<OrgSignupInfo> builder = createSqlBuilder(queryProps);
        // A non-zero minId takes priority and lastDate is then ignored; for example, minId 100
        // with maxSize 50 returns up to 50 rows with id above 100.
        if (minId != null && minId != 0L) {
            builder.gt("id", minId);
        } else if (lastDate != null) {
            builder.gt("createTime", lastDate);
        } else {
            // A null or zero minId with a null lastDate has no cursor and is rejected.
            throw new IllegalArgumentException("must have minId or lastDate");
        }
        // Rows come in ascending creation time, so the last row of a batch supplies the next
        // cursor.
        builder.asc("createTime");
        builder.setMaxSize(maxSize);
        return queryList(builder);
    }
}
