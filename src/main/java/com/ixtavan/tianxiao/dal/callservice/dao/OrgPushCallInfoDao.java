/*
 * Data access contract for organisation call records, adding one bounded fetch that takes an id, a
 * date and a row limit.
 */
package com.ixtavan.tianxiao.dal.callservice.dao;

import com.ixtavan.tianxiao.dal.callservice.po.OrgPushCallInfo;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Date;
import java.util.List;

public interface OrgPushCallInfoDao extends CommonDao<OrgPushCallInfo> {

	List<OrgPushCallInfo> getCallInfoByMinId(Long id, Date date, int limit);

}
