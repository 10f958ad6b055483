/*
 * Reads and soft-deletes a student's comments within one organisation in
 * yunying.tx_student_comment. Reads go through the sqlbuilder using property names. The delete is
 * a raw named-parameter update that sets del_status to DELETED instead of removing rows, so
 * getComments stops returning those rows afterwards.
 */
package com.ixtavan.tianxiao.dal.roster.dao.impl;

import com.ixtavan.tianxiao.dal.org.constant.DeleteStatus;
import com.ixtavan.tianxiao.dal.roster.dao.TxStudentCommentDao;
import com.ixtavan.tianxiao.dal.roster.po.TxStudentComment;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class TxStudentCommentDaoImpl extends JdbcTemplateDaoSupport<TxStudentComment> implements TxStudentCommentDao {

	public TxStudentCommentDaoImpl() {
		// Binds the base support to TxStudentComment, whose annotations supply the table and the
		// property-to-column names the builder uses.
		super(TxStudentComment.class);
	}

	@Override
	public List<TxStudentComment> getComments(Long orgId, Long studentId, Integer type, String... queryProps) {
		SingleSqlBuilder<TxStudentComment> builder = createSqlBuilder(queryProps);
		builder.eq("orgId", orgId);
		builder.eq("studentId", studentId);
		// A null type leaves type out of the filter, so comments of every type come back.
		if (type != null) {
			builder.eq("type", type);
		}
		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		return queryList(builder);
	}

	/**
	 * Marks the student's comments in the organisation deleted.
	 */
	@Override
	public void updateComment(Long orgId, Long studentId) {
		String sql = "update yunying.tx_student_comment set del_status = :delStatus where org_id = :orgId and student_id = :studentId";
		Map<String, Object> params = new HashMap<>();
		params.put("delStatus", DeleteStatus.DELETED.getValue());
		params.put("orgId", orgId);
		params.put("studentId", studentId);
		getNamedJdbcTemplate().update(sql, params);
	}

}
