// Stand-in for xUtils 2 (com.lidroid.xutils.DbUtils), which is not served: stores entity objects in
// an SQLite database of the app, one table per class (fields = columns), and queries them through
// Selector/WhereBuilder with bound parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

    private final SQLiteDatabase database;
    private final Set<String> checkedTables = new HashSet<String>();
    private boolean debug = false;

    private DbUtils(Context context, String dbName) {
        database = context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        DbUtils dao = INSTANCES.get(dbName);
        if (dao == null || !dao.database.isOpen()) {
            dao = new DbUtils(context, dbName);
            INSTANCES.put(dbName, dao);
        }
        int oldVersion = dao.database.getVersion();
        if (oldVersion != dbVersion) {
            if (oldVersion != 0) {
                if (listener != null) {
                    listener.onUpgrade(dao, oldVersion, dbVersion);
                } else {
                    dao.dropDb();
                }
            }
            dao.database.setVersion(dbVersion);
        }
        return dao;
    }

    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    // ---------------------------------------------------------------- write

    public void save(Object entity) throws DbException {
        EntityTable table = EntityTable.get(entity.getClass());
        createTableIfNotExist(table);
        ContentValues values = table.values(entity, null, false);
        try {
            long rowId = database.insertOrThrow(quote(table.name), null, values);
            // Unlike xUtils 2, whose save leaves the entity as it was and leaves writing back the
            // new row id to saveBindingId, this stub puts the row id into an int or long id field
            // that was null or 0.
            table.setAutoId(entity, rowId);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** Updates the row with the entity's id (all columns, or only the given ones). */
    public void update(Object entity, String... updateColumnNames) throws DbException {
        EntityTable table = EntityTable.get(entity.getClass());
        if (table.idField == null) throw new DbException("no id column in " + table.name);
        Object id = table.get(entity, table.idField);
        if (id == null) throw new DbException("id is null: " + entity);
        update(entity, WhereBuilder.b(table.idColumn, "=", id), updateColumnNames);
    }

    /** Updates every row matching whereBuilder with the entity's columns (all, or the given ones). */
    public void update(Object entity, WhereBuilder whereBuilder, String... updateColumnNames) throws DbException {
        EntityTable table = EntityTable.get(entity.getClass());
        if (!tableIsExist(table)) return;
        ContentValues values = table.values(entity, updateColumnNames, true);
        StringBuilder sql = new StringBuilder("UPDATE \"").append(table.name).append("\" SET ");
        List<Object> args = new ArrayList<Object>();
        boolean first = true;
        for (String key : values.keySet()) {
            sql.append(first ? "" : ", ").append('"').append(key).append("\" = ?");
            args.add(values.get(key));
            first = false;
        }
        if (first) return;
        if (whereBuilder != null && whereBuilder.toSql().length() > 0) {
            sql.append(" WHERE ").append(whereBuilder.toSql());
            args.addAll(Arrays.asList(whereBuilder.getArgs()));
        }
        execNonQuery(sql.toString(), args.toArray());
    }

    public void delete(Object entity) throws DbException {
        EntityTable table = EntityTable.get(entity.getClass());
        if (!tableIsExist(table)) return;
        if (table.idField == null) throw new DbException("no id column in " + table.name);
        delete(entity.getClass(), WhereBuilder.b(table.idColumn, "=", table.get(entity, table.idField)));
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        EntityTable table = EntityTable.get(entityType);
        if (!tableIsExist(table)) return;
        String sql = "DELETE FROM \"" + table.name + '"';
        Object[] args = new Object[0];
        if (whereBuilder != null && whereBuilder.toSql().length() > 0) {
            sql += " WHERE " + whereBuilder.toSql();
            args = whereBuilder.getArgs();
        }
        execNonQuery(sql, args);
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    public void dropDb() {
        Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name <> ?",
                new String[]{"table", "sqlite_sequence"});
        List<String> names = new ArrayList<String>();
        try {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        } finally {
            cursor.close();
        }
        for (String name : names) {
            if (name.startsWith("android_")) continue;
            database.execSQL("DROP TABLE IF EXISTS \"" + name + '"');
        }
        checkedTables.clear();
    }

    // ---------------------------------------------------------------- read

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = findAll(selector.limit(1));
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        EntityTable table = EntityTable.get(selector.getEntityType());
        if (!tableIsExist(table)) return null;
        Object[] args = selector.getArgs();
        String[] stringArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) stringArgs[i] = String.valueOf(args[i]);
        String sql = selector.toSql(table.name);
        if (debug) Log.d("DbUtils", sql + " " + Arrays.toString(stringArgs));
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, stringArgs);
            while (cursor.moveToNext()) result.add((T) table.read(cursor));
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    // ---------------------------------------------------------------- tables

    private boolean tableIsExist(EntityTable table) {
        if (checkedTables.contains(table.name)) return true;
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new String[]{"table", table.name});
        try {
            boolean exists = cursor.moveToFirst() && cursor.getInt(0) > 0;
            if (exists) checkedTables.add(table.name);
            return exists;
        } finally {
            cursor.close();
        }
    }

    private void createTableIfNotExist(EntityTable table) throws DbException {
        if (tableIsExist(table)) return;
        execNonQuery(table.createSql(), new Object[0]);
        checkedTables.add(table.name);
    }

    private void execNonQuery(String sql, Object[] args) throws DbException {
        if (debug) Log.d("DbUtils", sql + " " + Arrays.toString(args));
        try {
            database.execSQL(sql, args);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    /** Maps one entity class to its table: the id field and the other stored fields. */
    private static final class EntityTable {
        private static final Map<Class<?>, EntityTable> CACHE = new HashMap<Class<?>, EntityTable>();

        final Class<?> type;
        final String name;
        Field idField;
        String idColumn;
        boolean autoIncrement;
        final Map<String, Field> columns = new LinkedHashMap<String, Field>();

        static synchronized EntityTable get(Class<?> type) {
            EntityTable table = CACHE.get(type);
            if (table == null) {
                table = new EntityTable(type);
                CACHE.put(type, table);
            }
            return table;
        }

        private EntityTable(Class<?> type) {
            this.type = type;
            Table annotation = type.getAnnotation(Table.class);
            name = annotation != null && annotation.name().length() > 0 ? annotation.name() : type.getName().replace('.', '_');
            Field byName = null;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || sqlType(field.getType()) == null) continue;
                    if (columns.containsKey(field.getName())) continue;
                    field.setAccessible(true);
                    Id id = field.getAnnotation(Id.class);
                    if (id != null && idField == null) {
                        idField = field;
                        idColumn = id.column().length() > 0 ? id.column() : field.getName();
                        continue;
                    }
                    if (byName == null && (field.getName().equals("id") || field.getName().equals("_id"))) {
                        byName = field;
                    }
                    columns.put(field.getName(), field);
                }
            }
            if (idField == null && byName != null) {
                idField = byName;
                idColumn = byName.getName();
                columns.remove(byName.getName());
            }
            if (idField != null) {
                Class<?> t = idField.getType();
                autoIncrement = t == int.class || t == Integer.class || t == long.class || t == Long.class;
            }
        }

        static String sqlType(Class<?> t) {
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                    || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                    || t == Boolean.class || t == Date.class || t == java.sql.Date.class) return "INTEGER";
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
            if (t == String.class || t == char.class || t == Character.class) return "TEXT";
            if (t == byte[].class) return "BLOB";
            return null;
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
            boolean first = true;
            if (idField != null) {
                sql.append('"').append(idColumn).append('"').append(autoIncrement ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " TEXT PRIMARY KEY");
                first = false;
            }
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                sql.append(first ? "" : ", ").append('"').append(e.getKey()).append("\" ").append(sqlType(e.getValue().getType()));
                first = false;
            }
            return sql.append(')').toString();
        }

        Object get(Object entity, Field field) throws DbException {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        ContentValues values(Object entity, String[] only, boolean forUpdate) throws DbException {
            ContentValues values = new ContentValues();
            Set<String> wanted = only == null || only.length == 0 ? null : new HashSet<String>(Arrays.asList(only));
            if (idField != null && !forUpdate) {
                Object id = get(entity, idField);
                boolean unset = id == null || (autoIncrement && ((Number) id).longValue() == 0);
                if (!unset) put(values, idColumn, id);
            }
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                if (wanted != null && !wanted.contains(e.getKey())) continue;
                put(values, e.getKey(), get(entity, e.getValue()));
            }
            return values;
        }

        private static void put(ContentValues values, String key, Object v) {
            if (v == null) values.putNull(key);
            else if (v instanceof Boolean) values.put(key, ((Boolean) v) ? 1 : 0);
            else if (v instanceof Date) values.put(key, ((Date) v).getTime());
            else if (v instanceof Integer) values.put(key, (Integer) v);
            else if (v instanceof Long) values.put(key, (Long) v);
            else if (v instanceof Short) values.put(key, (Short) v);
            else if (v instanceof Byte) values.put(key, (Byte) v);
            else if (v instanceof Float) values.put(key, (Float) v);
            else if (v instanceof Double) values.put(key, (Double) v);
            else if (v instanceof byte[]) values.put(key, (byte[]) v);
            else values.put(key, v.toString());
        }

        void setAutoId(Object entity, long rowId) throws DbException {
            if (!autoIncrement || rowId < 0) return;
            try {
                Object id = idField.get(entity);
                if (id != null && ((Number) id).longValue() != 0) return;
                Class<?> t = idField.getType();
                if (t == int.class || t == Integer.class) idField.set(entity, (int) rowId);
                else idField.set(entity, rowId);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        Object read(Cursor cursor) throws DbException {
            try {
                java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object entity = constructor.newInstance();
                if (idField != null) readField(cursor, entity, idColumn, idField);
                for (Map.Entry<String, Field> e : columns.entrySet()) readField(cursor, entity, e.getKey(), e.getValue());
                return entity;
            } catch (Exception e) {
                throw new DbException(e);
            }
        }

        private static void readField(Cursor c, Object entity, String column, Field f) throws IllegalAccessException {
            int i = c.getColumnIndex(column);
            if (i < 0) return;
            Class<?> t = f.getType();
            if (c.isNull(i)) {
                if (!t.isPrimitive()) f.set(entity, null);
                return;
            }
            if (t == int.class || t == Integer.class) f.set(entity, c.getInt(i));
            else if (t == long.class || t == Long.class) f.set(entity, c.getLong(i));
            else if (t == short.class || t == Short.class) f.set(entity, c.getShort(i));
            else if (t == byte.class || t == Byte.class) f.set(entity, (byte) c.getInt(i));
            else if (t == boolean.class || t == Boolean.class) f.set(entity, c.getInt(i) == 1);
            else if (t == float.class || t == Float.class) f.set(entity, c.getFloat(i));
            else if (t == double.class || t == Double.class) f.set(entity, c.getDouble(i));
            else if (t == Date.class) f.set(entity, new Date(c.getLong(i)));
            else if (t == java.sql.Date.class) f.set(entity, new java.sql.Date(c.getLong(i)));
            else if (t == char.class || t == Character.class) {
                String s = c.getString(i);
                if (s != null && s.length() > 0) f.set(entity, s.charAt(0));
            } else if (t == byte[].class) f.set(entity, c.getBlob(i));
            else f.set(entity, c.getString(i));
        }
    }
}
