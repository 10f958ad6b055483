/*
 * Indexes a collection into a map keyed by a Guava Function applied to each element.
 */
package com.ixtavan.tianxiao.util.collection;

import com.google.common.base.Function;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CollectorUtil {

    /**
     * Keys each element by the function's value; a repeated key keeps the last element.
     */
    public static <K, V> Map<K, V> collectMap(Collection<V> values, Function<V, K> keyFunction) {
        // A HashMap keeps no iteration order and accepts a null key; an empty collection gives an
        // empty map.
        Map<K, V> map = new HashMap<>();
        for (V value : values) {
            map.put(keyFunction.apply(value), value);
        }
        return map;
    }
}
