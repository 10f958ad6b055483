/*
 * Saves, updates and reads tx_activity_conf rows, looking them up by activity id either one at a
 * time or as a map for many activities.
 */
package com.ixtavan.tianxiao.dal.activity.dao.impl;

import com.ixtavan.tianxiao.dal.activity.dao.ActivityConfDao;
import com.ixtavan.tianxiao.dal.activity.po.ActivityConf;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.sqlbuilder.util.Expressions;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ActivityConfDaoImpl extends JdbcTemplateDaoSupport<ActivityConf> implements ActivityConfDao {

    public ActivityConfDaoImpl() {
        super(ActivityConf.class);
    }

    @Override
    public void saveActivityConf(ActivityConf conf) {
        save(conf);
    }

    @Override
    public void updateActivityConf(ActivityConf conf) {
        update(conf);
    }

    @Override
    public ActivityConf getConfigByActivityId(long activityId) {
        // Reads a single conf through uniqueResult, so one row per activity is expected.
        SingleSqlBuilder<ActivityConf> builder = createSqlBuilder();
        builder.eq("activityId", activityId);
        return uniqueResult(builder);
    }

    @Override
    public Map<Long, ActivityConf> getConfigMapByActivityIds(Collection<Long> activityIds) {
        SingleSqlBuilder<ActivityConf> builder = createSqlBuilder();
        builder.add(Expressions.in("activityId", activityIds));
        // The map is keyed by activityId, and activities without a conf are absent. If two rows
        // share an activity, the one read later replaces the earlier.
        Map<Long, ActivityConf> result = new HashMap<>();
        for (ActivityConf conf : queryList(builder)) {
            result.put(conf.getActivityId(), conf);
        }
        return result;
    }
}
