// Stand-in for xUtils 2 (com.lidroid.xutils.db.sqlite.WhereBuilder), which is not served: builds a
// WHERE clause from (column, operator, value) terms; values are kept apart and bound as parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class WhereBuilder {

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<Object>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().append(null, columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append(sql.length() == 0 ? null : "AND", columnName, op, value);
    }

    private WhereBuilder append(String conj, String columnName, String op, Object value) {
        String operator = op.trim().toUpperCase();
        // BETWEEN and NOT BETWEEN, which xUtils 2 accepts, are missing from this list, so they
        // throw IllegalArgumentException in this stub.
        if (!operator.matches("=|==|!=|<>|<|<=|>|>=|LIKE|NOT LIKE|IN|NOT IN|IS|IS NOT")) {
            throw new IllegalArgumentException("unsupported operator: " + op);
        }
        if (conj != null) sql.append(' ').append(conj).append(' ');
        sql.append('"').append(columnName.replace("\"", "")).append("\" ");
        if (value == null) {
            sql.append(operator.equals("=") || operator.equals("==") || operator.equals("IS") ? "IS NULL" : "IS NOT NULL");
        } else if (operator.endsWith("IN")) {
            sql.append(operator).append(" (");
            Iterable<?> items = value instanceof Collection ? (Collection<?>) value : java.util.Arrays.asList((Object[]) value);
            boolean first = true;
            for (Object item : items) {
                sql.append(first ? "?" : ",?");
                args.add(toArg(item));
                first = false;
            }
            sql.append(')');
        } else {
            sql.append(operator).append(" ?");
            args.add(toArg(value));
        }
        return this;
    }

    static Object toArg(Object value) {
        if (value instanceof Boolean) return ((Boolean) value) ? 1 : 0;
        if (value instanceof Date) return ((Date) value).getTime();
        return value;
    }

    /** The clause, with one '?' per value. */
    public String toSql() {
        return sql.toString();
    }

    /** The values for the clause's '?' in order. */
    public Object[] getArgs() {
        return args.toArray();
    }

    /**
     * Unlike xUtils 2, whose clause text carries its values written in, this gives the clause with
     * '?' placeholders, so the text has to be run together with getArgs().
     */
    @Override
    public String toString() {
        return toSql();
    }
}
