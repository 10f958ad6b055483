/*
 * Declares material-bucket access with one paged listing that takes no organization argument.
 */
package com.ixtavan.tianxiao.dal.org.dao;

import com.ixtavan.tianxiao.dal.org.po.OrgMaterialBucket;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.CommonDao;

import java.util.List;

public interface OrgMaterialBucketDao extends CommonDao<OrgMaterialBucket> {

    List<OrgMaterialBucket> getMaterialBucketList(PageDto pageDto);
}
