/*
 * Turns an annotated entity class into a table name and a two-way property/column map once, and
 * caches that map per class. Each builder collects select columns, where conditions, grouping,
 * ordering and a limit. Nothing becomes SQL until render runs. toSql renders into a throwaway
 * parameter map, and collectConditionValue renders again to keep only the parameters, so both must
 * be called on an unchanged builder for the placeholders and values to agree. Only the Mapping
 * cache is shared; a builder's lists are mutable and serve one query.
 */
package com.ixtavan.tianxiao.sqlbuilder;

import com.ixtavan.tianxiao.sqlbuilder.annotation.Column;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Entity;
import com.ixtavan.tianxiao.sqlbuilder.annotation.GeneratedValue;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Id;
import com.ixtavan.tianxiao.sqlbuilder.annotation.Table;
import com.ixtavan.tianxiao.sqlbuilder.bean.Expression;
import com.ixtavan.tianxiao.sqlbuilder.bean.impl.MatchMode;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;
import com.ixtavan.tianxiao.sqlbuilder.util.Expressions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.ixtavan.tianxiao.sqlbuilder.util.Expressions.param;

/**
 * Builds one MySQL select over one entity's table. Properties are the entity's field names (a column
 * name is taken too); selected columns carry their property names as labels, and every value
 * becomes a named parameter, collected by {@link #collectConditionValue()}.
 */
public class SingleSqlBuilder<T> {
    /**
     * Keyed by entity class; ConcurrentHashMap lets builders made on different threads share one
     * Mapping per class.
     */
    private static final Map<Class<?>, Mapping> MAPPINGS = new ConcurrentHashMap<>();

    private final Mapping mapping;
    private final List<String> selects = new ArrayList<>();
    private final List<Expression> conditions = new ArrayList<>();
    private final List<String> groups = new ArrayList<>();
    private final List<String> orders = new ArrayList<>();
    private PageDto page;
    private Integer maxSize;

    public SingleSqlBuilder(Class<T> entityClass, String... props) {
        // computeIfAbsent runs the reflection in Mapping only for the first builder of a class.
        this.mapping = MAPPINGS.computeIfAbsent(entityClass, Mapping::new);
        select(props);
    }

    /**
     * Adds columns to the select list; with none selected and no aggregate, every mapped column is.
     */
    public SingleSqlBuilder<T> select(String... props) {
        if (props != null) {
            for (String prop : props) {
                // A column name is accepted and labelled by its property: on OrgWechatMenu,
                // select("org_id") adds `org_id` as `orgId`. An unknown name throws
                // IllegalArgumentException here, not at render.
                selects.add(column(prop) + " as `" + property(prop) + "`");
            }
        }
        return this;
    }

    public SingleSqlBuilder<T> count(String prop) {
        // The label is always count. It also ends the all-columns default, since selects is no
        // longer empty.
        selects.add("count(" + column(prop) + ") as `count`");
        return this;
    }

    public SingleSqlBuilder<T> max(String prop, String alias) {
        // The alias is put between backticks as given, without checking it against the mapping.
        selects.add("max(" + column(prop) + ") as `" + alias + "`");
        return this;
    }

    public SingleSqlBuilder<T> add(Expression expression) {
        // Conditions keep their order and are joined with and; each Expression renders itself
        // against this builder, so it can resolve columns through column().
        conditions.add(expression);
        return this;
    }

    public SingleSqlBuilder<T> eq(String prop, Object value) {
        return add(Expressions.eq(prop, value));
    }

    public SingleSqlBuilder<T> ne(String prop, Object value) {
        return add(Expressions.ne(prop, value));
    }

    public SingleSqlBuilder<T> gt(String prop, Object value) {
        return add(Expressions.compare(prop, ">", value));
    }

    public SingleSqlBuilder<T> ge(String prop, Object value) {
        return add(Expressions.compare(prop, ">=", value));
    }

    public SingleSqlBuilder<T> lt(String prop, Object value) {
        return add(Expressions.compare(prop, "<", value));
    }

    public SingleSqlBuilder<T> le(String prop, Object value) {
        return add(Expressions.compare(prop, "<=", value));
    }

    public SingleSqlBuilder<T> like(String prop, String value, MatchMode matchMode) {
        return add(Expressions.like(prop, value, matchMode));
    }

    /**
     * A null or empty collection adds no condition.
     */
    public SingleSqlBuilder<T> in(String prop, Collection<?> values) {
        // An empty in () is invalid SQL; skipping it means the query is not narrowed by prop at
        // all and reads every row the other conditions allow.
        return values == null || values.isEmpty() ? this : add(Expressions.in(prop, values));
    }

    public SingleSqlBuilder<T> between(String prop, Object low, Object high) {
        // Both bounds are inclusive. column(prop) runs inside the lambda, so a bad prop throws
        // only when the query renders.
        return add((builder, params) -> column(prop) + " between " + param(params, low) + " and " + param(params, high));
    }

    public SingleSqlBuilder<T> isNotNull(String prop) {
        return add((builder, params) -> column(prop) + " is not null");
    }

    public SingleSqlBuilder<T> or(Expression... expressions) {
        return add(Expressions.or(expressions));
    }

    /**
     * date_format(column, format) = value.
     */
    public SingleSqlBuilder<T> dateformat(String prop, String format, String value) {
        // The format is bound as a parameter just like the value, so both travel through
        // collectConditionValue.
        return add((builder, params) -> "date_format(" + column(prop) + ", " + param(params, format) + ") = " + param(params, value));
    }

    public SingleSqlBuilder<T> group(String prop) {
        // Group columns are stored already quoted, so a bad prop throws at this call.
        groups.add(column(prop));
        return this;
    }

    public SingleSqlBuilder<T> groupByNames(String[] props) {
        for (String prop : props) {
            group(prop);
        }
        return this;
    }

    public SingleSqlBuilder<T> asc(String prop) {
        return asc(prop, false);
    }

    /**
     * With gbk, text sorts by its GBK encoding, which puts Chinese names in pinyin order.
     */
    public SingleSqlBuilder<T> asc(String prop, boolean gbk) {
        // For example, asc("name", true) adds convert(`name` using gbk) asc.
        orders.add((gbk ? "convert(" + column(prop) + " using gbk)" : column(prop)) + " asc");
        return this;
    }

    public SingleSqlBuilder<T> desc(String prop) {
        orders.add(column(prop) + " desc");
        return this;
    }

    /**
     * A null page reads every row; a page wins over a max size.
     */
    public SingleSqlBuilder<T> setPage(PageDto page) {
        this.page = page;
        return this;
    }

    public SingleSqlBuilder<T> setMaxSize(int maxSize) {
        // Used only when no page is set, as the single limit value.
        this.maxSize = maxSize;
        return this;
    }

    public String toSql() {
        return toSql(false);
    }

    /**
     * With isLock the select locks the rows it reads (for update).
     */
    public String toSql(boolean isLock) {
        // The parameters filled in by this render are dropped; collectConditionValue renders again
        // to get them.
        return render(new HashMap<String, Object>(), isLock);
    }

    /**
     * The named parameters of {@link #toSql()}.
     */
    public Map<String, Object> collectConditionValue() {
        Map<String, Object> params = new HashMap<>();
        // The SQL from this second render is discarded; its parameter names match toSql's only if
        // the builder did not change between the two calls.
        render(params, false);
        return params;
    }

    private String render(Map<String, Object> params, boolean isLock) {
        // columns shares the selects list when that is not empty. The fallback builds a fresh
        // list, so the all-columns default is never stored and later select calls still take
        // effect.
        List<String> columns = selects;
        if (columns.isEmpty()) {
            columns = new ArrayList<>();
            for (String prop : mapping.fields.keySet()) {
                // Columns come in the order the fields were read; on OrgWechatMenu the list
                // includes `org_id` as `orgId`.
                columns.add(column(prop) + " as `" + prop + "`");
            }
        }
        StringBuilder sql = new StringBuilder("select ").append(String.join(", ", columns));
        sql.append(" from ").append(mapping.table);
        List<String> where = new ArrayList<>();
        // Each condition registers its values in params as it renders, in list order.
        for (Expression condition : conditions) {
            where.add(condition.toSql(this, params));
        }
        if (!where.isEmpty()) {
            sql.append(" where ").append(String.join(" and ", where));
        }
        if (!groups.isEmpty()) {
            sql.append(" group by ").append(String.join(", ", groups));
        }
        if (!orders.isEmpty()) {
            sql.append(" order by ").append(String.join(", ", orders));
        }
        if (page != null) {
            // firstNum is the offset and pageSize the row count, in MySQL's limit offset, count
            // form.
            sql.append(" limit ").append(param(params, page.firstNum())).append(", ").append(param(params, page.getPageSize()));
        } else if (maxSize != null) {
            sql.append(" limit ").append(param(params, maxSize));
        }
        // for update is appended last, after any limit.
        return isLock ? sql.append(" for update").toString() : sql.toString();
    }

    /**
     * The property that a property or column name stands for.
     */
    public String property(String name) {
        // A property name is returned unchanged; otherwise the name is looked up as a column, so
        // authorizer_app_id gives authorizerAppId.
        if (mapping.columns.containsKey(name)) {
            return name;
        }
        String prop = mapping.properties.get(name);
        if (prop == null) {
            // Every column, group and order call resolves through here, so misspelt or unmapped
            // names fail while the query is being built.
            throw new IllegalArgumentException(name + " is no mapped property of " + mapping.table);
        }
        return prop;
    }

    /**
     * The quoted column of a property or column name.
     */
    public String column(String name) {
        // The column comes from the resolved property, so orgId and org_id both give `org_id`.
        return "`" + mapping.columns.get(property(name)) + "`";
    }

    /**
     * The mapped field of a property or column name, or null.
     */
    public Field field(String name) {
        // Unlike property, an unknown name gives null instead of throwing; the property lookup is
        // tried first, then the column one.
        Field field = mapping.fields.get(name);
        return field != null ? field : mapping.fields.get(mapping.properties.get(name));
    }

    public Map<String, Field> getFields() {
        return mapping.fields;
    }

    public String getTable() {
        return mapping.table;
    }

    public String getIdProperty() {
        return mapping.idProperty;
    }

    public boolean isIdGenerated() {
        return mapping.idGenerated;
    }

    /**
     * An entity's table and its @Id and @Column fields, read once per class.
     */
    private static class Mapping {
        private final String table;
        private final Map<String, Field> fields = new LinkedHashMap<>();
        private final Map<String, String> columns = new HashMap<>();
        private final Map<String, String> properties = new HashMap<>();
        private String idProperty;
        private boolean idGenerated;

        Mapping(Class<?> entityClass) {
            Table table = entityClass.getAnnotation(Table.class);
            // A non-empty @Table name wins, otherwise @Entity's name is used; with neither a
            // usable @Table name nor @Entity, this throws NullPointerException.
            String name = table != null && !table.name().isEmpty() ? table.name() : entityClass.getAnnotation(Entity.class).name();
            // With a catalog the table becomes catalog.name, for example yunying.org_wechat_menu.
            this.table = table == null || table.catalog().isEmpty() ? name : table.catalog() + "." + name;
            // Only fields declared on this class are read, so fields of a superclass are never
            // mapped.
            for (Field field : entityClass.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                boolean id = field.isAnnotationPresent(Id.class);
                // Fields without @Column or @Id stay out of selects and name lookups.
                if (column == null && !id) {
                    continue;
                }
                String prop = field.getName();
                String columnName = column != null && !column.name().isEmpty() ? column.name()
                        : prop.replaceAll("([A-Z])", "_$1").toLowerCase();
                // Allows the private fields to be read and set through reflection.
                field.setAccessible(true);
                fields.put(prop, field);
                columns.put(prop, columnName);
                // This reverse map is what lets callers pass column names in place of property
                // names.
                properties.put(columnName, prop);
                if (id) {
                    idProperty = prop;
                    // If a class has several @Id fields, the one visited last sets idProperty and
                    // idGenerated.
                    idGenerated = field.isAnnotationPresent(GeneratedValue.class);
                }
            }
        }
    }
}
