/*
 * Declares branch queries: a paged list across all organizations, a total count and the branches
 * of one organization.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgBranchs;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;

public interface OrgBranchsDao extends CommonDao<OrgBranchs> {

    /**
     * Paired with countAllBranchs for paging with start and limit.
     */
    List<OrgBranchs> listAllBranchs(int start, int limit);

    Integer countAllBranchs();

    List<OrgBranchs> listBranchsByOrgId(int orgId);
}
