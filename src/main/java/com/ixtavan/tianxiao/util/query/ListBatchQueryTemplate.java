/*
 * Merges chunk results by concatenation in chunk order, so the merged list follows the order of
 * the keys' chunks.
 */
package com.ixtavan.tianxiao.util.query;

import java.util.ArrayList;
import java.util.List;

public class ListBatchQueryTemplate<K, E> extends BatchQueryTemplate<K, List<E>> {

    @Override
    protected List<E> merge(List<List<E>> results) {
        List<E> merged = new ArrayList<>();
        for (List<E> result : results) {
            merged.addAll(result);
        }
        return merged;
    }
}
