package com.ixtavan.tianxiao.dal.activity.dao.referral;

import com.ixtavan.tianxiao.dal.activity.dto.PageInfo;
import com.ixtavan.tianxiao.dal.activity.po.referral.ReferralRecord;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Referral records of activities. The statistic methods return maps keyed by activity id.
 */
public interface ReferralRecordDao {
    /**
     * 根据活动id，发奖起止时间，查询一批ReferralRecord
     *
     * @param activityId 活动id
     * @param startTime  发奖开始时间
     * @param endTime    发奖结束时间
     * @return 推荐记录列表
     */
    List<ReferralRecord> selectRecordsByTime(Long activityId, Date startTime, Date endTime);


    /**
     * @return 推荐列表
     */
    List<ReferralRecord> selectRecordsByPage(long activityId, PageInfo pageInfo);


    /**
     * @return 代理列表
     */
    List<ReferralRecord> selectBrokersByActivityId(long activityId, PageInfo pageInfo);

    /**
     * Counts an activity's records for one broker phone whose creation time falls within the given
     * range.
     */
    int selectCountByBrokerAndTime(Long activityId, String phone, Date startTime, Date endTime);

    /**
     * 根据Id来选取recordPO
     *
     * @param id id标识
     * @return recordPO
     */
    ReferralRecord selectRecordById(long id);


    /**
     * 更新推荐记录
     */
    void updateReferralRecord(ReferralRecord referralRecord);

    /**
     * 添加推荐记录
     */
    void addReferralRecord(ReferralRecord referralRecord);

    /**
     * 根据手机号选择record
     *
     * @return referral record
     */
    ReferralRecord selectByReferralPhone(String phone);

    /**
     * 统计所有活动的记录总数
     *
     * @return referral Statistic
     */
    Map<Long, Integer> listReferrals(List<Long> activityIds);

    /**
     * 统计所有活动的代理总数
     *
     * @return referral Statistic
     */
    Map<Long, Integer> listBrokerCount(List<Long> activityIds);

    /**
     * 统计所有活动的礼品代发总数
     *
     * @return referral Statistic
     */
    Map<Long, Integer> listToPayCount(List<Long> activityIds);

    /**
     * @return ReferralRecord列表
     */
    List<ReferralRecord> selectBrokersByTime(long activityId, String phone, int status, Date startTime, Date endTime);

    /**
     * 获取某天某个代理的已发奖列表
     */
    List<ReferralRecord> selectReferralRecordDetail(long activityId, String brokerPhone, Integer status, Date startTime, Date endTime, PageInfo pageInfo);

}
