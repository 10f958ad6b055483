/*
 * Reads and clears per-organisation homepage template settings in the yunying.tx_homepage_conf
 * table. Lookup by template mixes raw SQL with Spring's JdbcOperations, while lookup by status
 * goes through the base class's SQL builder. Both paths share the named JDBC template from the
 * base support class.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgHomepageConfigDao;
import com.ixtavan.tianxiao.dal.org.po.OrgHomepageConfig;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Repository;

@Repository("tianxiao_dal_yunying_orgHomepageConfigDao")
public class OrgHomepageConfigDaoImpl extends JdbcTemplateDaoSupport<OrgHomepageConfig> implements OrgHomepageConfigDao {


    public OrgHomepageConfigDaoImpl() {
        super(OrgHomepageConfig.class);
    }

    /**
     * The two positional placeholders are bound in order: orgId first, then templateId.
     * BeanPropertyRowMapper maps the columns onto OrgHomepageConfig properties by name.
     */
    @Override
    public OrgHomepageConfig getTemplateConf(Integer orgId, Integer templateId) {
        try {
            String sql = "select * from yunying.tx_homepage_conf where org_id=? and template_id=?";
            return getNamedJdbcTemplate().getJdbcOperations().queryForObject(sql, new Object[]{orgId, templateId}, BeanPropertyRowMapper.newInstance(OrgHomepageConfig.class));
        } catch (EmptyResultDataAccessException e) {
            return null;
        }
    }

    @Override
    public OrgHomepageConfig getTemplateConfByStatus(Integer orgId, Integer status) {
        SingleSqlBuilder<OrgHomepageConfig> sqlBuilder = createSqlBuilder();
        sqlBuilder.eq("orgId", orgId);
        sqlBuilder.eq("status", status);
        return uniqueResult(sqlBuilder);
    }

    /**
     * The statement has no WHERE clause, so every organisation's configuration row is removed.
     */
    @Override
    public void deleteAllConf() {
        String sql = "delete from yunying.tx_homepage_conf";
        getNamedJdbcTemplate().getJdbcOperations().execute(sql);
    }
}
