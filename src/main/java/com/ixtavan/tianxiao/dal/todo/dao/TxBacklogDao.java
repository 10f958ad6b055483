/*
 * Declares backlog queries beyond the generic CommonDao operations: a remind-time window scan,
 * due-date groups with paging, lookup by id within an org, and per-consultant or per-student lists
 * with an optional expiry filter.
 */
package com.ixtavan.tianxiao.dal.todo.dao;

import com.ixtavan.tianxiao.dal.todo.po.TxBacklog;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Date;
import java.util.List;

public interface TxBacklogDao extends CommonDao<TxBacklog>{
    List<TxBacklog> getBacklogListByRemindTime(Date startTime,Date endTime);

    List<TxBacklog> getBacklogListByGroup(Long orgId,Integer groupType,PageDto page,String... queryProps);

    TxBacklog getBacklogByIdAndOrgId(Long id,Long orgId,String... queryProps);

    /**
     *  通过咨询师Id和机构Id,获取该老师的跟进提醒列表
     * @param consulterId   咨询师Id
     * @param orgId         机构Id
     * @param expired   是否过期的，true过期， false未过期, null 都查
     */
    List<TxBacklog> getBacklogByConsulterIdAndOrgId(Long consulterId,Long orgId,Boolean expired, String... queryProps);

    /**
     * Student counterpart of the consulter query, with the same three-way expired flag.
     */
    List<TxBacklog> getBacklogByStudentIdAndOrgId(Long studentId, Long orgId, Boolean expired, String... queryProps);
}
