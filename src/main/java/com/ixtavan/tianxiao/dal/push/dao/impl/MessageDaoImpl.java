/*
 * Reads and writes consult message rows in yunying.tx_message_record. Writes go through
 * insertMessage, which stamps the creation time and passes the entity to the inherited save; the
 * batch insert just loops over it. Reads either run named-parameter SQL whose anonymous extractor
 * fills a list through extractMessage, or build a query with the inherited SingleSqlBuilder for
 * the grouped student-to-organization list. The statistics methods count rows sent to one receiver
 * with receiver_role 6, filtered to consult_type 3 (APPOINTMENT's code) or 1 (TELEPHONE's code),
 * as a total, as a total within a date range, or per day within that range.
 */
package com.ixtavan.tianxiao.dal.push.dao.impl;

import com.ixtavan.tianxiao.consants.UserRole;
import com.ixtavan.tianxiao.dal.push.dao.MessageDao;
import com.ixtavan.tianxiao.dal.push.po.ConsultMessage;
import com.ixtavan.tianxiao.dal.push.utils.DbParamBuilder;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.stereotype.Repository;

@Repository
public class MessageDaoImpl extends JdbcTemplateDaoSupport<ConsultMessage> implements MessageDao {

    /**
     * Used only by extractMessage to log a failed column read.
     */
    private static final Logger logger = LoggerFactory.getLogger(MessageDaoImpl.class);

    /**
     * Passes the entity class up so the inherited save, createSqlBuilder and queryList work on
     * ConsultMessage.
     */
    public MessageDaoImpl() {
        super(ConsultMessage.class);
    }

    @Override
    public void batchInsertMessage(List<ConsultMessage> messageList) {
        // Each message is a separate insert and gets its own creation time, so times within one
        // batch can differ; a null list throws before anything is written.
        for (ConsultMessage message : messageList) insertMessage(message);
    }

    /*
     * 获取实时通信消息列表，接收者是该用户或该用户发送的消息
     */
    @Override
    public List<ConsultMessage> selectNewRecordByUserId(long userId, long msgId, int num) {
        // Received and sent rows are unioned without repeats, so a message a user sent to himself
        // comes once. The oldest num rows above msgId are taken and returned newest first, so a
        // pull that goes on from the highest id returned misses none.
        String query_Message = "select * from (select * from yunying.tx_message_record"
                + " where receiver_id = :userId AND id > :msgId union select * from yunying.tx_message_record"
                + " where sender_id = :userId AND id > :msgId order by id limit :limit) t order by id desc";
        // The limit is bound straight from num, so num 0 yields an empty list.
        Map<String, Object> param = DbParamBuilder.getInstance().add("userId", userId).add("msgId", msgId).add("limit", num).build();
        // Final so the anonymous extractor can add to it; the method returns this list, which is
        // the same object the extractor returns.
        final List<ConsultMessage> result = new ArrayList<ConsultMessage>();
        getNamedJdbcTemplate().query(query_Message, param, new ResultSetExtractor<List<ConsultMessage>>() {

            @Override
            public List<ConsultMessage> extractData(ResultSet rs) throws SQLException, DataAccessException {
                while (rs.next()) {
                    ConsultMessage message = extractMessage(rs);
                    if (message != null) {
                        result.add(message);
                    }
                }
                return result;
            }

        });
        return result;
    }

    /**
     * Maps columns by name, with content going into text; for a SQL NULL, getInt and getLong give
     * 0 and getString and getTimestamp give null. A read that throws is logged and the message is
     * still returned, holding only the fields set before the failure.
     */
    private ConsultMessage extractMessage(ResultSet rs) {
        ConsultMessage message = null;
        try {
            message = new ConsultMessage();
            message.setId(rs.getLong("id"));
            message.setMsgType(rs.getInt("msg_type"));
            message.setConsultType(rs.getInt("consult_type"));
            message.setText(rs.getString("content"));
            message.setUrl(rs.getString("url"));
            message.setHeight(rs.getInt("height"));
            message.setWidth(rs.getInt("width"));
            message.setLength(rs.getInt("length"));
            message.setSenderId(rs.getLong("sender_id"));
            message.setSenderNumber(rs.getLong("sender_number"));
            message.setSenderRole(rs.getInt("sender_role"));
            message.setReceiverId(rs.getLong("receiver_id"));
            message.setReceiverRole(rs.getInt("receiver_role"));
            message.setCreateTime(rs.getTimestamp("create_time"));
            message.setCallId(rs.getLong("call_id"));
        } catch (SQLException e) {
            logger.error("[ConsultMessage] Query Exception", e);
        }
        return message;
    }

    @Override
    public void insertMessage(ConsultMessage message) {
        // Overwrites any creation time the caller set, so every stored row carries the server time
        // at insert.
        message.setCreateTime(new Date());
        this.save(message, false);
    }

    @Override
    public List<ConsultMessage> getOrgStudentMessageListByMinId(Long minId, Date lastDate, int maxSize, String... fields) {
        // Rejects zero or negative sizes with IllegalArgumentException before any query is built.
        Preconditions.checkArgument(maxSize > 0, "maxSize is illegal");

        SingleSqlBuilder<ConsultMessage> builder = createSqlBuilder(fields);
        // With the grouping below, yields one row per sender and receiver pair carrying that
        // pair's largest id, plus consultType.
        builder.max("id", "id");
        builder.select("consultType");
        builder.groupByNames(new String[] { "senderId", "receiverId" });

        // minId takes precedence and 0 counts as absent: minId 0 with a lastDate filters on
        // createTime after lastDate, and minId 0 with no lastDate throws.
        if (minId != null && minId != 0) builder.gt("id", minId);
        else if (lastDate != null) builder.gt("createTime", lastDate);
        else throw new IllegalArgumentException("must have minId or lastDate");

        // Only student-to-organization messages are counted; replies in the other direction are
        // left out.
        builder.eq("senderRole", UserRole.STUDENT.getRole());
        builder.eq("receiverRole", UserRole.ORGANIZATION.getRole());
        // Groups come back by ascending creation time and at most maxSize of them.
        builder.asc("createTime");
        builder.setMaxSize(maxSize);

        return queryList(builder);
    }

    /*
     * 获取用户接收的消息列表
     */
    public List<ConsultMessage> selectMessageListByUserId(long userId) {
        // Returns every message the user received, with no limit and no ordering.
        String query_Message = "select * from yunying.tx_message_record where receiver_id = :userId";
        Map<String, Object> param = DbParamBuilder.getInstance().add("userId", userId).build();
        final List<ConsultMessage> result = new ArrayList<ConsultMessage>();
        getNamedJdbcTemplate().query(query_Message, param, new ResultSetExtractor<List<ConsultMessage>>() {

            @Override
            public List<ConsultMessage> extractData(ResultSet rs) throws SQLException, DataAccessException {
                while (rs.next()) {
                    ConsultMessage message = extractMessage(rs);
                    if (message != null) {
                        result.add(message);
                    }
                }
                return result;
            }

        });
        return result;
    }

    @Override
    public Map<String, Long> getOrgLeaveBill(Long orgNumber, Date startTime, Date endTime) {
        // Both time bounds are inclusive, and days with no matching row get no entry at all rather
        // than a zero.
        final String sql = "SELECT date(create_time) as t1,count(1) as t2 FROM yunying.tx_message_record where receiver_role=6 and receiver_id=:receiver_id "
                + " and consult_type=3  and create_time>=:startTime and create_time<=:endTime group by date(create_time)";

		Map<String, Object> paramMap = Maps.newHashMap();
		paramMap.put("receiver_id", orgNumber);
		paramMap.put("startTime", startTime);
		paramMap.put("endTime", endTime);
		// LinkedHashMap keeps the day keys in the order rows arrive from the database.
		final Map<String, Long> result = new LinkedHashMap<String, Long>();
		getNamedJdbcTemplate().query(sql, paramMap,
				new ResultSetExtractor<Map<String, Long>>() {
					public Map<String, Long> extractData(ResultSet rs)
							throws SQLException, DataAccessException {
						while (rs.next()) {
							// The key is the day as the driver renders it as a string.
							result.put(rs.getString("t1"), rs.getLong("t2"));
						}
						return result;
					}
				});
        return result;
    }

    @Override
    public int getOrgLeaveBillCount(Long orgNumber) {
        // Counts over all time; a null orgNumber matches no row and gives 0.
        String queryLeaveBill = "SELECT count(1) FROM yunying.tx_message_record where receiver_role=6 and receiver_id=:receiver_id "
                + " and consult_type=3";
		Map<String, Object> paramMap = Maps.newHashMap();
		paramMap.put("receiver_id", orgNumber);
		return this.getNamedJdbcTemplate().queryForInt(queryLeaveBill, paramMap);
    }
    
    @Override
    public Map<String, Long> getOrgCall(Long orgNumber, Date startTime, Date endTime) {
		// Same shape as getOrgLeaveBill, but for consult_type 1.
		final String sql = "SELECT date(create_time) as t1,count(1) as t2 FROM yunying.tx_message_record where receiver_role=6"
				+ " and receiver_id=:receiver_id " + " and consult_type=1"
				+ "  and create_time>=:startTime and create_time<=:endTime group by date(create_time)";

		Map<String, Object> paramMap = Maps.newHashMap();
		paramMap.put("receiver_id", orgNumber);
		paramMap.put("startTime", startTime);
		paramMap.put("endTime", endTime);
		final Map<String, Long> result = new LinkedHashMap<String, Long>();
		getNamedJdbcTemplate().query(sql, paramMap,
				new ResultSetExtractor<Map<String, Long>>() {
					public Map<String, Long> extractData(ResultSet rs)
							throws SQLException, DataAccessException {
						while (rs.next()) {
							result.put(rs.getString("t1"), rs.getLong("t2"));
						}
						return result;
					}
				});
		return result;
    }

    @Override
    public int getOrgCallCount(Long orgNumber) {
		String queryCall = "SELECT count(1) FROM yunying.tx_message_record where receiver_role=6"
				+ " and receiver_id=:receiver_id " + " and consult_type=1";
		Map<String, Object> paramMap = Maps.newHashMap();
		paramMap.put("receiver_id", orgNumber);
		return this.getNamedJdbcTemplate().queryForInt(queryCall, paramMap);
    }
    
    @Override
    public int getPeroidOrgLeaveBill(Long orgNumber, Date startTime, Date endTime) {
		// Uses the same filter as getOrgLeaveBill, so for the same arguments it equals the sum of
		// that method's per-day counts.
		String queryLeaveBill = "SELECT count(1) FROM yunying.tx_message_record where receiver_role=6"
				+ " and receiver_id=:receiver_id " + " and consult_type=3"
				+" and create_time>=:startTime and create_time<=:endTime ";
		Map<String, Object> paramMap = Maps.newHashMap();
		paramMap.put("receiver_id", orgNumber);
		paramMap.put("startTime", startTime);
		paramMap.put("endTime", endTime);
		return this.getNamedJdbcTemplate().queryForInt(queryLeaveBill, paramMap);
    }
    
    @Override
    public int getPeroidOrgCall(Long orgNumber, Date startTime, Date endTime) {
		// Likewise equals the sum of getOrgCall's per-day counts for the same arguments.
		String queryCall = "SELECT count(1) FROM yunying.tx_message_record"
				+ " where receiver_role=6"
				+ " and receiver_id=:receiver_id " + " and consult_type=1"
				+ " and create_time>=:startTime and create_time<=:endTime ";
		Map<String, Object> paramMap = Maps.newHashMap();
		paramMap.put("receiver_id", orgNumber);
		paramMap.put("startTime", startTime);
		paramMap.put("endTime", endTime);
		return this.getNamedJdbcTemplate().queryForInt(queryCall, paramMap);
    }
    
}
