/*
 * Data access contract for call service records, adding one aggregate lookup on top of the shared
 * generic operations.
 */
package com.ixtavan.tianxiao.dal.callservice.dao;

import com.ixtavan.tianxiao.dal.callservice.constant.PartyCallType;
import com.ixtavan.tianxiao.dal.callservice.po.CallServiceInfo;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Map;

public interface CallServiceInfoDao extends CommonDao<CallServiceInfo> {
	
	/**
	 * Returns a map holding a count and the latest time for the given caller number and called
	 * party, optionally limited to one type.
	 */
	public Map<String,Object> queryCallCountAndTime(String mobile, Long calledParty, PartyCallType type);

}
