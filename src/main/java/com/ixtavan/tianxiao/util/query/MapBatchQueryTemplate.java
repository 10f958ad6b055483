/*
 * Merges per-chunk maps into one HashMap; a key that appears in several chunks keeps the later
 * chunk's value, since putAll overwrites.
 */
package com.ixtavan.tianxiao.util.query;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapBatchQueryTemplate<K, V> extends BatchQueryTemplate<K, Map<K, V>> {

    @Override
    protected Map<K, V> merge(List<Map<K, V>> results) {
        Map<K, V> merged = new HashMap<>();
        for (Map<K, V> result : results) {
            merged.putAll(result);
        }
        return merged;
    }
}
