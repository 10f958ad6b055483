/*
 * Subclasses decide only how partial results merge. batchQuery runs the chunks one after another
 * in the keys' iteration order and hands the results to merge in that same order.
 */
package com.ixtavan.tianxiao.util.query;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Splits a large key collection into chunks, runs the callback on each chunk and merges the results,
 * so that no single IN list grows too long.
 */
public abstract class BatchQueryTemplate<K, R> {
    private static final int BATCH_SIZE = 500;

    public R batchQuery(Collection<K> keys, BatchQueryCallback<K, R> callback) {
        List<R> results = new ArrayList<>();
        // 1201 keys give chunks of 500, 500 and 201. No keys means the callback is never called
        // and merge gets an empty list.
        for (List<K> querySet : Iterables.partition(keys, BATCH_SIZE)) {
            results.add(callback.doQuery(querySet));
        }
        return merge(results);
    }

    protected abstract R merge(List<R> results);
}
