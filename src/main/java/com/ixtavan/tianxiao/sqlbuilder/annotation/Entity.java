/*
 * Marks a class as a mapped entity. It is kept at runtime so its name can be read by reflection.
 */
package com.ixtavan.tianxiao.sqlbuilder.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Entity {
    /** The table name, used when {@link Table} gives none. */
    String name() default "";
}
