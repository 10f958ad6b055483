/*
 * Queries and updates organisation records in yunying.org_info for callers that need single rows,
 * name fragments or bulk lookups. Bulk lookups hand the id or extension collection to a batch
 * query template and supply a callback. For each subset the template passes, the callback runs one
 * IN query, and the template assembles the results. Callers can name properties to narrow the
 * selected columns, and the same builder from the base class serves every read.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgInfoDao;
import com.ixtavan.tianxiao.dal.org.po.OrgInfo;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.bean.impl.MatchMode;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.util.query.BatchQueryCallback;
import com.ixtavan.tianxiao.util.query.ListBatchQueryTemplate;
import com.ixtavan.tianxiao.util.query.MapBatchQueryTemplate;
import com.beust.jcommander.internal.Maps;
import com.google.common.collect.Lists;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections4.map.HashedMap;
import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.stereotype.Repository;

@Repository("tianxiao_dal_yunying_orgInfoDao")
public class OrgInfoDaoImpl extends JdbcTemplateDaoSupport<OrgInfo> implements OrgInfoDao {

    public OrgInfoDaoImpl() {
        super(OrgInfo.class);
    }

    /**
     * A null orgId throws NullPointerException with message "orgId" before any query is built. An
     * empty queryProps array is passed straight to the builder's select.
     */
    @Override
    public OrgInfo getOrgInfo(@NonNull Integer orgId, String... queryProps) {
        if (orgId == null) {
            throw new NullPointerException("orgId");
        }
        SingleSqlBuilder<OrgInfo> sqlBuilder = this.createSqlBuilder();
        sqlBuilder.select(queryProps);
        sqlBuilder.eq("orgId", orgId);
        return uniqueResult(sqlBuilder);
    }

    @Override
    public String getOrgNameByOrgId(Integer orgId) {
        SingleSqlBuilder<OrgInfo> sqlBuilder = this.createSqlBuilder();
        sqlBuilder.select("name");
        sqlBuilder.eq("orgId", orgId);
        return queryForObject(sqlBuilder, String.class);
    }

    /**
     * A null id returns an empty string without touching the database.
     */
    @Override
    public String getOrgShortNameByOrgId(Integer orgId) {
        if (orgId == null) {
            return "";
        }
        SingleSqlBuilder<OrgInfo> sqlBuilder = this.createSqlBuilder();
        sqlBuilder.select("shortName");
        sqlBuilder.eq("orgId", orgId);
        return queryForObject(sqlBuilder, String.class);
    }

    /**
     * A null or empty collection returns the immutable empty list without querying. Each callback
     * invocation builds a fresh builder, because conditions added to one builder would otherwise
     * carry over into the next subset's query.
     */
    @Override
    public List<OrgInfo> getOrgInfos(Collection<Integer> orgIds, final String... properties) {
        if (CollectionUtils.isEmpty(orgIds)) {
            return Collections.emptyList();
        }

        ListBatchQueryTemplate<Integer, OrgInfo> queryTemplate = new ListBatchQueryTemplate<>();
        return queryTemplate.batchQuery(orgIds, new BatchQueryCallback<Integer, List<OrgInfo>>() {

            @Override
            public List<OrgInfo> doQuery(Collection<Integer> querySet) {
                SingleSqlBuilder<OrgInfo> sqlBuilder = createSqlBuilder(properties);
                sqlBuilder.in("orgId", querySet);
                return queryList(sqlBuilder);
            }

        });
    }

    /**
     * When areaId is null no area condition is added, so this behaves like the two-argument
     * overload. When areaId is present, ids outside that area are dropped from every subset.
     */
    @Override
    public List<OrgInfo> getOrgInfos(Collection<Integer> orgIds, final Integer areaId, final String... properties) {
        if (CollectionUtils.isEmpty(orgIds)) {
            return Collections.emptyList();
        }

        ListBatchQueryTemplate<Integer, OrgInfo> queryTemplate = new ListBatchQueryTemplate<>();
        return queryTemplate.batchQuery(orgIds, new BatchQueryCallback<Integer, List<OrgInfo>>() {

            @Override
            public List<OrgInfo> doQuery(Collection<Integer> querySet) {
                SingleSqlBuilder<OrgInfo> sqlBuilder = createSqlBuilder(properties);
                if (areaId != null) {
                    sqlBuilder.eq("areaId", areaId);
                }
                sqlBuilder.in("orgId", querySet);
                return queryList(sqlBuilder);
            }

        });
    }

    /**
     * This matches a substring of shortName, not the full name: "abc" finds a short name such as
     * "xabcx". Only the orgId column is selected and returned.
     */
    @Override
    public List<Integer> getOrgIdByOrgName(String name) {
        SingleSqlBuilder<OrgInfo> sqlBuilder = this.createSqlBuilder();
        sqlBuilder.select("orgId");
        sqlBuilder.like("shortName", name, MatchMode.ANYWHERE);
        return queryForList(sqlBuilder, Integer.class);
    }

    /**
     * Extensions are matched exactly in batches, with the same empty-input shortcut and fresh
     * builder per subset as the id lookups.
     */
    @Override
    public List<OrgInfo> getOrgInfosByExtentions(Collection<String> extensions, final String... properties) {
        if (CollectionUtils.isEmpty(extensions)) {
            return Collections.emptyList();
        }

        ListBatchQueryTemplate<String, OrgInfo> queryTemplate = new ListBatchQueryTemplate<>();
        return queryTemplate.batchQuery(extensions, new BatchQueryCallback<String, List<OrgInfo>>() {

            @Override
            public List<OrgInfo> doQuery(Collection<String> querySet) {
                SingleSqlBuilder<OrgInfo> sqlBuilder = createSqlBuilder(properties);
                sqlBuilder.in("extension", querySet);
                return queryList(sqlBuilder);
            }

        });
    }

    /**
     * If both filters are absent, a new mutable empty list is returned rather than a query over
     * the whole table.
     */
    @Override
    public List<OrgInfo> getOrgInfoByNameAndAreaId(String name, Integer areaId, String... properties) {

        if (StringUtils.isBlank(name) && areaId == null) {
            return Lists.newArrayList();
        }

        SingleSqlBuilder<OrgInfo> sqlBuilder = this.createSqlBuilder(properties);
        // The guard uses isBlank while this test uses isNotEmpty, so a whitespace name such as "
        // " with areaId 5 still adds a LIKE on "  " alongside area 5.
        if (StringUtils.isNotEmpty(name)) {
            sqlBuilder.like("shortName", name, MatchMode.ANYWHERE);
        }
        if (areaId != null) {
            sqlBuilder.eq("areaId", areaId);
        }
        return queryList(sqlBuilder);
    }

    /**
     * A blank extension returns null without querying.
     */
    @Override
    public OrgInfo getByExtension(String extension, String... properties) {

        if (StringUtils.isBlank(extension)) {
            return null;
        }

        SingleSqlBuilder<OrgInfo> sqlBuilder = this.createSqlBuilder(properties);
        sqlBuilder.eq("extension", extension);
        return uniqueResult(sqlBuilder);
    }

    /**
     * The parameters are bound by name from the map. The method returns true when at least one row
     * was updated, and false when no org_id matches.
     */
    @Override
    public boolean updateMarkingStatusByOrgId(Integer orgId, Integer markingStatus) {
        StringBuilder sb = new StringBuilder();
        sb.append("update yunying.org_info set marketing_status =:markingStatus where org_id = :orgId");
        Map<String, Object> map = new HashedMap<>();
        map.put("markingStatus", markingStatus);
        map.put("orgId", orgId);
        return getNamedJdbcTemplate().update(sb.toString(), map) > 0;
    }

    /**
     * Unlike the list lookups, there is no empty check here, so the collection goes straight to
     * the map batch template. Each subset builds its own HashMap from orgId to areaId.
     */
    @Override
    public Map<Integer, Long> getAreaMap(Collection<Integer> orgIds) {
        return new MapBatchQueryTemplate<Integer, Long>().batchQuery(orgIds, new BatchQueryCallback<Integer, Map<Integer, Long>>() {

            @Override
            public Map<Integer, Long> doQuery(Collection<Integer> querySet) {
                SingleSqlBuilder<OrgInfo> sqlBuilder = createSqlBuilder("orgId", "areaId");
                sqlBuilder.in("orgId", querySet);

                final Map<Integer, Long> result = Maps.newHashMap();
                // The row handler reads the columns labelled orgId and areaId. A SQL NULL area
                // becomes 0 through getLong, and a repeated orgId overwrites the earlier entry.
                getNamedJdbcTemplate().query(sqlBuilder.toSql(), sqlBuilder.collectConditionValue(), new RowCallbackHandler() {
                    @Override
                    public void processRow(ResultSet rs) throws SQLException {
                        result.put(rs.getInt("orgId"), rs.getLong("areaId"));
                    }
                });
                return result;
            }
        });
    }

}
