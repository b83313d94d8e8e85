// Stand-in for xUtils 2 (com.lidroid.xutils.db.sqlite.Selector), which is not served: a SELECT on an
// entity's table with a parameterised WHERE clause and a limit, run by DbUtils.
package com.lidroid.xutils.db.sqlite;

public class Selector {

    private final Class<?> entityType;
    private WhereBuilder whereBuilder;
    private int limit = 0;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public Selector where(String columnName, String op, Object value) {
        whereBuilder = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        if (whereBuilder == null) return where(columnName, op, value);
        whereBuilder.and(columnName, op, value);
        return this;
    }

    /** Adds a term joined with AND (or starts the clause). */
    public Selector expr(String columnName, String op, Object value) {
        return and(columnName, op, value);
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    /** The SELECT statement for the given table, with '?' for each value of getArgs(). */
    public String toSql(String tableName) {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(tableName).append('"');
        if (whereBuilder != null && whereBuilder.toSql().length() > 0) {
            sql.append(" WHERE ").append(whereBuilder.toSql());
        }
        if (limit > 0) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }

    public Object[] getArgs() {
        return whereBuilder == null ? new Object[0] : whereBuilder.getArgs();
    }
}
