/*
 * Inserts, fetches by user id, and updates with a new message id a pulled-message record.
 */
package com.ixtavan.tianxiao.dal.push.dao;

import com.ixtavan.tianxiao.dal.push.po.MsgPulledRecord;

public interface MsgPulledRecordDao {
	
	void insertPulledRecord(MsgPulledRecord record);
	
	MsgPulledRecord selectPulledRecordByUserId(long userId);
	
	void updatePulledRecord(long userId, long msgId);
}
