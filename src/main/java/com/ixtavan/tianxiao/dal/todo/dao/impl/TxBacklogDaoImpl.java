/*
 * Backlog queries are built as a fresh SingleSqlBuilder per call, given their conditions, then
 * passed to queryList or uniqueResult from JdbcTemplateDaoSupport. Every method keeps only rows
 * whose delStatus is NORMAL, and every method except the remind-time scan also filters on orgId.
 * Arguments are checked with Guava Preconditions before any SQL is built, so a null or
 * non-positive id raises IllegalArgumentException. Expiry and grouping are judged on endTime,
 * while remindTime is used only by the reminder scan.
 */
package com.ixtavan.tianxiao.dal.todo.dao.impl;

import com.ixtavan.tianxiao.constants.org.BizConf;
import com.ixtavan.tianxiao.dal.org.constant.DeleteStatus;
import com.ixtavan.tianxiao.dal.todo.dao.TxBacklogDao;
import com.ixtavan.tianxiao.dal.todo.po.TxBacklog;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.util.date.DateUtil;
import com.google.common.base.Preconditions;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class TxBacklogDaoImpl extends JdbcTemplateDaoSupport<TxBacklog> implements TxBacklogDao{

    public TxBacklogDaoImpl() {
        super(TxBacklog.class);
    }

    /**
     * Returns unfinished, undeleted backlogs whose remindTime lies in [startTime, endTime),
     * ordered by id. A null startTime drops the lower bound, so everything due before endTime is
     * returned.
     */
    @Override
    public List<TxBacklog> getBacklogListByRemindTime(Date startTime,Date endTime) {
        Preconditions.checkArgument(endTime!=null,"endTime can't be null");
        SingleSqlBuilder<TxBacklog> builder = createSqlBuilder();
        builder.isNotNull("remindTime");
        if(startTime!=null) {
            builder.ge("remindTime",startTime);
        }
        builder.lt("remindTime",endTime);
        builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
        builder.eq("finish",BizConf.FALSE);
        builder.asc("id");
        return queryList(builder);
    }

    @Override
    public List<TxBacklog> getBacklogListByGroup(Long orgId, Integer groupType, PageDto page, String... queryProps) {
        Preconditions.checkArgument(orgId != null && orgId > 0 ,"orgId is illegal");
        // groupType must be 0 to 3, one per switch branch, so the switch below always adds an
        // endTime condition.
        Preconditions.checkArgument(groupType != null && groupType >= 0 & groupType <= 3 ,"groupType is illegal!");

        // Buckets on endTime use offsets 0, 1 and 8 from DateUtil.getDayDiff. Group 0 is [day+0,
        // day+1), group 1 is [day+1, day+8), covering the seven days after today, group 2 is day+8
        // onward, and group 3 is before day+0.
        Date currentDate = DateUtil.getDayDiff(0);
        Date tomorrowDate = DateUtil.getDayDiff(1);
        Date furtherDate = DateUtil.getDayDiff(8);

        SingleSqlBuilder<TxBacklog> builder = createSqlBuilder(queryProps);
        switch (groupType) {
        case 0:     // 今天
            builder.ge("endTime",currentDate);
            builder.lt("endTime",tomorrowDate);
            break;
        case 1:     // 七天内
            builder.ge("endTime",tomorrowDate);
            builder.lt("endTime",furtherDate);
            break;
        case 2:     // 更久以后
            builder.ge("endTime",furtherDate);
            break;
        case 3:     // 已过期
            builder.lt("endTime",currentDate);
            break;
        }
        builder.eq("orgId",orgId);
        builder.eq("delStatus",DeleteStatus.NORMAL.getValue());
        // Paging is applied to results sorted by endTime ascending, so the soonest due come first.
        builder.setPage(page);
        builder.asc("endTime");
        return queryList(builder);
    }

    /**
     * Matches on both id and orgId, so an id belonging to another org yields no match rather than
     * that org's row.
     */
    @Override
    public TxBacklog getBacklogByIdAndOrgId(Long id, Long orgId,String... queryProps) {
        Preconditions.checkArgument(null != id && id > 0,"id can't be null");
        Preconditions.checkArgument(null != orgId && orgId > 0, "orgId can't be null");
        SingleSqlBuilder<TxBacklog> builder = createSqlBuilder(queryProps);
        builder.eq("id", id);
        builder.eq("orgId", orgId);
        builder.eq("delStatus",DeleteStatus.NORMAL.getValue());
        return uniqueResult(builder);
    }

    @Override
    public List<TxBacklog> getBacklogByConsulterIdAndOrgId(Long consulterId, Long orgId, Boolean expired,String... queryProps) {
        Preconditions.checkArgument(null != consulterId && consulterId > 0,"consulterId can't be null");
        Preconditions.checkArgument(null != orgId && orgId > 0, "orgId can't be null");
        SingleSqlBuilder<TxBacklog> builder = createSqlBuilder(queryProps);
        if (null != expired) {
            if (expired) {
                builder.lt("endTime", new Date());
            } else {
                builder.ge("endTime", new Date());
            }
        }
        builder.eq("consultUserId",consulterId);
        builder.eq("orgId",orgId);
        // 系统跟进单列表，只展示系统的跟进单
        builder.eq("isSys",BizConf.TRUE);
        builder.eq("delStatus",DeleteStatus.NORMAL.getValue());
        return queryList(builder);
    }

    @Override
    public List<TxBacklog> getBacklogByStudentIdAndOrgId(Long studentId, Long orgId, Boolean expired, String... queryProps) {
        Preconditions.checkArgument(null != studentId && studentId > 0, "studentId can't be null");
        Preconditions.checkArgument(null != orgId && orgId > 0, "orgId can't be null");
        SingleSqlBuilder<TxBacklog> builder = createSqlBuilder(queryProps);
        if (null != expired) {
            if (expired) {
                // Here the current instant comes from DateUtil.getCurrentDate() rather than new
                // Date(), but the split on endTime is otherwise the same as in the consulter
                // query.
                builder.lt("endTime", DateUtil.getCurrentDate());
            } else {
                builder.ge("endTime", DateUtil.getCurrentDate());
            }
        }
        builder.eq("studentId", studentId);
        builder.eq("orgId", orgId);
        // 系统跟进列表，只展示系统的跟进
        builder.eq("isSys", BizConf.TRUE);
        builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
        return queryList(builder);
    }
}
