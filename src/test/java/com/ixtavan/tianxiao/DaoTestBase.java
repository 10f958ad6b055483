/*
 * Shares one Spring context across every DAO test in the JVM, built on the first bean call. It
 * also gives tests raw JDBC helpers to empty and seed tables in yunying, and to pull one property
 * from each result for assertions.
 */
package com.ixtavan.tianxiao;

import com.ixtavan.tianxiao.dal.activity.dto.PageInfo;
import com.ixtavan.tianxiao.example.Example;
import com.ixtavan.tianxiao.sqlbuilder.dto.PageDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * The DAO tests' host: one Spring context, built as Example builds it, for the whole run.
 */
public abstract class DaoTestBase {
    /**
     * Static, so it lives for the whole test run; only bean reads or sets it, and always under the
     * class lock.
     */
    private static AnnotationConfigApplicationContext context;

    /**
     * synchronized so that two first calls cannot build two contexts; an IOException from
     * Example.context surfaces as an IllegalStateException.
     */
    protected static synchronized <T> T bean(Class<T> type) {
        if (context == null) {
            try {
                context = Example.context();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return context.getBean(type);
    }

    protected static NamedParameterJdbcTemplate jdbc() {
        // Creates a new template on each call over the context's DataSource; the template holds no
        // state of its own.
        return new NamedParameterJdbcTemplate(bean(javax.sql.DataSource.class));
    }

    /**
     * Empties the given tables of yunying.
     */
    protected static void clear(String... tables) {
        for (String table : tables) {
            // The parameter map is empty because the delete has no placeholders.
            jdbc().update("delete from yunying." + table, Collections.<String, Object>emptyMap());
        }
    }

    /**
     * Empties a table of yunying and inserts rows into the given columns, the values of each row after the other's.
     */
    protected static void load(String table, String columns, Object... values) {
        clear(table);
        // width is the number of comma-separated columns: columns id,name with values 1, a, 2, b
        // give two inserts of two values each. If the last row is short of values,
        // Arrays.copyOfRange pads it with nulls.
        int width = columns.split(",").length;
        for (int i = 0; i < values.length; i += width) {
            jdbc().getJdbcOperations().update("insert into yunying." + table + " (" + columns + ") values ("
                    + String.join(",", Collections.nCopies(width, "?")) + ")", Arrays.copyOfRange(values, i, i + width));
        }
    }

    /**
     * The given property of each row, in order.
     */
    protected static List<Object> values(List<?> rows, String property) {
        List<Object> values = new ArrayList<>();
        for (Object row : rows) {
            // BeanWrapperImpl reads through the getter, so the property id means getId().
            values.add(new BeanWrapperImpl(row).getPropertyValue(property));
        }
        return values;
    }

    protected static List<Object> ids(List<?> rows) {
        return values(rows, "id");
    }

    protected static PageDto page(int pageNum, int pageSize) {
        PageDto page = new PageDto();
        page.setPageNum(pageNum);
        page.setPageSize(pageSize);
        return page;
    }

    /**
     * Always page 1. Tests pass the last id they have seen as lastId and expect only the rows
     * after it.
     */
    protected static PageInfo pageInfo(Long lastId, int pageSize) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.setLastId(lastId);
        pageInfo.setPageDto(page(1, pageSize));
        return pageInfo;
    }
}
