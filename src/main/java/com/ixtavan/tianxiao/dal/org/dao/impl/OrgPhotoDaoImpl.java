/*
 * Lists an organization's photos of one category from org_photo.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgPhotoDao;
import com.ixtavan.tianxiao.dal.org.po.OrgPhoto;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class OrgPhotoDaoImpl extends JdbcTemplateDaoSupport<OrgPhoto> implements OrgPhotoDao {

    public OrgPhotoDaoImpl() {
        super(OrgPhoto.class);
    }

    @Override
    public List<OrgPhoto> getByOrgIdAndCategory(int orgId, int category) {
        SingleSqlBuilder<OrgPhoto> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        builder.eq("category", category);
        return queryList(builder);
    }
}
