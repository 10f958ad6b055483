/*
 * Declares enrollment storage for an activity: paged listing, insert, a count, and a lookup of one
 * enrollment by activity and mobile number.
 */
package com.ixtavan.tianxiao.dal.activity.dao;

import com.ixtavan.tianxiao.dal.activity.dto.PageInfo;
import com.ixtavan.tianxiao.dal.activity.po.ActivityEnroll;

import java.util.List;

public interface EnrollDao {
    List<ActivityEnroll> selectEnrollsByActivityId(long activityId, PageInfo pageInfo);

    void insertEnroll(ActivityEnroll enroll);

    int getEnrollCount(long activityId);

    ActivityEnroll selectEnrollByMobile(long activityId, String mobile);

   
}
