/*
 * Reads OrgVideoStorage rows through the inherited SQL builder. The single query filters by
 * organization and video source type, selecting the columns named in queryProps.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgVideoStorageDao;
import com.ixtavan.tianxiao.dal.org.po.OrgVideoStorage;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class OrgVideoStorageDaoImpl extends JdbcTemplateDaoSupport<OrgVideoStorage> implements OrgVideoStorageDao {
    public OrgVideoStorageDaoImpl() {
        super(OrgVideoStorage.class);
    }

    @Override
    public List<OrgVideoStorage>searchOrgAllVideo(Integer org_id, Integer videoSrcType,
            String... queryProps) {
        SingleSqlBuilder<OrgVideoStorage> builder = createSqlBuilder(queryProps);
        builder.eq("org_id", org_id);
        builder.eq("video_src", videoSrcType);
        return queryList(builder);
    }

}
