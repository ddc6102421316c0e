/*
 * Runtime field annotation read by FastDatabase; autoincrement only adds AUTOINCREMENT when
 * keyPrimary is also set, and the key field is where saveOrUpdate writes the row id back.
 */
package com.melrono.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * FastDatabase实体的字段注解：主键、自增
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Database {
    boolean autoincrement() default false;

    boolean keyPrimary() default false;
}
