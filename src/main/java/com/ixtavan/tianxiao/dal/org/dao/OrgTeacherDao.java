/*
 * Declares a standalone teacher lookup that does not extend CommonDao, returning teacher ids for
 * an organization and status.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import java.util.List;

public interface OrgTeacherDao {

    public List<Long> getTeacherIds(Long orgId, Integer status);
	
}
