/*
 * Declares queries and writes for sign-up order records: counts per organisation, searches by
 * student text or purchase id, filtered and paged listings, and cursor-style reads. The purchase
 * id is the business key, so single-order reads return at most one record.
 */
package com.ixtavan.tianxiao.dal.signup.dao;

import com.ixtavan.tianxiao.dal.signup.po.OrgSignupInfo;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface OrgSignupInfoDao extends CommonDao<OrgSignupInfo>{

	int countByOrgId(Long orgId);

	/**
	 * monthDiff counts calendar months back from today, so 0 means the current month.
	 */
	int countByOrgId(Long orgId, int monthDiff);

	/**
	 * Null bounds are dropped from the filter, so passing both as null counts every record of the
	 * organisation.
	 */
	int countByTime(Long orgId, Date startTime, Date endTime);

	List<Long> searchPurchaseIdByStudentInfo(Long orgId, String key, Date startTime, Date endTime);

	List<OrgSignupInfo> searchByPurchaseIds(Collection<Long> purchaseIds, String... queryProps);

	OrgSignupInfo searchByPurchaseId(Long purchaseId, String... queryProps);

	void saveOrUpdateSignupInfo(OrgSignupInfo signupInfo);

	/**
	 * isLock selects the locking form of the same single-order query.
	 */
	OrgSignupInfo searchByPurchaseId(Long purchaseId, boolean isLock, String... queryProps);

	/**
	 * key searches several text columns at once; purchaseIds only widens that search and pageDto
	 * limits and offsets the result.
	 */
	List<OrgSignupInfo> getOrgSignupInfo(Long orgId, Collection<Long> purchaseIds, Collection<Integer> purchaseStatus,
			Collection<Integer> splitResults, Collection<Integer> payTypes, String key, Date startTime,
			Date endTime, PageDto pageDto, String... queryProps);

	List<OrgSignupInfo> searchHistoryPurchases(Integer purchaseStatus, Date createTime, Integer maxSize);

	List<OrgSignupInfo> getPurchases(Long userId, Long orgNumber, Integer payType, Integer purchaseStatus,
			String... queryProps);

    List<OrgSignupInfo> getPurchases(Date updateTime, Integer purchaseStatus, PageDto page, String... queryProps);
    
  
    /**
     * 获取订单列表，用minId和lastDate两个游标标识按创建时间升序，取maxSize条订单记录
     * @param minId 最小id，与lastDate只需传递一个即可, 本次获取的所有订单id都大于minId
     * @param lastDate 最后一个创建时间，与minId只需传递一个即可，本次获取的所有订单创建时间都大于lastDate
     * @param maxSize 最多获取的记录数，必须大于0
     */
    List<OrgSignupInfo> getOrgSignupListByMinId(Long minId, Date lastDate, int maxSize, String... queryProps);
}
