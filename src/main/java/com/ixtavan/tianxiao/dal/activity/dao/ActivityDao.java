/*
 * Declares persistence of activities: save returning a Long id, update, page-based listing
 * filtered by status, last id and organisation, and lookup by id with or without an organisation.
 */
package com.ixtavan.tianxiao.dal.activity.dao;

import com.ixtavan.tianxiao.dal.activity.po.Activity;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;

import java.util.List;

public interface ActivityDao {
    Long saveActivity(Activity activity);

    Activity getActivityByIdAndOrgId(Long id, Long orgId);

    void update(Activity activity);

    List<Activity> listActivities(Integer status, Long lastId, Integer orgId, PageDto pageDto);

    Activity getActivityByIdAndOrgId(Long id, Integer orgId);
    
    Activity getActivityById(Long id);
    
}
