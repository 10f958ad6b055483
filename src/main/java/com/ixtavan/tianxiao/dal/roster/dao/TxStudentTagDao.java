/*
 * Declares TxStudentTag access beyond CommonDao, keyed by org and student: reading tags by type,
 * updating, deleting, and getAndCachedTags, which returns tags in a String-keyed map.
 */
package com.ixtavan.tianxiao.dal.roster.dao;

import com.ixtavan.tianxiao.dal.roster.po.TxStudentTag;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;
import java.util.Map;

public interface TxStudentTagDao extends CommonDao<TxStudentTag> {

	List<TxStudentTag> getTags(Long orgId, Long studentId, Integer type, String... queryProps);

	void updateTag(Long orgId, Long studentId);

	void delTags(Long orgId, Long studentId);

	Map<String, TxStudentTag> getAndCachedTags(Long orgId, Long studentId, Integer type);

}
