/*
 * Reads the userId column of teacher rows in one organization and returns the ids as a list of
 * Long. orgId must be positive, otherwise Preconditions throws IllegalArgumentException. A null
 * status leaves the status condition out, so teachers of any status are returned.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgTeacherDao;
import com.ixtavan.tianxiao.dal.org.po.OrgTeacher;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.google.common.base.Preconditions;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class OrgTeacherDaoImpl extends JdbcTemplateDaoSupport<OrgTeacher> implements OrgTeacherDao {

    public OrgTeacherDaoImpl() {
        super(OrgTeacher.class);
    }

    @Override
    public List<Long> getTeacherIds(Long orgId, Integer status) {
        Preconditions.checkArgument(orgId != null && orgId > 0, "orgId is illegal");
        SingleSqlBuilder<OrgTeacher> builder = createSqlBuilder("userId");
        builder.eq("orgId", orgId);
        if (status != null) {
            builder.eq("status", status);
        }
        return queryForList(builder, Long.class);
    }

}
