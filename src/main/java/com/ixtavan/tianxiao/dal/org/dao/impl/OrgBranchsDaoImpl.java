/*
 * Reads branch rows of yunying.org_branchs in three ways: a page over all branches, a total count,
 * and all branches of one organization. Paging uses hand-written SQL run through the named JDBC
 * template, while the other two go through the shared SingleSqlBuilder. Together, countAllBranchs
 * and listAllBranchs let a caller walk the whole table page by page.
 */
package com.ixtavan.tianxiao.dal.org.dao.impl;

import com.ixtavan.tianxiao.dal.org.dao.OrgBranchsDao;
import com.ixtavan.tianxiao.dal.org.po.OrgBranchs;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Repository;

@Repository
public class OrgBranchsDaoImpl extends JdbcTemplateDaoSupport<OrgBranchs> implements OrgBranchsDao {

    public OrgBranchsDaoImpl() {
        super(OrgBranchs.class);
    }

    @Override
    public List<OrgBranchs> listAllBranchs(int start, int limit) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("start", start);
        paramMap.put("limit", limit);
        String sql = "select * from yunying.org_branchs order by id limit :start,:limit";
        // BeanPropertyRowMapper fills properties by matching column names such as org_id to orgId,
        // not through the @Column annotations.
        return getNamedJdbcTemplate().query(sql, paramMap, BeanPropertyRowMapper.newInstance(OrgBranchs.class));
    }

    @Override
    public Integer countAllBranchs() {
        SingleSqlBuilder<OrgBranchs> builder = createSqlBuilder();
        // Selects COUNT(id) with no condition, so every row of the table is counted.
        builder.count("id");
        return queryForObject(builder, Integer.class);
    }

    @Override
    public List<OrgBranchs> listBranchsByOrgId(int orgId) {
        SingleSqlBuilder<OrgBranchs> builder = createSqlBuilder();
        builder.eq("orgId", orgId);
        return queryList(builder);
    }
}
