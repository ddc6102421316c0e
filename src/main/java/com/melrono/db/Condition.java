/*
 * Immutable column and value pair, created only through equal; And reads its package-private
 * fields to build the clause.
 */
package com.melrono.db;

/**
 * 查询条件：列 = 值
 */
public class Condition {
    final String column;
    final Object value;

    private Condition(String column, Object value) {
        this.column = column;
        this.value = value;
    }

    public static Condition equal(String column, Object value) {
        return new Condition(column, value);
    }
}
