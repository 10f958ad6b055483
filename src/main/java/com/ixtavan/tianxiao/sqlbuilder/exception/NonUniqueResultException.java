/*
 * Unchecked, so callers need not declare it; the message carries the SQL that returned several
 * rows.
 */
package com.ixtavan.tianxiao.sqlbuilder.exception;

/**
 * Thrown where one row was expected and a query returned more.
 */
public class NonUniqueResultException extends RuntimeException {

    public NonUniqueResultException(String sql) {
        super("more than one row for: " + sql);
    }
}
