/*
 * Serves homepage template rows: single lookup by default flag, listing of active templates and
 * raw-SQL content replacement in yunying.tx_homepage_template. Reads use the base SQL builder, and
 * the write uses JdbcOperations directly.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgHomepageTemplateDao;
import com.ixtavan.tianxiao.dal.org.po.OrgHomepageTemplate;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("tianxiao_dal_yunying_orgHomepageTemplateDao")
public class OrgHomepageTemplateDaoImpl extends JdbcTemplateDaoSupport<OrgHomepageTemplate> implements OrgHomepageTemplateDao {

    public OrgHomepageTemplateDaoImpl() {
        super(OrgHomepageTemplate.class);
    }

    @Override
    public OrgHomepageTemplate getTemplate(int isDefault) {
        SingleSqlBuilder<OrgHomepageTemplate> sqlBuilder = createSqlBuilder();
        sqlBuilder.eq("isDefault", isDefault);
        return uniqueResult(sqlBuilder);
    }

    /**
     * Only rows with status 0 are returned. They are sorted by displayOrder from highest to
     * lowest, so the larger order value is shown first.
     */
    @Override
    public List<OrgHomepageTemplate> getAllValidTemplate() {
        SingleSqlBuilder<OrgHomepageTemplate> sqlBuilder = createSqlBuilder();
        sqlBuilder.eq("status", 0);
        sqlBuilder.desc("displayOrder");
        return queryList(sqlBuilder);
    }

    /**
     * The arguments are bound in placeholder order, so content fills the SET value and scheme is
     * compared with template_name. Every row with that template name is updated.
     */
    @Override
    public void updateTemplate(String scheme, String content) {
        String sql = "update yunying.tx_homepage_template set content=? where template_name=?";
        getNamedJdbcTemplate().getJdbcOperations().update(sql, content, scheme);
    }
}
