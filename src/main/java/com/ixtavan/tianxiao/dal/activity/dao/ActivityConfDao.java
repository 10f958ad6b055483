/*
 * Declares saving, updating and reading activity configuration, singly by activity id or as a map
 * keyed by activity id for a batch.
 */
package com.ixtavan.tianxiao.dal.activity.dao;

import com.ixtavan.tianxiao.dal.activity.po.ActivityConf;

import java.util.Collection;
import java.util.Map;

public interface ActivityConfDao {
    void saveActivityConf(ActivityConf conf);

    void updateActivityConf(ActivityConf conf);

    ActivityConf getConfigByActivityId(long activityId);

    Map<Long, ActivityConf> getConfigMapByActivityIds(Collection<Long> activityIds);
    
}
