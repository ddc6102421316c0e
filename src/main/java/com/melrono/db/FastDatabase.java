/*
 * Maps entity classes onto SQLite by reflection. The connection and the table cache are static,
 * shared by all instances, and reopened and reset when the application context changes or the
 * database has been closed. Named instances differ only in their own one-shot filter. Each read
 * and write locks on FastDatabase.class. Rows are turned back into objects through the no-argument
 * constructor, and saveOrUpdate uses REPLACE, so a row with the same primary key is overwritten.
 */
package com.melrono.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melrono.BuildConfig;
import com.melrono.annotation.Database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SQLite上的简单对象存储：实体类的public字段即列，每个类一张表(第一次用到时创建)，
 * 带@Database(keyPrimary = true)的字段为主键。
 * 默认实例和按名称取的实例读写同一个库，名称只区分实例(各自的过滤条件)。
 */
public class FastDatabase {
    /**
     * Instances keyed by name; the map is cleared whenever the database is reopened, so instances
     * and filters from before are not handed out again.
     */
    private static final Map<String, FastDatabase> instances = new HashMap<>();
    /**
     * Classes whose CREATE TABLE has already run on the current connection; the set is cleared on
     * reopen, so each table is checked again.
     */
    private static final Set<Class<?>> tables = new HashSet<>();
    private static SQLiteDatabase db;
    private static Context app;
    private And filter;

    public static FastDatabase getDefaultInstance(Context context) {
        return getInstance(context, BuildConfig.DEFAULT_DATA_FILE_NAME);
    }

    public static synchronized FastDatabase getInstance(Context context, String name) {
        Context c = context.getApplicationContext();
        // Reopens when no connection exists yet, when a different application context is passed,
        // or when the previous connection was closed.
        if (db == null || app != c || !db.isOpen()) {
            app = c;
            // The file name does not depend on name, so every instance uses
            // DEFAULT_DATA_FILE_NAME.db.
            db = c.openOrCreateDatabase(BuildConfig.DEFAULT_DATA_FILE_NAME + ".db", Context.MODE_PRIVATE, null);
            instances.clear();
            tables.clear();
        }
        FastDatabase fd = instances.get(name);
        if (fd == null)
            instances.put(name, fd = new FastDatabase());
        return fd;
    }

    /**
     * 过滤条件只用于下一次get/getFirst/delete(Class)
     */
    public FastDatabase setFilter(And and) {
        filter = and;
        return this;
    }

    public <T> List<T> get(Class<T> cls) {
        synchronized (FastDatabase.class) {
            String table = table(cls);
            // The filter is read and cleared under the class lock, so it applies to exactly one
            // query, even one that matches no rows.
            And f = filter;
            filter = null;
            List<T> list = new ArrayList<>();
            // A null selection returns every row, and passing null for the columns selects all of
            // them.
            try (Cursor c = db.query(table, null, f == null ? null : f.where(), f == null ? null : f.args(), null, null, null)) {
                while (c.moveToNext()) {
                    // Needs an accessible no-argument constructor; reflection failures are
                    // rethrown unchecked.
                    T o = cls.newInstance();
                    for (Field field : fields(cls)) {
                        int i = c.getColumnIndex(field.getName());
                        // Columns missing from the table, or holding NULL, leave the field at the
                        // value the constructor gave it.
                        if (i >= 0 && !c.isNull(i))
                            field.set(o, read(c, i, field.getType()));
                    }
                    list.add(o);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return list;
        }
    }

    public <T> T getFirst(Class<T> cls) {
        List<T> list = get(cls);
        // Reads every matching row through get and keeps the first, which also uses up any pending
        // filter.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 主键为0时新增(自增主键写回对象)，否则替换该主键的行
     */
    public void saveOrUpdate(Object o) {
        synchronized (FastDatabase.class) {
            String table = table(o.getClass());
            ContentValues values = new ContentValues();
            Field key = null;
            // A key that is null or numerically 0 is left out of the values, so SQLite assigns it;
            // any other key is written and REPLACE overwrites the row with that key.
            for (Field field : fields(o.getClass())) {
                Object v = value(field, o);
                if (isKey(field)) {
                    key = field;
                    if (v == null || v instanceof Number && ((Number) v).longValue() == 0)
                        continue;
                }
                // Booleans are stored as "1" or "0" to match read()'s getInt != 0, and other
                // values go in as their string form, which SQLite converts by the column affinity.
                if (v == null)
                    values.putNull(field.getName());
                else
                    values.put(field.getName(), v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v));
            }
            // replace returns the row id of the inserted row, or -1 if it failed.
            long id = db.replace(table, null, values);
            try {
                // The row id is written to the key field as an int; with no key field, nothing is
                // written back.
                if (key != null && id != -1)
                    key.set(o, (int) id);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 按主键删除
     */
    public void delete(Object o) {
        synchronized (FastDatabase.class) {
            String table = table(o.getClass());
            // Deletes by each key field's value; a class without a key field deletes nothing.
            for (Field field : fields(o.getClass()))
                if (isKey(field))
                    db.delete(table, field.getName() + " = ?", new String[]{String.valueOf(value(field, o))});
        }
    }

    /**
     * 删除表中所有行(有过滤条件时只删除符合的行)
     */
    public void delete(Class<?> cls) {
        synchronized (FastDatabase.class) {
            String table = table(cls);
            And f = filter;
            filter = null;
            // With no filter, the null where clause deletes every row.
            db.delete(table, f == null ? null : f.where(), f == null ? null : f.args());
        }
    }

    private static String table(Class<?> cls) {
        // Set.add returns false for a class already seen, so CREATE TABLE IF NOT EXISTS runs at
        // most once per class per connection.
        if (tables.add(cls)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(cls.getSimpleName()).append(" (");
            for (Field field : fields(cls)) {
                Class<?> t = field.getType();
                // Only primitive int, long and boolean map to INTEGER and float and double to
                // REAL; everything else, boxed types included, becomes TEXT, so a public Integer
                // field gets a TEXT column.
                sql.append(field.getName()).append(t == int.class || t == long.class || t == boolean.class ? " INTEGER"
                        : t == float.class || t == double.class ? " REAL" : " TEXT");
                Database d = field.getAnnotation(Database.class);
                if (d != null && d.keyPrimary())
                    sql.append(" PRIMARY KEY").append(d.autoincrement() ? " AUTOINCREMENT" : "");
                sql.append(',');
            }
            // Drops the trailing comma, giving for example "CREATE TABLE IF NOT EXISTS User (id
            // INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT)".
            db.execSQL(sql.substring(0, sql.length() - 1) + ")");
        }
        return cls.getSimpleName();
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        // getFields also returns inherited public fields; static ones are skipped, so constants
        // never become columns.
        for (Field field : cls.getFields())
            if (!Modifier.isStatic(field.getModifiers()))
                list.add(field);
        return list;
    }

    private static boolean isKey(Field field) {
        Database d = field.getAnnotation(Database.class);
        return d != null && d.keyPrimary();
    }

    private static Object value(Field field, Object o) {
        try {
            return field.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        // Primitive and boxed types share each branch; any other field type is read as a string.
        if (t == int.class || t == Integer.class)
            return c.getInt(i);
        if (t == long.class || t == Long.class)
            return c.getLong(i);
        if (t == boolean.class || t == Boolean.class)
            return c.getInt(i) != 0;
        if (t == float.class || t == Float.class)
            return c.getFloat(i);
        if (t == double.class || t == Double.class)
            return c.getDouble(i);
        return c.getString(i);
    }
}
