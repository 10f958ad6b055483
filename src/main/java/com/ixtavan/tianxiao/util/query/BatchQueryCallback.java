/*
 * Callback for BatchQueryTemplate: it receives one chunk of at most 500 keys and returns that
 * chunk's result.
 */
package com.ixtavan.tianxiao.util.query;

import java.util.Collection;

/**
 * Runs one query for one chunk of keys.
 */
public interface BatchQueryCallback<K, R> {

    R doQuery(Collection<K> querySet);
}
