/*
 * Lists material buckets one page at a time through the base SQL builder.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgMaterialBucketDao;
import com.ixtavan.tianxiao.dal.org.po.OrgMaterialBucket;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class OrgMaterialBucketDaoImpl extends JdbcTemplateDaoSupport<OrgMaterialBucket>  implements OrgMaterialBucketDao {
    
    public OrgMaterialBucketDaoImpl() {
        super(OrgMaterialBucket.class);
    }

    /**
     * The ordering is set before the page, so each page is a slice of the list sorted by
     * displayOrder from highest to lowest. The PageDto passed in decides which slice and how many
     * rows are returned.
     */
    @Override
    public List<OrgMaterialBucket> getMaterialBucketList(PageDto pageDto) {
        SingleSqlBuilder<OrgMaterialBucket> builder=createSqlBuilder();
        builder.desc("displayOrder");
        builder.setPage(pageDto);
        return queryList(builder);
    }
}
