package com.ixtavan.tianxiao.sqlbuilder.bean;

import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;

import java.util.Map;

/**
 * One condition of a where clause.
 */
public interface Expression {

    /**
     * Renders the condition, naming columns through the builder and putting its values into params
     * under the names it uses.
     */
    String toSql(SingleSqlBuilder<?> builder, Map<String, Object> params);
}
