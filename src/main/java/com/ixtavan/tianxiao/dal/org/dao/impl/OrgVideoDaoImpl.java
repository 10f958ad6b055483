/*
 * Pages through an organization's stored videos of one source in org_video_storage, in ascending
 * id order.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgVideoDao;
import com.ixtavan.tianxiao.dal.org.po.OrgVideo;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class OrgVideoDaoImpl extends JdbcTemplateDaoSupport<OrgVideo> implements OrgVideoDao {

    public OrgVideoDaoImpl() {
        super(OrgVideo.class);
    }

    @Override
    public List<OrgVideo> searchOrgAllVideo(Integer orgId, Integer type, PageDto pageRequest, String... fields) {
        SingleSqlBuilder<OrgVideo> builder = createSqlBuilder(fields);
        builder.eq("orgId", orgId);
        // The type argument is compared with the videoSrc field, whose column is video_src.
        builder.eq("videoSrc", type);
        // Paging is applied together with the ascending id order, so successive pages continue
        // from the lowest ids; fields narrows the selected columns.
        builder.setPage(pageRequest);
        builder.asc("id");
        return queryList(builder);
    }
}
