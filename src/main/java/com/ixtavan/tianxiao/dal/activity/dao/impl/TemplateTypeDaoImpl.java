/*
 * Reads template types, listing those of one category or fetching a set of types by id as a map
 * keyed on id.
 */
package com.ixtavan.tianxiao.dal.activity.dao.impl;

import com.ixtavan.tianxiao.dal.activity.dao.TemplateTypeDao;
import com.ixtavan.tianxiao.dal.activity.po.TemplateType;
import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.support.JdbcTemplateDaoSupport;
import com.ixtavan.tianxiao.sqlbuilder.util.Expressions;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class TemplateTypeDaoImpl extends JdbcTemplateDaoSupport<TemplateType> implements TemplateTypeDao {

    public TemplateTypeDaoImpl() {
        super(TemplateType.class);
    }

    @Override
    public List<TemplateType> selectTemplateTypeListByCategory(int category) {
        SingleSqlBuilder<TemplateType> builder = createSqlBuilder();
        // No ordering is set, so the list comes back in whatever order the database returns.
        builder.eq("category", category);
        return queryList(builder);
    }

    @Override
    public Map<Integer, TemplateType> selectTypeByIds(Collection<Integer> templateTypeIds) {
        SingleSqlBuilder<TemplateType> builder = createSqlBuilder();
        builder.add(Expressions.in("id", templateTypeIds));
        // Ids with no matching type are absent, and a duplicate id in the input still yields one
        // entry.
        Map<Integer, TemplateType> result = new HashMap<>();
        for (TemplateType type : queryList(builder)) {
            result.put(type.getId(), type);
        }
        return result;
    }
}
