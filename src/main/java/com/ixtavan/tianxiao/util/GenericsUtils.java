/*
 * Null-safe emptiness checks: each returns true only for a non-null collection or string that has
 * at least one element or character.
 */
package com.ixtavan.tianxiao.util;

import java.util.Collection;

public class GenericsUtils {

    public static boolean notNullAndEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean notNullAndEmpty(String str) {
        return str != null && !str.isEmpty();
    }
}
