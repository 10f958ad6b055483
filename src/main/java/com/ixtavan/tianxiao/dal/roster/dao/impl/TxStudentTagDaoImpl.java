/*
 * Reads, soft-deletes and hard-deletes a student's tags within one organisation in
 * yunying.tx_student_tag. getTags keeps only rows whose del_status is NORMAL, and getAndCachedTags
 * builds on it to index those tags by content. updateTag hides tags from getTags by flipping
 * del_status, while delTags removes the rows. The params helper gives both raw statements the same
 * orgId and studentId names.
 */
package com.ixtavan.tianxiao.dal.roster.dao.impl;

import com.ixtavan.tianxiao.dal.org.constant.DeleteStatus;
import com.ixtavan.tianxiao.dal.roster.dao.TxStudentTagDao;
import com.ixtavan.tianxiao.dal.roster.po.TxStudentTag;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class TxStudentTagDaoImpl extends JdbcTemplateDaoSupport<TxStudentTag> implements TxStudentTagDao {

	public TxStudentTagDaoImpl() {
		super(TxStudentTag.class);
	}

	@Override
	public List<TxStudentTag> getTags(Long orgId, Long studentId, Integer type, String... queryProps) {
		SingleSqlBuilder<TxStudentTag> builder = createSqlBuilder(queryProps);
		builder.eq("orgId", orgId);
		builder.eq("studentId", studentId);
		// A null type adds no type condition, so tags of all types come back.
		if (type != null) {
			builder.eq("type", type);
		}
		builder.eq("delStatus", DeleteStatus.NORMAL.getValue());
		return queryList(builder);
	}

	/**
	 * Marks the student's tags in the organisation deleted; delTags removes the rows.
	 */
	@Override
	public void updateTag(Long orgId, Long studentId) {
		Map<String, Object> params = params(orgId, studentId);
		params.put("delStatus", DeleteStatus.DELETED.getValue());
		getNamedJdbcTemplate().update(
				"update yunying.tx_student_tag set del_status = :delStatus where org_id = :orgId and student_id = :studentId", params);
	}

	@Override
	public void delTags(Long orgId, Long studentId) {
		getNamedJdbcTemplate().update("delete from yunying.tx_student_tag where org_id = :orgId and student_id = :studentId",
				params(orgId, studentId));
	}

	@Override
	public Map<String, TxStudentTag> getAndCachedTags(Long orgId, Long studentId, Integer type) {
		// Keys are the tag content. When two live tags share content, the later one in query order
		// replaces the earlier, so the map can hold fewer entries than getTags returned. A null
		// content becomes the null key. Nothing is kept between calls, and each call queries
		// again.
		Map<String, TxStudentTag> tags = new HashMap<>();
		for (TxStudentTag tag : getTags(orgId, studentId, type)) {
			tags.put(tag.getContent(), tag);
		}
		return tags;
	}

	private Map<String, Object> params(Long orgId, Long studentId) {
		Map<String, Object> params = new HashMap<>();
		params.put("orgId", orgId);
		params.put("studentId", studentId);
		return params;
	}

}
