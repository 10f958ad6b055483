/*
 * Reads organization student rows through the SQL builder inherited from JdbcTemplateDaoSupport,
 * which the constructor binds to OrgStudent. Each method builds a fresh SingleSqlBuilder from the
 * property names it is given to select, adds conditions, ordering and paging, then runs it with
 * uniqueResult, queryList, queryForObject or a raw named JDBC query. Methods that take id or
 * mobile collections return an empty result for empty input. Otherwise they hand the collection to
 * a list or map batch template, whose callback builds one query for each batch it receives. The
 * only state kept between calls is the logger.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.constant.DeleteStatus;
import com.ixtavan.tianxiao.dal.org.dao.OrgStudentDao;
import com.ixtavan.tianxiao.dal.org.po.OrgStudent;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.bean.Expression;
import com.ixtavan.tianxiao.sqlbuilder.bean.impl.MatchMode;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.sqlbuilder.util.Expressions;
import com.ixtavan.tianxiao.util.collection.CollectorUtil;
import com.ixtavan.tianxiao.util.mobile.MaskUtil;
import com.ixtavan.tianxiao.util.query.BatchQueryCallback;
import com.ixtavan.tianxiao.util.query.BatchQueryTemplate;
import com.ixtavan.tianxiao.util.query.ListBatchQueryTemplate;
import com.ixtavan.tianxiao.util.query.MapBatchQueryTemplate;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.stereotype.Repository;

@Repository
public class OrgStudentDaoImpl extends JdbcTemplateDaoSupport<OrgStudent> implements OrgStudentDao {
    private static final Logger log = LoggerFactory.getLogger(OrgStudentDaoImpl.class);

    public OrgStudentDaoImpl() {
        super(OrgStudent.class);
    }

    @Override
    public OrgStudent getStudent(Long orgId, Long userId, Integer delStatus, String... queryProps) {
        SingleSqlBuilder<OrgStudent> builder = this.createSqlBuilder(queryProps);
        builder.eq("orgId", orgId);
        builder.eq("userId", userId);
        if (delStatus != null) {
            builder.eq("delStatus", delStatus);
        }
        return this.uniqueResult(builder);
    }

    @Override
    public List<OrgStudent> getStudents(Long orgId, String searchKey, Integer delStatus, PageDto page, String... queryProps) {
        SingleSqlBuilder<OrgStudent> builder = this.createSqlBuilder(queryProps);
        builder.eq("orgId", orgId);
        if (StringUtils.isNotEmpty(searchKey)) {
            builder.add(Expressions.or(
                    Expressions.like("name", searchKey, MatchMode.ANYWHERE),
                    Expressions.like("nickName", searchKey, MatchMode.ANYWHERE),
                    Expressions.like("pinyin", searchKey, MatchMode.ANYWHERE),
                    Expressions.like("mobile", searchKey, MatchMode.ANYWHERE)
            ));
        }
        if (delStatus != null) {
            builder.eq("delStatus", delStatus);
        }
        builder.setPage(page);
        builder.asc("name", true);
        return this.queryList(builder);
    }

    @Override
    public List<OrgStudent> getStudents(final Long orgId, Collection<Long> userIds, final Integer delStatus, final PageDto page, final String... queryProps) {
        if (CollectionUtils.isEmpty(userIds)) {
            return Lists.newArrayList();
        }
        BatchQueryTemplate<Long, List<OrgStudent>> batchQueryTemplate = new ListBatchQueryTemplate<>();
        BatchQueryCallback<Long, List<OrgStudent>> callback = new BatchQueryCallback<Long, List<OrgStudent>>() {
            @Override
            public List<OrgStudent> doQuery(Collection<Long> querySet) {
                SingleSqlBuilder<OrgStudent> builder = OrgStudentDaoImpl.this.createSqlBuilder(queryProps);
                builder.eq("orgId", orgId);
                if (page != null) {
                    builder.setPage(page);
                }
                if (delStatus != null) {
                    builder.eq("delStatus", delStatus);
                }
                builder.in("userId", querySet);
                builder.desc("createTime");
                return OrgStudentDaoImpl.this.queryList(builder);
            }
        };
        // A page spans all the user ids, so a paged call queries them at once instead of per batch.
        return page != null ? callback.doQuery(userIds) : batchQueryTemplate.batchQuery(userIds, callback);
    }

    @Override
    public List<OrgStudent> getStudents(Date createTime, Integer delStatus, PageDto page, String... queryProps) {

        SingleSqlBuilder<OrgStudent> builder = this.createSqlBuilder(queryProps);
        builder.gt("createTime", createTime);
        builder.setPage(page);
        if (delStatus != null) {
            builder.eq("delStatus", delStatus);
        }
        builder.desc("createTime");
        return this.queryList(builder);
    }

    @Override
    public List<OrgStudent> getStudents(final Long orgId, Collection<String> mobiles, final Integer delStatus, final String... queryProps) {
        if (CollectionUtils.isEmpty(mobiles)) {
            return Lists.newArrayList();
        }
        BatchQueryTemplate<String, List<OrgStudent>> batchQueryTemplate = new ListBatchQueryTemplate<>();
        return batchQueryTemplate.batchQuery(mobiles, new BatchQueryCallback<String, List<OrgStudent>>() {
            @Override
            public List<OrgStudent> doQuery(Collection<String> querySet) {
                SingleSqlBuilder<OrgStudent> builder = OrgStudentDaoImpl.this.createSqlBuilder(queryProps);
                builder.eq("orgId", orgId);
                if (delStatus != null) {
                    builder.eq("delStatus", delStatus);
                }
                builder.in("mobile", querySet);
                return OrgStudentDaoImpl.this.queryList(builder);
            }
        });
    }

    @Override
    public OrgStudent getStudentByMobileAndOrgId(Long orgId, String mobile, String... queryProps) {
        Preconditions.checkArgument(orgId != null && orgId > 0, "orgId is illegal");
        Preconditions.checkArgument(StringUtils.isNoneBlank(mobile), "mobile can not be empty!");

        SingleSqlBuilder<OrgStudent> builder = createSqlBuilder(queryProps);
        builder.eq("mobile", mobile);
        builder.eq("orgId", orgId);
        builder.desc("createTime");
        builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
        builder.setMaxSize(1);

        return uniqueResult(builder);
    }

    @Override
    public List<OrgStudent> getStudentByMobileAndOrgId(Long orgId, String mobile, Integer maxSize, String... queryProps) {
        Preconditions.checkArgument(orgId != null && orgId > 0, "orgId is illegal");
        Preconditions.checkArgument(StringUtils.isNoneBlank(mobile), "mobile can not be empty!");

        SingleSqlBuilder<OrgStudent> builder = createSqlBuilder(queryProps);
        builder.eq("mobile", mobile);
        builder.eq("orgId", orgId);
        builder.desc("createTime");
        builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
        if (maxSize != null && maxSize > 0) {
            builder.setMaxSize(maxSize);
        }
        return queryList(builder);
    }

    @Override
    public List<OrgStudent> getStudentByOpenIdAndOrgId(Long orgId, String weixinOpenId, String... queryProps) {
        SingleSqlBuilder<OrgStudent> builder = createSqlBuilder(queryProps);
        builder.eq("weixin", weixinOpenId);
        builder.eq("orgId", orgId);
        builder.desc("createTime");

        return queryList(builder);
    }

    @Override
    public OrgStudent getLastStudentByMobileOrParentMobile(Long orgId, String mobile, String... queryProps) {
        Preconditions.checkArgument(orgId != null && orgId > 0, "orgId is illegal");
        Preconditions.checkArgument(StringUtils.isNoneBlank(mobile), "mobile can not be empty!");

        SingleSqlBuilder<OrgStudent> builder = createSqlBuilder(queryProps);
        Expression expression = Expressions.or(Expressions.eq("mobile", mobile),
                Expressions.and(Expressions.ne("mobile", mobile), Expressions.eq("parentMobile", mobile)));
        builder.add(expression);
        builder.eq("orgId", orgId);
        builder.desc("createTime");
        builder.setMaxSize(1);
        return uniqueResult(builder);
    }

    @Override
    public List<OrgStudent> getStudentByIds(final Long orgId, Collection<Long> studentIds, final String... propes) {
        if (studentIds.isEmpty()) {
            log.warn("student ids is empty.");
            return Lists.newArrayList();
        }

        BatchQueryTemplate<Long, List<OrgStudent>> queryTemplate = new ListBatchQueryTemplate<>();
        return queryTemplate.batchQuery(studentIds, new BatchQueryCallback<Long, List<OrgStudent>>() {

            @Override
            public List<OrgStudent> doQuery(Collection<Long> querySet) {
                SingleSqlBuilder<OrgStudent> builder = createSqlBuilder(propes);
                builder.in("id", querySet);
                builder.eq("orgId", orgId);
                return queryList(builder);
            }
        });
    }

    @Override
    public List<OrgStudent> getStudentByUserIds(final Long orgId, Collection<Long> userIds, final String... propes) {
        if (userIds.isEmpty()) {
            log.warn("user ids is empty.");
            return Lists.newArrayList();
        }

        BatchQueryTemplate<Long, List<OrgStudent>> queryTemplate = new ListBatchQueryTemplate<>();
        return queryTemplate.batchQuery(userIds, new BatchQueryCallback<Long, List<OrgStudent>>() {

            @Override
            public List<OrgStudent> doQuery(Collection<Long> querySet) {
                SingleSqlBuilder<OrgStudent> builder = createSqlBuilder(propes);
                builder.in("userId", querySet);
                builder.eq("orgId", orgId);
                builder.asc("name");
                return queryList(builder);
            }
        });
    }

    @Override
    public Long getUserId(Long studentId) {
        SingleSqlBuilder<OrgStudent> builder = createSqlBuilder("userId");
        builder.eq("id", studentId);
        return queryForObject(builder, Long.class);
    }

    @Override
    public Long getStudentId(Long userId) {
        SingleSqlBuilder<OrgStudent> builder = createSqlBuilder("id");
        builder.eq("userId", userId);
        return queryForObject(builder, Long.class);
    }

    @Override
    public Map<Long, Long> getStudentIdUserIdMap(Collection<Long> studentIds) {
        if (CollectionUtils.isEmpty(studentIds)) {
            return Collections.emptyMap();
        }
        return new MapBatchQueryTemplate<Long, Long>().batchQuery(studentIds, new BatchQueryCallback<Long, Map<Long, Long>>() {

            @Override
            public Map<Long, Long> doQuery(Collection<Long> studentIds) {
                SingleSqlBuilder<OrgStudent> builder = createSqlBuilder();
                builder.in("id", studentIds);

                final Map<Long, Long> result = Maps.newHashMap();
                getNamedJdbcTemplate().query(builder.toSql(), builder.collectConditionValue(), new RowCallbackHandler() {
                    @Override
                    public void processRow(ResultSet rs) throws SQLException {
                        result.put(rs.getLong("id"), rs.getLong("userId"));
                    }
                });
                return result;
            }
        });
    }

    @Override
    public Map<Long, Long> getUserIdStudentIdMap(Collection<Long> userIds, final Long orgId) {
        if (CollectionUtils.isEmpty(userIds)) {
            return Collections.emptyMap();
        }
        return new MapBatchQueryTemplate<Long, Long>().batchQuery(userIds, new BatchQueryCallback<Long, Map<Long, Long>>() {

            @Override
            public Map<Long, Long> doQuery(Collection<Long> userIds) {
                SingleSqlBuilder<OrgStudent> builder = createSqlBuilder();
                builder.in("userId", userIds);
                builder.eq("orgId", orgId);

                final Map<Long, Long> result = Maps.newHashMap();
                getNamedJdbcTemplate().query(builder.toSql(), builder.collectConditionValue(), new RowCallbackHandler() {
                    @Override
                    public void processRow(ResultSet rs) throws SQLException {
                        result.put(rs.getLong("userId"), rs.getLong("id"));
                    }
                });
                return result;
            }
        });
    }

    @Override
    public Map<Long, String> getStudentNameMap(Collection<Long> studentIds) {
        if (CollectionUtils.isEmpty(studentIds)) {
            return Collections.emptyMap();
        }
        return new MapBatchQueryTemplate<Long, String>().batchQuery(studentIds, new BatchQueryCallback<Long, Map<Long, String>>() {

            @Override
            public Map<Long, String> doQuery(Collection<Long> studentIds) {
                long current = System.currentTimeMillis();
                SingleSqlBuilder<OrgStudent> builder = createSqlBuilder("id", "name", "nickName", "mobile");
                builder.in("id", studentIds);

                final Map<Long, String> result = Maps.newHashMap();
                getNamedJdbcTemplate().query(builder.toSql(), builder.collectConditionValue(), new RowCallbackHandler() {
                    @Override
                    public void processRow(ResultSet rs) throws SQLException {
                        if (StringUtils.isBlank(rs.getString("name"))) {
                            if (StringUtils.isNotBlank(rs.getString("nickName"))) {
                                result.put(rs.getLong("id"), rs.getString("nickName"));
                            } else {
                                result.put(rs.getLong("id"), MaskUtil.maskMobile(rs.getString("mobile")));
                            }
                        } else {
                            result.put(rs.getLong("id"), rs.getString("name"));
                        }
                    }
                });
                log.debug("cost:{}ms", System.currentTimeMillis() - current);
                return result;
            }
        });
    }

    @Override
    public Map<Long, OrgStudent> getStudentMap(Collection<Long> userIds, final Long orgId) {
        if (userIds.isEmpty()) {
            log.warn("user ids is empty.");
            return Maps.newHashMap();
        }

        BatchQueryTemplate<Long, List<OrgStudent>> queryTemplate = new ListBatchQueryTemplate<>();
        List<OrgStudent> students = queryTemplate.batchQuery(userIds, new BatchQueryCallback<Long, List<OrgStudent>>() {

            @Override
            public List<OrgStudent> doQuery(Collection<Long> querySet) {
                SingleSqlBuilder<OrgStudent> builder = createSqlBuilder();
                builder.eq("orgId", orgId);
                builder.in("userId", querySet);
                return queryList(builder);
            }
        });
        return CollectorUtil.collectMap(students, new Function<OrgStudent, Long>() {

            @Override
            public Long apply(OrgStudent student) {
                return student.getUserId();
            }
        });
    }

    @Override
    public List<OrgStudent> getUserByRemindTime(Date startTime) {
        SingleSqlBuilder<OrgStudent> builder = createSqlBuilder("id", "orgId", "userId", "name", "nickName");
        builder.lt("nextRemindTime", new Date());
        builder.gt("nextRemindTime", startTime);
        return queryList(builder);
    }

    @Override
    public List<OrgStudent> getUserByRemindTime(Date startTime, Date endTime) {
        SingleSqlBuilder<OrgStudent> builder = createSqlBuilder("id", "orgId", "userId", "name", "nickName");
        builder.lt("nextRemindTime", endTime);
        builder.ge("nextRemindTime", startTime);
        return queryList(builder);
    }

    @Override
    public List<OrgStudent> searchHasMobileConsulter(PageDto pageDto, String format, String value) {
        SingleSqlBuilder<OrgStudent> builder = createSqlBuilder();
        builder.select("name", "nickName");
        builder.ne("mobile", "");
        builder.dateformat("birthday", format, value);
        builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
        builder.group("mobile");
        builder.setPage(pageDto);
        return queryList(builder);
    }

    @Override
    public List<OrgStudent> getStudentsByUserIdsAndOrgIds(Collection<Long> userIds, final Collection<Long> orgIds) {
        if (CollectionUtils.isEmpty(userIds) || CollectionUtils.isEmpty(orgIds)) {
            return Lists.newArrayList();
        }
        BatchQueryTemplate<Long, List<OrgStudent>> queryTemplate = new ListBatchQueryTemplate<>();
        return queryTemplate.batchQuery(userIds, new BatchQueryCallback<Long, List<OrgStudent>>() {
            @Override
            public List<OrgStudent> doQuery(Collection<Long> querySet) {
                SingleSqlBuilder<OrgStudent> builder = OrgStudentDaoImpl.this.createSqlBuilder();
                builder.in("orgId", orgIds);
                builder.in("userId", querySet);
                return queryList(builder);
            }
        });
    }

    @Override
    public OrgStudent getStudentByMobileAndName(Long orgId, String mobile, String studentName) {
        SingleSqlBuilder<OrgStudent> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        builder.eq("name", studentName);
        builder.eq("mobile", mobile);
        builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
        builder.desc("createTime");
        builder.setMaxSize(1);
        return uniqueResult(builder);
    }

}
