/*
 * Maps one entity class to SQL and runs that SQL through a NamedParameterJdbcTemplate. For
 * queries, the caller fills a SingleSqlBuilder from createSqlBuilder with conditions, and its
 * rendered SQL and collected values go to the template. A row mapper then turns each result row
 * into an entity by matching column labels to fields, using a builder made once at construction.
 * Inserts and updates are written here from the builder's fields and columns, and an insert writes
 * a generated key back into the entity. setDataSource must run before any query or write, because
 * the template is created there.
 */
package com.ixtavan.tianxiao.sqlbuilder.support;

import com.ixtavan.tianxiao.sqlbuilder.SingleSqlBuilder;
import com.ixtavan.tianxiao.sqlbuilder.exception.NonUniqueResultException;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.util.ReflectionUtils;

/**
 * The base of every DAO: builds SQL for its entity with {@link SingleSqlBuilder}, runs it on the
 * context's DataSource and maps the rows back to entities by their labels.
 */
public class JdbcTemplateDaoSupport<T> implements CommonDao<T> {
    private final Class<T> entityClass;
    /**
     * Used only by the row mapper to find a field by column label; every query and write builds
     * its own builder instead.
     */
    private final SingleSqlBuilder<T> mapping;
    private final RowMapper<T> rowMapper;
    /**
     * Null until Spring's autowiring calls setDataSource; every query and write method
     * dereferences it.
     */
    private NamedParameterJdbcTemplate namedJdbcTemplate;

    public JdbcTemplateDaoSupport(Class<T> entityClass) {
        this.entityClass = entityClass;
        this.mapping = createSqlBuilder();
        // Creates the entity through its no-arg constructor and walks columns 1 to n.
        // lookupColumnName prefers the label (alias) over the column name. Columns with no
        // matching field, and null values, are skipped, so the field keeps its default (0 for a
        // primitive). getResultSetValue converts each value to the field's type.
        this.rowMapper = (rs, rowNum) -> {
            T entity = BeanUtils.instantiate(entityClass);
            ResultSetMetaData metaData = rs.getMetaData();
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                Field field = mapping.field(JdbcUtils.lookupColumnName(metaData, i));
                Object value = field == null ? null : JdbcUtils.getResultSetValue(rs, i, field.getType());
                if (value != null) {
                    ReflectionUtils.setField(field, entity, value);
                }
            }
            return entity;
        };
    }

    @Autowired
    public void setDataSource(DataSource dataSource) {
        this.namedJdbcTemplate = new NamedParameterJdbcTemplate(dataSource);
    }

    public NamedParameterJdbcTemplate getNamedJdbcTemplate() {
        return namedJdbcTemplate;
    }

    public SingleSqlBuilder<T> createSqlBuilder(String... props) {
        return new SingleSqlBuilder<>(entityClass, props);
    }

    public List<T> queryList(SingleSqlBuilder<T> builder) {
        return namedJdbcTemplate.query(builder.toSql(), builder.collectConditionValue(), rowMapper);
    }

    /**
     * Null for no row; more than one row throws NonUniqueResultException.
     */
    public T uniqueResult(SingleSqlBuilder<T> builder) {
        // The whole list is fetched before the size check, and the SQL is rendered again for the
        // exception message.
        List<T> results = queryList(builder);
        if (results.size() > 1) {
            throw new NonUniqueResultException(builder.toSql());
        }
        return results.isEmpty() ? null : results.get(0);
    }

    /**
     * The first column of the first row, or null for no row.
     */
    public <E> E queryForObject(SingleSqlBuilder<T> builder, Class<E> type) {
        // Uses query rather than queryForObject, so no row gives null instead of Spring's
        // EmptyResultDataAccessException, and rows after the first are ignored; the select must
        // return a single column.
        List<E> results = namedJdbcTemplate.query(builder.toSql(), builder.collectConditionValue(),
                new SingleColumnRowMapper<E>(type));
        return results.isEmpty() ? null : results.get(0);
    }

    public <E> List<E> queryForList(SingleSqlBuilder<T> builder, Class<E> type) {
        // Each row's single column is converted to type; no rows give an empty list.
        return namedJdbcTemplate.queryForList(builder.toSql(), builder.collectConditionValue(), type);
    }

    @Override
    public void save(T entity) {
        // An empty props array means insert takes every field and skips the null ones.
        insert(entity, false, new String[0]);
    }

    @Override
    public void save(T entity, String... props) {
        insert(entity, false, props);
    }

    @Override
    public void save(T entity, boolean saveNull) {
        insert(entity, saveNull, new String[0]);
    }

    /**
     * Names come from props, or from every builder field when props is empty, and each is resolved
     * to a property by builder.property. A column is written when its value is non-null, when
     * saveNull is set, or when props were named explicitly, in which case nulls are written too.
     * Example: an OrgShowInfo with null id, orgId 5, null showId and state 1 saved plainly gives
     * insert into the table (org_id, state) values (:orgId, :state).
     */
    private void insert(T entity, boolean saveNull, String... props) {
        SingleSqlBuilder<T> builder = createSqlBuilder();
        Collection<String> names = props.length > 0 ? Arrays.asList(props) : builder.getFields().keySet();
        MapSqlParameterSource params = new MapSqlParameterSource();
        List<String> columns = new ArrayList<>();
        List<String> values = new ArrayList<>();
        Field id = builder.getFields().get(builder.getIdProperty());
        Object idValue = ReflectionUtils.getField(id, entity);
        // A generated id that is null, or 0 in a primitive field, is left to the database.
        boolean newId = builder.isIdGenerated() && (idValue == null || id.getType().isPrimitive() && ((Number) idValue).longValue() == 0);
        for (String name : names) {
            String prop = builder.property(name);
            Object value = ReflectionUtils.getField(builder.getFields().get(prop), entity);
            // A new generated id is left out even when it was listed in props or saveNull is set.
            if (newId && prop.equals(builder.getIdProperty())) {
                continue;
            }
            if (value != null || saveNull || props.length > 0) {
                columns.add(builder.column(prop));
                values.add(":" + prop);
                params.addValue(prop, value);
            }
        }
        String sql = "insert into " + builder.getTable() + " (" + String.join(", ", columns) + ") values ("
                + String.join(", ", values) + ")";
        KeyHolder keyHolder = new GeneratedKeyHolder();
        // The key holder collects the key the driver returns for the insert.
        namedJdbcTemplate.update(sql, params, keyHolder);
        // Null when the driver returns no key, and then the entity's id is left as it was.
        Number key = keyHolder.getKey();
        if (newId && key != null) {
            // int and Integer ids get an Integer; every other id type gets a Long.
            boolean isInt = id.getType() == Integer.class || id.getType() == int.class;
            ReflectionUtils.setField(id, entity, isInt ? (Object) key.intValue() : (Object) key.longValue());
        }
    }

    @Override
    public void update(T entity) {
        SingleSqlBuilder<T> builder = createSqlBuilder();
        MapSqlParameterSource params = new MapSqlParameterSource();
        List<String> sets = new ArrayList<>();
        for (Map.Entry<String, Field> entry : builder.getFields().entrySet()) {
            Object value = ReflectionUtils.getField(entry.getValue(), entity);
            params.addValue(entry.getKey(), value);
            if (value != null && !entry.getKey().equals(builder.getIdProperty())) {
                sets.add(builder.column(entry.getKey()) + " = :" + entry.getKey());
            }
        }
        if (!sets.isEmpty()) {
            namedJdbcTemplate.update("update " + builder.getTable() + " set " + String.join(", ", sets) + " where "
                    + builder.column(builder.getIdProperty()) + " = :" + builder.getIdProperty(), params);
        }
    }

    @Override
    public T getById(Serializable id, String... props) {
        // props narrows the columns read; the id condition is added through builder.eq, and more
        // than one row throws through uniqueResult.
        SingleSqlBuilder<T> builder = createSqlBuilder(props);
        builder.eq(builder.getIdProperty(), id);
        return uniqueResult(builder);
    }
}
