/*
 * Declares lookups over call service statistics rows keyed by called party: one day's row, or
 * integer totals over a date range or over all time.
 */
package com.ixtavan.tianxiao.dal.callservice.dao;

import com.ixtavan.tianxiao.dal.callservice.po.CallServiceStatistics;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Date;

public interface CallServiceStatisticsDao extends CommonDao<CallServiceStatistics>{
	//获取用户某天的拨打次数总计
	public CallServiceStatistics getStatistics(Long calledParty, Date date);
	//获取用户某一段时间内的拨打次数总计
	public int getPeroidStatistics(Long calledParty, Date startDate, Date endDate);
	//获取用户的拨打次数总计
	public int getAllStatistics(Long calledParty);
}
