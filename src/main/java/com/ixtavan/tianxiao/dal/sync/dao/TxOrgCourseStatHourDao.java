/*
 * Declares one hourly course statistics query, filtered by a minimum id, a date, a type and
 * optional where fragments.
 */
package com.ixtavan.tianxiao.dal.sync.dao;

import com.ixtavan.tianxiao.dal.sync.po.TxOrgCourseStatHour;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Date;
import java.util.List;

public interface TxOrgCourseStatHourDao extends CommonDao<TxOrgCourseStatHour>{

    List<TxOrgCourseStatHour> getListByMinId(Long minid, Date yesterday, int sType, String... whereStr);

}
