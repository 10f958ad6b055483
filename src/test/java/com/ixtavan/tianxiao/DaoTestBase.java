package com.ixtavan.tianxiao;

import com.ixtavan.tianxiao.example.Example;

import java.io.IOException;
import java.util.Collections;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * The DAO tests' host: one Spring context, built as Example builds it, for the whole run.
 */
public abstract class DaoTestBase {
    private static AnnotationConfigApplicationContext context;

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
        return new NamedParameterJdbcTemplate(bean(javax.sql.DataSource.class));
    }

    /**
     * Empties the given tables of yunying.
     */
    protected static void clear(String... tables) {
        for (String table : tables) {
            jdbc().update("delete from yunying." + table, Collections.<String, Object>emptyMap());
        }
    }
}
