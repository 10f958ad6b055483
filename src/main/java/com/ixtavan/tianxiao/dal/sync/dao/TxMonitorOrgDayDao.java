/*
 * Declares the per-org daily monitor lookup that fetches a trailing run of days ending at a given
 * time, beyond CommonDao's operations.
 */
package com.ixtavan.tianxiao.dal.sync.dao;

import com.ixtavan.tianxiao.dal.sync.po.TxMonitorOrgDay;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Date;
import java.util.List;

public interface TxMonitorOrgDayDao extends CommonDao<TxMonitorOrgDay>{

    /**
     * 查询orgDay监控下最近7天的数据
     * @param orgId
     * @param nowTime
     **/
    List<TxMonitorOrgDay> last7OrgDay(Long orgId, Date nowTime, String... whereStr);


}
