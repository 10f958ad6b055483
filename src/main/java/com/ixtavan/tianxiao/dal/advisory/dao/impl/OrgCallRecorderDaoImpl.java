/*
 * Queries the call record table for organisation extensions. It uses two approaches:
 * SingleSqlBuilder criteria executed through the JdbcTemplateDaoSupport helpers, and hand-written
 * named-parameter SQL run on the named JDBC template. Every method builds its own builder or
 * parameter map, so calls share no state beyond the inherited template. The time filter in the
 * builder-based methods is applied only when both bounds are present. The status-driven methods
 * also count unprocessed records, those with process status 0, under the answered or not-answered
 * outcome according to their connection status.
 */
package com.ixtavan.tianxiao.dal.advisory.dao.impl;

import com.ixtavan.tianxiao.dal.advisory.dao.OrgCallRecorderDao;
import com.ixtavan.tianxiao.dal.advisory.po.OrgCallRecordCount;
import com.ixtavan.tianxiao.dal.advisory.po.OrgCallRecorder;
import com.ixtavan.tianxiao.dal.callservice.constant.OrgCallStatus;
import com.ixtavan.tianxiao.dal.sync.constant.AdvisoryStatus;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.bean.Expression;
import com.ixtavan.tianxiao.sqlbuilder.bean.impl.MatchMode;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.sqlbuilder.util.Expressions;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Repository;

@Repository
@SuppressWarnings("all")
public class OrgCallRecorderDaoImpl extends JdbcTemplateDaoSupport<OrgCallRecorder> implements OrgCallRecorderDao {

    private static final Logger log = LoggerFactory.getLogger(OrgCallRecorderDaoImpl.class);

    public OrgCallRecorderDaoImpl() {
        super(OrgCallRecorder.class);
    }

    @Override
    public List<OrgCallRecorder> query(Date startTime, Date endTime, String extension, String key,
            Collection<Integer> statuses, PageDto page) {

        // A blank extension returns an empty list without querying, so a caller cannot list every
        // extension's calls by accident.
        if (StringUtils.isBlank(extension)) {
            return Collections.emptyList();
        }
        SingleSqlBuilder<OrgCallRecorder> builder = createSqlBuilder();

        if (StringUtils.isNoneBlank(key)) {
            // The key matches anywhere inside either number. For example, "1380" finds the
            // customer number 13800001111.
            builder.or(Expressions.like("customerNumber", key, MatchMode.ANYWHERE),
                    Expressions.like("connectedNumber", key, MatchMode.ANYWHERE));
        }

        // Statuses mix process codes with the 50/51 outcome codes. For example, {50, 20} gives
        // (processStatus=0 and status=CONNECTED) or processStatus in (50, 20).
        if (CollectionUtils.isNotEmpty(statuses)) {
            Expression inExpression = Expressions.in("processStatus", statuses);
            // 50/51 also cover unprocessed (0) records, split by connection status
            if (statuses.contains(AdvisoryStatus.INCOMING_ANSWERED.getCode())
                    && statuses.contains(AdvisoryStatus.INCOMING_NOT_ANSWERED.getCode())) {
                // When both 50 and 51 are requested, every unprocessed record qualifies, whatever
                // its connection status.
                builder.or(Expressions.eq("processStatus", 0), inExpression);
            } else if (statuses.contains(AdvisoryStatus.INCOMING_ANSWERED.getCode())) {
                builder.or(Expressions.and(Expressions.eq("processStatus", 0),
                        Expressions.eq("status", OrgCallStatus.CONNECTED.getCode())), inExpression);
            } else if (statuses.contains(AdvisoryStatus.INCOMING_NOT_ANSWERED.getCode())) {
                builder.or(Expressions.and(Expressions.eq("processStatus", 0),
                        Expressions.ne("status", OrgCallStatus.CONNECTED.getCode())), inExpression);
            } else {
                // Without 50 or 51, unprocessed records are not pulled in; only the listed process
                // statuses match.
                builder.add(inExpression);
            }
        }
        // If only one bound is given, no time filter is applied at all.
        if (startTime != null && endTime != null) {
            builder.between("startTime", startTime, endTime);
        }
        // The column is spelled "extention" in the table, so the property name must keep that
        // spelling.
        builder.eq("extention", extension);
        // Newest calls come first, and paging is applied after the ordering.
        builder.desc("startTime");
        builder.setPage(page);
        return queryList(builder);

    }

    @Override
    public List<String> getExtentions(Date startTime, Date endTime, String key, Integer areaId) {
        Map<String, Object> nameValueMap = Maps.newHashMap();
        StringBuilder builder = new StringBuilder();
        // The query returns one row per matching call record. An extension therefore repeats once
        // for each of its calls in the period.
        builder.append("select record.extention ");
        builder.append(
                "from yunying.callservice_org_call_record record inner join yunying.org_info org on record.extention = org.extension ");
        // Only six-character extensions are kept. The join keeps only calls whose extension
        // belongs to an organisation in org_info.
        builder.append(
                "where record.start_time between :startTime_l and :startTime_r AND length(record.extention) = 6  ");

        // 非空检查
        if (StringUtils.isNotEmpty(key)) {
            // One :name parameter serves all four LIKE tests, so one key searches the numbers and
            // the organisation names together.
            builder.append("and (record.customer_number like :name or record.connected_number like :name ");
            builder.append("or org.name like :name or org.shortname like :name) ");
            // The key is matched as a prefix. For example, "138" becomes "138%".
            nameValueMap.put("name", key + "%");
        }
        if (areaId != null) {
            builder.append("and org.area_id =:areaId ");
            nameValueMap.put("areaId", areaId);
        }

        // Both bounds are always bound, unlike the builder-based methods, which skip the time
        // filter when a bound is missing.
        nameValueMap.put("startTime_l", startTime);
        nameValueMap.put("startTime_r", endTime);

        log.debug(builder.toString());
        log.debug("-----------------------------result={}",
                getNamedJdbcTemplate().queryForList(builder.toString(), nameValueMap, String.class));

        // The result is never null; an empty result comes back as a new, modifiable list.
        List<String> list = getNamedJdbcTemplate().queryForList(builder.toString(), nameValueMap, String.class);
        if (CollectionUtils.isNotEmpty(list)) {
            return list;
        } else {
            return Lists.newArrayList();
        }
    }


    @Override
    public List<OrgCallRecorder> query(Date startTime, Date endTime, Collection<String> extensions, PageDto page) {
        SingleSqlBuilder<OrgCallRecorder> builder = createSqlBuilder();
        if (startTime != null && endTime != null) {
            builder.between("startTime", startTime, endTime);
        }

        // An empty or null extension collection adds no filter, so calls from every extension in
        // the time range are listed.
        if (CollectionUtils.isNotEmpty(extensions)) {
            builder.in("extention", extensions);
        }

        builder.desc("startTime");
        builder.setPage(page);
        return queryList(builder);
    }

    @Override
    public Integer queryCount(Date startTime, Date endTime, Collection<String> extensions, Integer status,
            Integer processStatus) {
        // Each filter is added only when its argument is non-null or non-empty, so all-null
        // arguments count every record.
        SingleSqlBuilder<OrgCallRecorder> builder = createSqlBuilder();
        if (startTime != null && endTime != null) {
            builder.between("startTime", startTime, endTime);
        }
        if (CollectionUtils.isNotEmpty(extensions)) {
            builder.in("extention", extensions);
        }
        if (status != null) {
            builder.eq("status", status);
        }
        if (processStatus != null) {
            builder.eq("processStatus", processStatus);
        }
        builder.desc("startTime");
        // The builder is switched to a count of ids, and the single value is read back as an
        // Integer.
        builder.count("id");
        return queryForObject(builder, Integer.class);
    }

    @Override
    public OrgCallRecordCount queryOrgCallRecordCount(Date startTime, Date endTime, Collection<String> extensions) {
        // No extension has no call: zero counts, as an empty IN list is no valid SQL.
        if (CollectionUtils.isEmpty(extensions)) {
            return new OrgCallRecordCount();
        }
        // answered counts 50 plus unprocessed records with status 1, and notAnswered counts 51
        // plus unprocessed records with status 2 or 3. With no GROUP BY, exactly one row comes
        // back, and each sum is NULL when nothing matches, which the mapper leaves at 0.
        String sql = "select sum(case when process_status=50 "
                + "then 1 "
                + "when process_status=0 and "
                + "status = 1 "
                + "then 1 else 0 end) answered,"
                + "sum(case when process_status=51 "
                + "then 1 "
                + "when process_status=0 and "
                + "status in (2,3) "
                + "then 1 else 0 end) notAnswered, "
                + "sum(case when process_status=20 then 1 else 0 end) needCallBack,"
                + "sum(case when process_status=52 then 1 else 0 end) complete "
                + "from yunying.callservice_org_call_record where extention in (:extention) "
                + "and start_time between :startTime_l and :startTime_r order by start_time desc";
        Map<String, Object> nameValueMap = Maps.newHashMap();
        // Spring's named template expands the collection into one placeholder per extension inside
        // the IN list.
        nameValueMap.put("extention", extensions);
        nameValueMap.put("startTime_l", startTime);
        nameValueMap.put("startTime_r", endTime);
        BeanPropertyRowMapper<OrgCallRecordCount> mapper = new BeanPropertyRowMapper<OrgCallRecordCount>(OrgCallRecordCount.class);
        mapper.setPrimitivesDefaultedForNullValue(true);
        return getNamedJdbcTemplate().queryForObject(sql, nameValueMap, mapper);
    }

    @Override
    public Map<String, Object> queryCallCountAndTime(String mobile, String extension) {
        // A blank mobile or extension fails fast with IllegalArgumentException, before any SQL is
        // built.
        Preconditions.checkArgument(StringUtils.isNoneBlank(mobile), "mobile can not be null");
        Preconditions.checkArgument(StringUtils.isNoneBlank(extension), "org extension is null");

        SingleSqlBuilder<OrgCallRecorder> builder = createSqlBuilder();
        // The count and the latest start time, aliased MAX_TIME, are aggregates without grouping,
        // so exactly one row comes back. That row is what queryForMap requires.
        builder.count("id");
        builder.max("startTime", "MAX_TIME");
        builder.eq("customerNumber", mobile);
        builder.eq("extention", extension);
        String sql = builder.toSql();
        // The parameter map is taken from the same builder that rendered the SQL, so the
        // placeholder names and the values line up.
        Map<String, Object> paramMap = builder.collectConditionValue();
        log.debug("query sql:{},param:{}", sql, paramMap);
        return getNamedJdbcTemplate().queryForMap(sql, paramMap);
    }

}
