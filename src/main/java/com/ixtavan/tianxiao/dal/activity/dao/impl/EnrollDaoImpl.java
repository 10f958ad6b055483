/*
 * Reads and writes an activity's enrollments. It lists them newest first with optional paging,
 * counts them, looks one up by mobile and inserts through save.
 */
package com.ixtavan.tianxiao.dal.activity.dao.impl;

import com.ixtavan.tianxiao.dal.activity.dao.EnrollDao;
import com.ixtavan.tianxiao.dal.activity.dto.PageInfo;
import com.ixtavan.tianxiao.dal.activity.po.ActivityEnroll;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class EnrollDaoImpl extends JdbcTemplateDaoSupport<ActivityEnroll> implements EnrollDao {

    public EnrollDaoImpl() {
        super(ActivityEnroll.class);
    }

    /**
     * Highest id first. A null pageInfo returns every enroll; a lastId other than null or 0 keeps
     * ids below it, and the page offset applies on top.
     */
    @Override
    public List<ActivityEnroll> selectEnrollsByActivityId(long activityId, PageInfo pageInfo) {
        SingleSqlBuilder<ActivityEnroll> builder = createSqlBuilder();
        builder.eq("activityId", activityId);
        // Without pageInfo neither the id bound nor the page limit is set, so the whole activity
        // comes back in one list.
        if (pageInfo != null) {
            if (pageInfo.getLastId() != null && pageInfo.getLastId() != 0) {
                builder.lt("id", pageInfo.getLastId());
            }
            builder.setPage(pageInfo.getPageDto());
        }
        builder.desc("id");
        return queryList(builder);
    }

    @Override
    public void insertEnroll(ActivityEnroll enroll) {
        save(enroll);
    }

    @Override
    public int getEnrollCount(long activityId) {
        SingleSqlBuilder<ActivityEnroll> builder = createSqlBuilder();
        // count(id) yields one row, read as an Integer; an activity with no enrolls gives 0.
        builder.count("id");
        builder.eq("activityId", activityId);
        return queryForObject(builder, Integer.class);
    }

    @Override
    public ActivityEnroll selectEnrollByMobile(long activityId, String mobile) {
        SingleSqlBuilder<ActivityEnroll> builder = createSqlBuilder();
        // With a limit of one and no ordering, any one matching row may come back when a mobile
        // has enrolled more than once.
        builder.eq("activityId", activityId);
        builder.eq("mobile", mobile);
        builder.setMaxSize(1);
        return uniqueResult(builder);
    }
}
