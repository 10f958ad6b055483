/*
 * Declares the consult-user queries that TxConsultUserDaoImpl implements on top of CommonDao:
 * lookups within an org by user, student, mobile or weixin open id; a filtered, paged search;
 * reads across orgs by id, creation time or update time; remind-time scans; and an open-id-to-id
 * map.
 */
package com.ixtavan.tianxiao.dal.roster.dao;

import com.ixtavan.tianxiao.dal.roster.po.TxConsultUser;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface TxConsultUserDao extends CommonDao<TxConsultUser> {
	/**
	 * The trailing queryProps varargs go to the SQL builder to pick which properties are read, in
	 * the same way as the fixed property names in getConsultUserByRemindTime.
	 */
	public List<TxConsultUser> lookByUserId(Long orgId, Long userId,String... queryProps);
	public List<TxConsultUser> lookByStudentId(Long orgId, Long studentId, String... queryProps);
	public List<TxConsultUser> lookByParams(Long orgId, String mobile, String... queryProps);
	/**
	 * Unlike the list-returning overload, this one yields a single row that must match org, mobile
	 * and open id together.
	 */
	public TxConsultUser lookByParams(Long orgId, String mobile, String weixinOpenId,String... queryProps);
	public List<TxConsultUser> lookByMobile(Long orgId ,String mobile, String... queryProps);
	public List<TxConsultUser> lookByMobiles(Long orgId, Collection<String> mobile,String... queryProps);
	public List<TxConsultUser> lookByWeixinOpenId(Long orgId ,String weixinOpenId,String... queryProps);
	public List<TxConsultUser> lookByWeixinOpenIds(Long orgId ,Collection<String> weixinOpenId,String... queryProps);
	public List<TxConsultUser> search(Integer type, String key, Long orgId ,Integer intensionLevel,
									  Collection<Integer> consultSources, Date startTime,Date endTime,PageDto page ,String... queryProps);
	public List<TxConsultUser> getOrgConsultUserListByMinId(Long minId, Date lastDate, int maxSize, String... queryProps);
	public List<TxConsultUser> getOrgConsultUserListByUpdateTime(Long minId, Date lastDate, int maxSize, String... queryProps);
	/**
	 * Takes an Integer orgId, where the other methods use Long.
	 */
	public Map<String,Long> mapKeyOpenIdValueId(Integer orgId, List<String> weixinList);
	public List<TxConsultUser> getConsultUserByRemindTime(Date startTime);
	public List<TxConsultUser> getConsultUserByRemindTime(Date startTime, Date endTime);
	public TxConsultUser getOrgConsultUser(Long orgId, Long id);
	public List<TxConsultUser> searchHasMobileConsulter(PageDto pageDto, String format, String value);
}
