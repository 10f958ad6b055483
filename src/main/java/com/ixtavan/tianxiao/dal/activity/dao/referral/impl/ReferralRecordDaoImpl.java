/*
 * Stores and queries referral records in yunying.tx_activity_referral_record. Simple reads and
 * writes go through the generic base and its SingleSqlBuilder, while paged listings, per-broker
 * views and per-activity statistics run hand-written SQL through the named-parameter JDBC
 * template. Paged methods take a PageInfo. Its PageDto gives a 1-based page number and a page size
 * that become a LIMIT offset, and its last id, when non-null and non-zero, adds an id < lastId
 * cursor; the paged listings sort by id descending. The statistics methods return maps keyed by
 * activity id and skip the query for a null or empty id list.
 */
package com.ixtavan.tianxiao.dal.activity.dao.referral.impl;

import com.ixtavan.tianxiao.dal.activity.dao.referral.ReferralRecordDao;
import com.ixtavan.tianxiao.dal.activity.dto.PageInfo;
import com.ixtavan.tianxiao.dal.activity.po.referral.ReferralRecord;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.util.GenericsUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.stereotype.Repository;

@Repository
public class ReferralRecordDaoImpl extends JdbcTemplateDaoSupport<ReferralRecord> implements ReferralRecordDao {
    private static final Logger logger = LoggerFactory.getLogger(ReferralRecordDaoImpl.class);

    public ReferralRecordDaoImpl() {
        super(ReferralRecord.class);
    }

    /**
     * 根据Id来选取recordPO
     *
     * @param id id标识
     * @return recordPO
     */
    @Override
    public ReferralRecord selectRecordById(long id) {
        return getById(id);
    }


    @Override
    public void updateReferralRecord(ReferralRecord referralRecord) {
        update(referralRecord);
    }

    @Override
    public void addReferralRecord(ReferralRecord referralRecord) {
        save(referralRecord);
    }

    /**
     * The phone is matched across all activities. When several records share it, the first row of
     * the unordered result is returned; no match gives null.
     */
    @Override
    public ReferralRecord selectByReferralPhone(String phone) {
        SingleSqlBuilder<ReferralRecord> builder = createSqlBuilder();
        builder.eq("referralPhone", phone);
        List<ReferralRecord> records = queryList(builder);
        if (records != null && records.size() > 0) {
            return records.get(0);
        } else {
            return null;
        }
    }

    /**
     * There are three query shapes. With no pageInfo, every record of the activity is returned
     * newest id first, with no limit. With pageInfo but no cursor (null or 0 last id), plain
     * offset paging is used. Otherwise only ids below the last id are read, and the offset is
     * still applied on top of that.
     */
    @Override
    public List<ReferralRecord> selectRecordsByPage(long activityId, PageInfo pageInfo) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("activityId", activityId);

        String sql;
        if (pageInfo == null) {

            sql = "select * from yunying.tx_activity_referral_record where activity_id = :activityId order by id desc ";
        } else {
            // Page 2 with size 20 gives firstIndex 20; getPageDto must not return null once
            // pageInfo is given.
            paramMap.put("firstIndex", (pageInfo.getPageDto().getPageNum() - 1) * pageInfo.getPageDto().getPageSize());
            paramMap.put("pageSize", pageInfo.getPageDto().getPageSize());

            if (pageInfo.getLastId() == null || pageInfo.getLastId() == 0) {

                sql = "select * from yunying.tx_activity_referral_record where activity_id = :activityId order by id desc limit :firstIndex,:pageSize ";
            } else {

                sql = "select * from yunying.tx_activity_referral_record where activity_id = :activityId  and id<:id order by id desc limit :firstIndex,:pageSize";
                paramMap.put("id", pageInfo.getLastId());
            }

        }

        // BeanPropertyRowMapper fills ReferralRecord by matching column names such as broker_phone
        // to properties such as brokerPhone.
        return getNamedJdbcTemplate().query(sql,paramMap, new BeanPropertyRowMapper<ReferralRecord>(ReferralRecord.class));
    }

    /**
     * Counts the activity's records for one broker phone whose create time falls in the builder's
     * between range. The count projection replaces full rows, so the result is read as a single
     * Integer.
     */
    @Override
    public int selectCountByBrokerAndTime(Long activityId, String phone, Date startTime, Date endTime) {
        SingleSqlBuilder<ReferralRecord> builder = createSqlBuilder();
        builder.eq("activityId", activityId);
        builder.count("id");
        builder.eq("brokerPhone", phone);
        builder.between("createTime", startTime, endTime);
        return queryForObject(builder, Integer.class);
    }

    /**
     * Filters on mark time rather than create time. A null result from queryList is replaced by an
     * empty list, so this method never returns null.
     */
    @Override
    public List<ReferralRecord> selectRecordsByTime(Long activityId, Date startTime, Date endTime) {
        SingleSqlBuilder<ReferralRecord> builder = createSqlBuilder();
        builder.eq("activity_id", activityId);
        builder.between("markTime", startTime, endTime);
        List<ReferralRecord> records = queryList(builder);
        if (records != null) {
            return records;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Returns one row per broker phone: the inner query keeps each broker's highest id in the
     * activity, and the join back to the raw table loads that full record. Paging is applied to
     * the grouped ids inside the subquery, so LIMIT counts brokers, not records. The cursor form
     * keeps only brokers whose highest id is below the last id, so the next page continues from
     * the smallest id on the previous page.
     */
    @Override
    public List<ReferralRecord> selectBrokersByActivityId(long activityId, PageInfo pageInfo) {


        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("activityId", activityId);

        String sql;
        if (pageInfo == null) {
            // Without pageInfo all brokers of the activity are returned, with no limit.
            sql = " select * from (select max(id) as id  from yunying.tx_activity_referral_record where activity_Id =:activityId group by broker_phone ) as tmp " +
                    " , yunying.tx_activity_referral_record as raw where raw.id = tmp.id  order by raw.id desc ";

        } else {
            // The id is put into the map before the cursor check and removed again for the first
            // page, so the first-page query carries no id parameter.
            paramMap.put("id", pageInfo.getLastId());

            paramMap.put("firstIndex", (pageInfo.getPageDto().getPageNum() - 1) * pageInfo.getPageDto().getPageSize());
            paramMap.put("pageSize", pageInfo.getPageDto().getPageSize());

            if (pageInfo.getLastId() == null || pageInfo.getLastId() == 0) {

                sql = "select * from (select max(id) as id  from yunying.tx_activity_referral_record  where activity_id =:activityId group by broker_phone order by max(id) desc limit :firstIndex,:pageSize) as tmp " +
                        " , yunying.tx_activity_referral_record as raw where raw.id = tmp.id  order by raw.id desc ";//第一页
                paramMap.remove("id");
            } else {

                sql = " select * from (select max(id) as id  from yunying.tx_activity_referral_record where activity_Id =:activityId group by broker_phone having max(id) < :id order by max(id) desc limit :firstIndex,:pageSize) as tmp " +
                        " , yunying.tx_activity_referral_record as raw where raw.id = tmp.id  order by raw.id desc ";

            }
        }

        return getNamedJdbcTemplate().query(sql,paramMap, new ResultSetExtractor<List<ReferralRecord>>() {

            @Override
            public List<ReferralRecord> extractData(ResultSet rs) throws SQLException, DataAccessException {
                List<ReferralRecord> brokers = new ArrayList<>();
                while (rs.next()) {
                    brokers.add(toBroker(rs));
                }
                return brokers;
            }

            // Maps each column by hand. SQL NULL numbers such as gift_id read as 0, and NULL
            // timestamps as null.
            private ReferralRecord toBroker(ResultSet rs) throws SQLException {
                ReferralRecord broker = new ReferralRecord();
                broker.setId(rs.getLong("id"));
                broker.setActivityId(rs.getLong("activity_id"));
                broker.setCreateTime(rs.getTimestamp("create_time"));
                broker.setUpdateTime(rs.getTimestamp("update_time"));
                broker.setMarkTime(rs.getTimestamp("mark_time"));
                broker.setAccountType(rs.getInt("account_type"));
                broker.setAccountNum(rs.getString("account_num"));
                broker.setBrokerName(rs.getString("broker_name"));
                broker.setBrokerPhone(rs.getString("broker_phone"));
                broker.setReferralName(rs.getString("referral_name"));
                broker.setReferralPhone(rs.getString("referral_phone"));
                broker.setReferralDesc(rs.getString("referral_desc"));
                broker.setGiftId(rs.getLong("gift_id"));
                broker.setIntroduceWayDesc(rs.getString("introduce_way_desc"));
                broker.setType(rs.getInt("type"));
                broker.setGiftDesc(rs.getString("gift_desc"));
                broker.setSettlementStatus(rs.getInt("settlement_status"));
                return broker;
            }

        });


    }

    /**
     * Counts distinct referral phones per activity. The inner query yields one row per (activity,
     * referral phone) pair, and the outer query counts those rows. For example, records for
     * activity 7 with phones A, A and B give {7=2}. Activities with no records are absent from the
     * map, and a null or empty id list returns an empty map without touching the database.
     */
    @Override
    public Map<Long, Integer> listReferrals(List<Long> activityIds) {
        if (!GenericsUtils.notNullAndEmpty(activityIds)) {
            return Collections.emptyMap();
        }
        Map<String, Object> paramMap = new HashMap<>();

        String sql = "select activity_id , count(*) count from " +
                " (select activity_id , count(*) from yunying.tx_activity_referral_record where activity_id in (:activityIds) group by activity_id , referral_phone ) as result " +
                " group by activity_id ";

        paramMap.put("activityIds", activityIds);


        return getNamedJdbcTemplate().query(sql,paramMap, new ResultSetExtractor<Map<Long, Integer>>() {
            @Override
            public Map<Long, Integer> extractData(ResultSet rs) throws SQLException, DataAccessException {

                Map<Long, Integer> statistics = new HashMap<>();

                while (rs.next()) {
                    Long activityId = rs.getLong("activity_id");
                    Integer count = rs.getInt("count");
                    statistics.put(activityId, count);
                }

                return statistics;
            }
        });

    }

    /**
     * Uses the same two-level grouping as listReferrals but on broker_phone, which gives the
     * number of distinct brokers per activity; an absent key means that activity has no records.
     */
    @Override
    public Map<Long, Integer> listBrokerCount(List<Long> activityIds) {
        if (!GenericsUtils.notNullAndEmpty(activityIds)) {
            return Collections.emptyMap();
        }
        Map<String, Object> paramMap = new HashMap<>();

        String sql = "select activity_id , count(*) count from " +
                " (select activity_id , count(*) from yunying.tx_activity_referral_record where activity_id in (:activityIds) group by activity_id , broker_phone ) as result " +
                "  group by activity_id ";

        paramMap.put("activityIds", activityIds);

        return getNamedJdbcTemplate().query(sql,paramMap, new ResultSetExtractor<Map<Long, Integer>>() {
            @Override
            public Map<Long, Integer> extractData(ResultSet rs) throws SQLException, DataAccessException {

                Map<Long, Integer> statistics = new HashMap<>();

                while (rs.next()) {
                    Long activityId = rs.getLong("activity_id");
                    Integer count = rs.getInt("count");
                    statistics.put(activityId, count);
                }

                return statistics;
            }
        });
    }

    /**
     * Counts, per activity, the records with settlement_status 2 and a non-null mark time.
     * Matching rows are fetched one by one and tallied in the extractor instead of with SQL COUNT.
     */
    @Override
    public Map<Long, Integer> listToPayCount(List<Long> activityIds) {
        if (!GenericsUtils.notNullAndEmpty(activityIds)) {
            return Collections.emptyMap();
        }
        Map<String, Object> paramMap = new HashMap<>();

        String sql = "select id, activity_id , gift_desc from yunying.tx_activity_referral_record where activity_id in (:activityIds) " +
                " and  settlement_status = 2 and mark_time is not null " ;

        paramMap.put("activityIds", activityIds);


        return getNamedJdbcTemplate().query(sql,paramMap, new ResultSetExtractor<Map<Long, Integer>>() {
            @Override
            public Map<Long, Integer> extractData(ResultSet rs) throws SQLException, DataAccessException {

                Map<Long, Integer> statistics = new HashMap<>();

                while (rs.next()) {
                    Long activityId = rs.getLong("activity_id");
                    // A missing key starts at 0 before the increment, so three matching rows for
                    // activity 5 give {5=3}.
                    Integer count = statistics.get(activityId);
                    if (count == null) {
                        count = 0;
                    }

                    count ++;
                    statistics.put(activityId, count);
                }

                return statistics;
            }
        });
    }

    /**
     * Reads records of one activity and settlement status whose mark time lies in the half-open
     * window [startTime, endTime), so a window from midnight to the next midnight leaves out the
     * end instant. The broker filter is added only when GenericsUtils.notNullAndEmpty accepts the
     * phone, and its parameter is bound in the same step. No ORDER BY or limit is applied.
     */
    @Override
    public List<ReferralRecord> selectBrokersByTime(long activityId, String brokerPhone, int status, Date startTime,
                                                    Date endTime) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("activityId", activityId);
        paramMap.put("status", status);
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);


        String sql = "select * from yunying.tx_activity_referral_record where activity_id=:activityId and settlement_status=:status and mark_time >= :startTime and mark_time < :endTime";
        if (GenericsUtils.notNullAndEmpty(brokerPhone)) {
            sql = sql + " and broker_phone = :brokerPhone";
            paramMap.put("brokerPhone", brokerPhone);
        }


        return getNamedJdbcTemplate().query(sql,paramMap, new BeanPropertyRowMapper<ReferralRecord>(ReferralRecord.class));

    }

    /**
     * pageInfo and its PageDto are required, since both are dereferenced. brokerPhone and status
     * are always bound, so this lists one broker's records in one status within the half-open
     * mark-time window. A non-null, non-zero last id adds the id < lastId cursor before ORDER BY
     * and LIMIT are appended, which keeps the clauses in valid SQL order.
     */
    @Override
    public List<ReferralRecord> selectReferralRecordDetail(long activityId, String brokerPhone, Integer status,
                                                           Date startTime, Date endTime, PageInfo pageInfo) {
        Long lastId = pageInfo.getLastId();
        Map<String, Object> paramMap = new HashMap<>();

        String sql = "select * from yunying.tx_activity_referral_record where   activity_id = :activityId and settlement_status=:status and broker_phone=:brokerPhone  and mark_time >= :startTime and mark_time < :endTime ";

        if (lastId != null && lastId != 0L) {
            sql = sql + " and id < :lastId ";
            paramMap.put("lastId", lastId);
        }

        sql = sql + " order by id desc limit :firstIndex,:pageSize";

        // Parameters are bound after the SQL is assembled. Named parameters are matched by key, so
        // the order in which they are put into the map does not matter.
        paramMap.put("firstIndex", (pageInfo.getPageDto().getPageNum() - 1) * pageInfo.getPageDto().getPageSize());
        paramMap.put("pageSize", pageInfo.getPageDto().getPageSize());
        paramMap.put("activityId", activityId);
        paramMap.put("status", status);
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);
        paramMap.put("brokerPhone", brokerPhone);
        return getNamedJdbcTemplate().query(sql,paramMap, new BeanPropertyRowMapper<ReferralRecord>(ReferralRecord.class));
    }

}
