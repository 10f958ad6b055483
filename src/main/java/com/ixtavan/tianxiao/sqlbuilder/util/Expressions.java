/*
 * Static factories for where-clause conditions, each a lambda that renders only when a builder
 * calls toSql. Rendering resolves columns through the builder and puts each value into the shared
 * params map under a fresh name from param. The order in which conditions render therefore fixes
 * their parameter names.
 */
package com.ixtavan.tianxiao.sqlbuilder.util;

import com.ixtavan.tianxiao.sqlbuilder.bean.Expression;
import com.ixtavan.tianxiao.sqlbuilder.bean.impl.MatchMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Builds the conditions that a SingleSqlBuilder renders. Properties are entity property names (or
 * column names); values become named parameters.
 */
public class Expressions {

    public static Expression eq(String property, Object value) {
        return compare(property, "=", value);
    }

    public static Expression ne(String property, Object value) {
        return compare(property, "<>", value);
    }

    public static Expression like(String property, String value, MatchMode matchMode) {
        // ANYWHERE turns ab into %ab%, rendered as column like :p0 when params starts empty.
        return compare(property, "like", matchMode.toMatchString(value));
    }

    /**
     * An empty collection matches no row.
     */
    public static Expression in(final String property, final Collection<?> values) {
        // Spring expands the bound collection into one placeholder per element. An empty or null
        // collection renders 1 = 0 and adds no value, because in () is not valid SQL.
        return (builder, params) -> values == null || values.isEmpty() ? "1 = 0"
                : builder.column(property) + " in (" + param(params, values) + ")";
    }

    public static Expression and(Expression... expressions) {
        return junction(" and ", expressions);
    }

    public static Expression or(Expression... expressions) {
        return junction(" or ", expressions);
    }

    /**
     * column operator :value, for any comparison operator.
     */
    public static Expression compare(String property, String operator, Object value) {
        // A null value is bound as NULL, and a SQL comparison with NULL is never true, so eq with
        // null matches no row.
        return (builder, params) -> builder.column(property) + " " + operator + " " + param(params, value);
    }

    private static Expression junction(String operator, Expression... expressions) {
        // Children render in order and the whole is parenthesised. With columns a, b and c,
        // and(eq(a,1), or(eq(b,2), eq(c,3))) gives (a = :p0 and (b = :p1 or c = :p2)), and the
        // grouping holds inside any outer junction.
        return (builder, params) -> {
            List<String> parts = new ArrayList<>();
            for (Expression expression : expressions) {
                parts.add(expression.toSql(builder, params));
            }
            return "(" + String.join(operator, parts) + ")";
        };
    }

    /**
     * Adds the value under the next free name and returns its placeholder.
     */
    public static String param(Map<String, Object> params, Object value) {
        // Names follow the map's size: an empty map gives p0, then p1. They stay distinct as long
        // as keys enter params only through this method.
        String name = "p" + params.size();
        params.put(name, value);
        return ":" + name;
    }
}
