package com.ixtavan.tianxiao.dal.push.dao;

import com.ixtavan.tianxiao.dal.push.po.ConsultMessage;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes consult messages in yunying.tx_message_record.
 */
public interface MessageDao {
	/**
	 * 群发消息
	 * @param messageList 群发消息链表
	 */
	void batchInsertMessage(List<ConsultMessage> messageList);
	
	/**
	 * 插入消息
	 * 
	 */
	void insertMessage(ConsultMessage message);
	

    /**
     * Either a nonzero minId or a lastDate is required, and minId wins when both are given;
     * maxSize must be positive.
     */
    List<ConsultMessage> getOrgStudentMessageListByMinId(Long minId, Date lastDate, int maxSize, String... fields);

	/**
	 * 获取用户对应实时消息（大于消息ID），该用户发的和该用户接收到的消息
	 * @param userId 用户ID
	 * @param msgId 消息ID
	 * @param num 数量
	 * @return 消息实体
	 */
	List<ConsultMessage> selectNewRecordByUserId(long userId, long msgId, int num);
	
	/**
	 * 机构的预约留单信息
	 * @param orgNumber  机构ID
	 * @param startTime 起始日期
	 * @param endTime   结束日期
	 * @return  map{“日期”，”每天咨询量“}
	 */
	Map<String, Long> getOrgLeaveBill(Long orgNumber, Date startTime, Date endTime);
	
	/**
	 * 获取机构对应消息数（预约留单）
	 * @param orgNumber 机构ID
	 * @return 消息数
	 */
	int getOrgLeaveBillCount(Long orgNumber);
	
	/**
	 * 机构的电话信息
	 * @param orgNumber  机构ID
	 * @param startTime 起始日期
	 * @param endTime   结束日期
	 * @return  map{“日期”，”每天咨询量“}
	 */
	Map<String, Long> getOrgCall(Long orgNumber, Date startTime, Date endTime);
	
	/**
	 * 获取机构对应消息数（电话）
	 * @param orgNumber 机构ID
	 * @return 消息数
	 */
	int getOrgCallCount(Long orgNumber);
	
	/**
	 * 获取当前时间段机构预约留单总数
	 * @param orgNumber 机构ID
	 * @param startTime 起始日期
	 * @param endTime 结束日期
	 * @return 消息数
	 */
	int getPeroidOrgLeaveBill(Long orgNumber, Date startTime, Date endTime);
	
	/**
	 * 
	 * 获取当前时间段机构电话咨询总数
	 * @param orgNumber 机构ID
	 * @param startTime 起始日期
	 * @param endTime 结束日期
	 * @return 消息数
	 */
	int getPeroidOrgCall(Long orgNumber, Date startTime, Date endTime);
}
