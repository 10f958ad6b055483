/*
 * Declares the advisory record queries, built on the generic CommonDao operations. They cover
 * filtered paged listing, id-only searches, lookup and status update by call id, and batched reads
 * by minimum id. There are also per-course advisory totals for teacher and organisation, either
 * over a period or in all.
 */
package com.ixtavan.tianxiao.dal.advisory.dao;

import com.ixtavan.tianxiao.dal.advisory.po.OrgStudentAdvisory;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface OrgStudentAdvisoryDao extends CommonDao<OrgStudentAdvisory> {

    /**
     * Filters by time range, organisations, advisory type, search key, statuses, users and process
     * statuses, with paging.
     */
    List<OrgStudentAdvisory> query(Date startTime, Date endTime, Collection<Long> orgIds, Integer type, String key,
            Collection<Integer> statuses, Collection<Long> userIds, Collection<Integer> processStatuses, PageDto page);

    /**
     * Takes the same filters as query, except that a telephone number replaces the user ids.
     */
    List<OrgStudentAdvisory> queryUnLogin(Date startTime, Date endTime, Collection<Long> orgIds, Integer type, String key,
            Collection<Integer> statuses, String telephone, Collection<Integer> processStatuses, PageDto page);

    /**
     * Returns only ids, filtered by time range, type and key.
     */
    List<Long> query(Date startTime, Date endTime, Integer type, String key);

    /**
     * The varargs fields name the columns to load for the given ids.
     */
    List<OrgStudentAdvisory> query(Collection<Long> ids, PageDto page, String... fields);

    OrgStudentAdvisory getByCallId(Long callId);

    List<Long> getOrgIds(Date startTime,Date endTime);

    void updateStatusByCallId(Long callId,int status);

    /**
     * Takes a minimum id, an advisory time, a row limit and the columns to load.
     */
    List<OrgStudentAdvisory> getAdvisoryListByMinId(Long minId,Date ad_time,int limitCount,String... columns);
    /**
     * 获取特定时间段coursid老师的老师咨询数
     * @param courseid
     * @param startTime
     * @param endTime
     * @return
     */
    int getPeroidTeacherCourseAdvisory (Long courseid,Date startTime,Date endTime);
    /**
     * 获取某老师总咨询数
     * @param courseid
     * @return
     */
    int getTotalTeacherCourseAdvisory (Long courseid);
    /**
     * 获取特定时间段coursid对应机构的机构咨询数
     * @param courseid
     * @param startTime
     * @param endTime
     * @return
     */
    int getPeroidOrgCourseAdvisory (Long courseid,Date startTime,Date endTime);
    /**
     *  获取某机构总咨询数
     * @param courseid
     * @return
     */
    int getTotalOrgCourseAdvisory (Long courseid);
}
