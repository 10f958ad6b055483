/*
 * Reads and updates org_student_advisory rows in two styles: SingleSqlBuilder queries that name
 * mapped properties such as adTime, and hand-written named-parameter SQL for the status update and
 * the course counts. The two list queries and the id query share one private filter that applies
 * the period, type and key search and sorts by newest adTime. Each caller then adds its own IN,
 * telephone and paging conditions. The cursor query moves forward by id or by adTime, and the four
 * course-count methods all call one private count.
 */
package com.ixtavan.tianxiao.dal.advisory.dao.impl;

import com.ixtavan.tianxiao.dal.advisory.dao.OrgStudentAdvisoryDao;
import com.ixtavan.tianxiao.dal.advisory.po.OrgStudentAdvisory;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.bean.impl.MatchMode;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.sqlbuilder.util.Expressions;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * adTime is the advisory's time: the period filters and the min-id cursor read it. The course counts
 * find the teacher or org behind a course from the advisories that carry that course.
 */
@Repository
public class OrgStudentAdvisoryDaoImpl extends JdbcTemplateDaoSupport<OrgStudentAdvisory> implements OrgStudentAdvisoryDao {

    /**
     * Matches every advisory whose teacher appears on any advisory for the course, so that
     * teacher's advisories for other courses are counted too. courseId is bound by name in count.
     */
    private static final String TEACHER = "teacher_id in (select teacher_id from yunying.org_student_advisory where course_id = :courseId)";
    /**
     * Works like TEACHER but by org: every advisory of any org that has an advisory for the course
     * is counted.
     */
    private static final String ORG = "org_id in (select org_id from yunying.org_student_advisory where course_id = :courseId)";

    public OrgStudentAdvisoryDaoImpl() {
        super(OrgStudentAdvisory.class);
    }

    /**
     * Missing time bounds, a null type, a blank key and null collections each add nothing, so with
     * every filter empty the result is all advisories, newest first, limited only by page.
     */
    @Override
    public List<OrgStudentAdvisory> query(Date startTime, Date endTime, Collection<Long> orgIds, Integer type, String key,
            Collection<Integer> statuses, Collection<Long> userIds, Collection<Integer> processStatuses, PageDto page) {
        SingleSqlBuilder<OrgStudentAdvisory> builder = filter(startTime, endTime, type, key);
        // A null or empty collection adds no filter.
        builder.in("orgId", orgIds);
        builder.in("status", statuses);
        builder.in("userId", userIds);
        builder.in("processStatus", processStatuses);
        builder.setPage(page);
        return queryList(builder);
    }

    /**
     * Works like query, except that an exact match on a non-blank telephone takes the place of the
     * userIds filter.
     */
    @Override
    public List<OrgStudentAdvisory> queryUnLogin(Date startTime, Date endTime, Collection<Long> orgIds, Integer type,
            String key, Collection<Integer> statuses, String telephone, Collection<Integer> processStatuses, PageDto page) {
        SingleSqlBuilder<OrgStudentAdvisory> builder = filter(startTime, endTime, type, key);
        builder.in("orgId", orgIds);
        builder.in("status", statuses);
        if (StringUtils.isNotBlank(telephone)) {
            builder.eq("telephone", telephone);
        }
        builder.in("processStatus", processStatuses);
        builder.setPage(page);
        return queryList(builder);
    }

    /**
     * Passes "id" through filter's props, so the same period, type and key rules return bare ids,
     * newest first and unpaged.
     */
    @Override
    public List<Long> query(Date startTime, Date endTime, Integer type, String key) {
        return queryForList(filter(startTime, endTime, type, key, "id"), Long.class);
    }

    // The filters query and queryUnLogin share; the time range applies only when both bounds are
    // given, and the key matches anywhere in the name or the telephone.
    private SingleSqlBuilder<OrgStudentAdvisory> filter(Date startTime, Date endTime, Integer type, String key,
            String... props) {
        SingleSqlBuilder<OrgStudentAdvisory> builder = createSqlBuilder(props);
        // A single bound is ignored. BETWEEN includes both ends, so an advisory at exactly endTime
        // is kept.
        if (startTime != null && endTime != null) {
            builder.between("adTime", startTime, endTime);
        }
        if (type != null) {
            builder.eq("type", type);
        }
        if (StringUtils.isNotBlank(key)) {
            builder.or(Expressions.like("name", key, MatchMode.ANYWHERE),
                    Expressions.like("telephone", key, MatchMode.ANYWHERE));
        }
        // Because the sort is set here, every caller of filter returns newest-first results, and
        // paging applied later follows this order.
        builder.desc("adTime");
        return builder;
    }

    /**
     * fields limits the columns read. page applies after the IN on ids, and no explicit order is
     * set.
     */
    @Override
    public List<OrgStudentAdvisory> query(Collection<Long> ids, PageDto page, String... fields) {
        // The builder drops an empty IN, so no ids must return at once rather than every advisory.
        if (CollectionUtils.isEmpty(ids)) {
            return Collections.emptyList();
        }
        SingleSqlBuilder<OrgStudentAdvisory> builder = createSqlBuilder(fields);
        builder.in("id", ids);
        builder.setPage(page);
        return queryList(builder);
    }

    @Override
    public OrgStudentAdvisory getByCallId(Long callId) {
        SingleSqlBuilder<OrgStudentAdvisory> builder = createSqlBuilder();
        builder.eq("callId", callId);
        return uniqueResult(builder);
    }

    @Override
    public List<Long> getOrgIds(Date startTime, Date endTime) {
        SingleSqlBuilder<OrgStudentAdvisory> builder = createSqlBuilder("orgId");
        if (startTime != null && endTime != null) {
            builder.between("adTime", startTime, endTime);
        }
        // Grouping on the only selected column gives distinct org ids for the period, or for all
        // time when either bound is null.
        builder.group("orgId");
        return queryForList(builder, Long.class);
    }

    @Override
    public void updateStatusByCallId(Long callId, int status) {
        Map<String, Object> params = Maps.newHashMap();
        params.put("callId", callId);
        params.put("status", status);
        // Raw SQL names the column call_id, not the property. Every advisory with this call id
        // gets the status, and the update count is discarded.
        getNamedJdbcTemplate().update("update yunying.org_student_advisory set status = :status where call_id = :callId",
                params);
    }

    /**
     * Example: minId 100 and limitCount 50 selects up to 50 rows with id > 100. With minId 0 and
     * ad_time T it selects rows whose adTime is strictly after T.
     */
    @Override
    public List<OrgStudentAdvisory> getAdvisoryListByMinId(Long minId, Date ad_time, int limitCount, String... columns) {
        // Zero or negative limits fail with IllegalArgumentException before any SQL is built.
        Preconditions.checkArgument(limitCount > 0, "limitCount is illegal");
        SingleSqlBuilder<OrgStudentAdvisory> builder = createSqlBuilder(columns);
        // A minId of 0 counts as absent, so ad_time is used instead; with neither the call throws.
        if (minId != null && minId != 0L) {
            builder.gt("id", minId);
        } else if (ad_time != null) {
            builder.gt("adTime", ad_time);
        } else {
            throw new IllegalArgumentException("must have minId or ad_time");
        }
        // The result is ordered by adTime even when the cursor is on id.
        builder.asc("adTime");
        builder.setMaxSize(limitCount);
        return queryList(builder);
    }

    @Override
    public int getPeroidTeacherCourseAdvisory(Long courseid, Date startTime, Date endTime) {
        return count(TEACHER, courseid, startTime, endTime);
    }

    /**
     * Null bounds make count skip the ad_time condition, so it counts across all time.
     */
    @Override
    public int getTotalTeacherCourseAdvisory(Long courseid) {
        return count(TEACHER, courseid, null, null);
    }

    @Override
    public int getPeroidOrgCourseAdvisory(Long courseid, Date startTime, Date endTime) {
        return count(ORG, courseid, startTime, endTime);
    }

    @Override
    public int getTotalOrgCourseAdvisory(Long courseid) {
        return count(ORG, courseid, null, null);
    }

    // Counts the advisories matching where; a period is given by both bounds, BETWEEN includes both.
    private int count(String where, Long courseId, Date startTime, Date endTime) {
        Map<String, Object> params = Maps.newHashMap();
        params.put("courseId", courseId);
        // where is one of the two constants and is concatenated verbatim; only the bound values go
        // through named parameters.
        String sql = "select count(*) from yunying.org_student_advisory where " + where;
        if (startTime != null) {
            sql += " and ad_time between :startTime and :endTime";
            params.put("startTime", startTime);
            params.put("endTime", endTime);
        }
        // count(*) always yields exactly one row, so the Integer unboxes to int without a null
        // check.
        return getNamedJdbcTemplate().queryForObject(sql, params, Integer.class);
    }
}
