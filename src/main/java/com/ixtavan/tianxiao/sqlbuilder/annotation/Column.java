/*
 * Marks an entity field as a mapped column. It is kept at runtime so the mapping can read the
 * optional column name by reflection.
 */
package com.ixtavan.tianxiao.sqlbuilder.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** The column name; empty takes the field name in snake_case. */
    String name() default "";
}
