/*
 * Runtime method annotation read by FastActivity.onCreate; each listed view id gets a click
 * listener that calls the annotated method with no arguments.
 */
package com.melrono.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * FastActivity中的方法注解：把方法设为这些id控件的点击事件
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Bind {
    int[] value();
}
