/*
 * Declares counting and single-row lookup queries over monthly consultation statistics, added to
 * the inherited CommonDao operations.
 */
package com.ixtavan.tianxiao.dal.sync.dao;

import com.ixtavan.tianxiao.dal.sync.po.TxConsultUserStatMonth;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Date;

public interface TxConsultUserStatMonthDao extends CommonDao<TxConsultUserStatMonth> {

    /**
     * 按机构、来源类型和时间段计数
     */
    public int countByOrgSource(Long orgId, int type, Date start, Date end);


    /**
     * Filters by a consult status code instead of a time range.
     */
    public int countByOrgConsultStatus(Long orgId, int type, int status);

    /**
     * Takes a primitive orgId, so, unlike countByOrgSource, it cannot receive null.
     */
    public int countByTime(long orgId, Date start, Date end);
    /**
     * 按机构、学生、用户、类型和时间段查询咨询统计
     */
    public TxConsultUserStatMonth getTxConsultStatByQuery(long orgId,long studentId, long userId, int type, Date start, Date end);
}
