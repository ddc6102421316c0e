/*
 * Builds the WHERE clause and its arguments for FastDatabase. where() and args() walk the same
 * list in the same order, so each ? lines up with its value.
 */
package com.melrono.db;

import java.util.ArrayList;
import java.util.List;

/**
 * 用AND连接的多个条件，值作为参数传给SQL
 */
public class And {
    private final List<Condition> conditions = new ArrayList<>();

    public static And condition(Condition condition) {
        return new And().and(condition);
    }

    public And and(Condition condition) {
        conditions.add(condition);
        return this;
    }

    String where() {
        StringBuilder sb = new StringBuilder();
        for (Condition c : conditions)
            sb.append(sb.length() == 0 ? "" : " AND ").append(c.column).append(" = ?");
        return sb.toString();
    }

    String[] args() {
        String[] args = new String[conditions.size()];
        for (int i = 0; i < args.length; i++)
            args[i] = String.valueOf(conditions.get(i).value);
        return args;
    }
}
