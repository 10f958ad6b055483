/*
 * Declares student queries for an organization: lookups by user, mobile, open id, name or id
 * batches, reminder-time searches, id conversions between students and users, and maps built from
 * id collections.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgStudent;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface OrgStudentDao extends CommonDao<OrgStudent> {
	public OrgStudent getStudent(Long orgId, Long userId, Integer status, String...fields);
	
	/**
	 * These getStudents overloads differ in the second parameter (String, Collection<String>,
	 * Collection<Long>, or a Date first); passing a bare null there makes the call ambiguous at
	 * compile time, so a cast is needed.
	 */
	public List<OrgStudent> getStudents(Long orgId, String mobile, Integer status, PageDto pageDto, String...fields);

	public List<OrgStudent> getStudents(Long orgId, Collection<String> mobiles, Integer status, String...fields);
	
	public List<OrgStudent> getStudents(Long orgId, Collection<Long> userIds, Integer status, PageDto pageDto, String...fields);
	
	public List<OrgStudent> getStudents(Date week, Integer remindStatus, PageDto pageDto, String...fields);
	
	/**
	 * Same name as the next method; without a status argument this form returns a single student,
	 * with a status it returns a list.
	 */
	OrgStudent getStudentByMobileAndOrgId(Long orgId, String mobile, String...fields);

	List<OrgStudent> getStudentByMobileAndOrgId(Long orgId, String mobile, Integer status, String...fields);

	List<OrgStudent> getStudentByOpenIdAndOrgId(Long orgId, String openid, String...fields);

	OrgStudent getLastStudentByMobileOrParentMobile(Long orgId, String mobile, String...fields);
    /**
     * This and getStudentId convert one id at a time between student and user ids; use the map
     * methods below for batches.
     */
    public Long getUserId(Long studentId);
    public Long getStudentId(Long userId);
    
    /**
     * Keyed by student id with no organization argument, whereas getUserIdStudentIdMap is keyed by
     * user id and takes an orgId.
     */
    public Map<Long, Long> getStudentIdUserIdMap(Collection<Long> studentIds);
    
    Map<Long,String> getStudentNameMap(Collection<Long> studentIds);
    
    /**
     * Returns whole student records keyed by student id, scoped by orgId.
     */
    Map<Long,OrgStudent> getStudentMap(Collection<Long> studentIds,Long orgId);
    public Map<Long, Long> getUserIdStudentIdMap(Collection<Long> userIds, Long orgId);
    
    public List<OrgStudent> getStudentByIds(Long orgId, Collection<Long> studentIds, String...fields);
    
    public List<OrgStudent> getStudentByUserIds(Long orgId, Collection<Long> userIds, String...fields);
    
    public List<OrgStudent> searchHasMobileConsulter(PageDto pageRequest, String mobile, String name);
    
    public List<OrgStudent> getStudentsByUserIdsAndOrgIds(Collection<Long> userIds, Collection<Long> orgIds);
    
    /**
     * Overloaded with the next method: one date here, a start and end range there.
     */
    List<OrgStudent> getUserByRemindTime(Date date);
	

	List<OrgStudent> getUserByRemindTime(Date start, Date end);
	
	/**
	 * Takes mobile and name together and returns at most one student.
	 */
	OrgStudent getStudentByMobileAndName(Long orgId, String mobile,String name);
	
	
}
