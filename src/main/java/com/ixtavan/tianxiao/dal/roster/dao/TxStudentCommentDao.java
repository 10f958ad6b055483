/*
 * Declares TxStudentComment access beyond CommonDao: fetching a student's comments of one type
 * within an org, and an update keyed by org and student.
 */
package com.ixtavan.tianxiao.dal.roster.dao;

import com.ixtavan.tianxiao.dal.roster.po.TxStudentComment;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;

public interface TxStudentCommentDao extends CommonDao<TxStudentComment> {

	List<TxStudentComment> getComments(Long orgId, Long studentId, Integer type, String... queryProps);

	void updateComment(Long orgId, Long studentId);

}
