/*
 * Declares a range query listing per-type daily monitor rows for an org between a start and an end
 * time.
 */
package com.ixtavan.tianxiao.dal.sync.dao;

import com.ixtavan.tianxiao.dal.sync.po.TxMonitorTypeDay;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Date;
import java.util.List;

/**
 * 维度：监控类型，天
 */
public interface TxMonitorTypeDayDao extends CommonDao<TxMonitorTypeDay>{

    List<TxMonitorTypeDay> listTypeDay(Long orgId, Date startTime, Date endTime, String... whereStr);

}
