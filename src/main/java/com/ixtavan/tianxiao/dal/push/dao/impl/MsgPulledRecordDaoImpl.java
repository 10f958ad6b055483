/*
 * Keeps one record per user in yunying.tx_msg_pulled_record holding the last message id pulled by
 * that user. A record is created with insertPulledRecord, read back by user id, and later moved
 * forward with updatePulledRecord.
 */
package com.ixtavan.tianxiao.dal.push.dao.impl;

import com.ixtavan.tianxiao.dal.push.dao.MsgPulledRecordDao;
import com.ixtavan.tianxiao.dal.push.po.MsgPulledRecord;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class MsgPulledRecordDaoImpl extends JdbcTemplateDaoSupport<MsgPulledRecord> implements MsgPulledRecordDao {

    public MsgPulledRecordDaoImpl() {
        super(MsgPulledRecord.class);
    }

    @Override
    public void insertPulledRecord(MsgPulledRecord record) {
        // Goes through the base class's generic save rather than the custom SQL used by the
        // update.
        save(record);
    }

    @Override
    public MsgPulledRecord selectPulledRecordByUserId(long userId) {
        SingleSqlBuilder<MsgPulledRecord> builder = createSqlBuilder();
        builder.eq("userId", userId);
        return uniqueResult(builder);
    }

    @Override
    public void updatePulledRecord(long userId, long msgId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", userId);
        paramMap.put("msgId", msgId);
        getNamedJdbcTemplate().update("update yunying.tx_msg_pulled_record set msg_id = :msgId where user_id = :userId", paramMap);
    }
}
