/*
 * Declares OrgStuAdOpRecord lookups by an id set, by one id, by id with status, and by call id, on
 * top of CommonDao.
 */
package com.ixtavan.tianxiao.dal.advisory.dao;

import com.ixtavan.tianxiao.dal.advisory.po.OrgStuAdOpRecord;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Collection;
import java.util.List;

public interface OrgStuAdOpRecordDao extends CommonDao<OrgStuAdOpRecord> {

	List<OrgStuAdOpRecord> query(Collection<Long> ids);

	List<OrgStuAdOpRecord> query(Long id);

	List<OrgStuAdOpRecord> query(Long id, Integer status);

	OrgStuAdOpRecord getRecourdByCallId(Long callId);

}
