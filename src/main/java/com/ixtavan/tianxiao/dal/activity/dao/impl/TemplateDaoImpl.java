/*
 * Serves activity templates from tx_activity_template. It lists them by type ids with optional
 * paging, reads one by id and counts each use with an increment done in SQL.
 */
package com.ixtavan.tianxiao.dal.activity.dao.impl;

import com.ixtavan.tianxiao.dal.activity.dao.TemplateDao;
import com.ixtavan.tianxiao.dal.activity.dto.PageInfo;
import com.ixtavan.tianxiao.dal.activity.po.Template;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.sqlbuilder.util.Expressions;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class TemplateDaoImpl extends JdbcTemplateDaoSupport<Template> implements TemplateDao {

    public TemplateDaoImpl() {
        super(Template.class);
    }

    /**
     * Pages as EnrollDaoImpl does: highest id first, below a lastId other than null or 0.
     */
    @Override
    public List<Template> selectTemplateListByTypeId(Collection<Integer> typeIds, PageInfo pageInfo) {
        SingleSqlBuilder<Template> builder = createSqlBuilder();
        // Keeps templates whose typeId is in typeIds; pageInfo may be null, which reads every
        // match.
        builder.add(Expressions.in("typeId", typeIds));
        if (pageInfo != null) {
            if (pageInfo.getLastId() != null && pageInfo.getLastId() != 0) {
                builder.lt("id", pageInfo.getLastId());
            }
            builder.setPage(pageInfo.getPageDto());
        }
        builder.desc("id");
        return queryList(builder);
    }

    @Override
    public void updateTemplateUseCount(Long id) {
        // use_count + 1 runs in the database, so concurrent uses each add one without reading the
        // value first.
        getNamedJdbcTemplate().update("update yunying.tx_activity_template set use_count = use_count + 1 where id = :id",
                Collections.singletonMap("id", id));
    }

    @Override
    public Template selectTemplateById(Integer templateId) {
        // Looks the template up by primary key through the support class's getById.
        return getById(templateId);
    }
}
