/*
 * Declares photo access with one lookup by organization and category.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgPhoto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;

public interface OrgPhotoDao extends CommonDao<OrgPhoto> {

    List<OrgPhoto> getByOrgIdAndCategory(int orgId, int category);
}
