// Stand-in for LiteOrm TableManager: maps an entity class to a table (class simple name, one column per
// non-static non-transient field, inherited ones included) and creates or widens that table.
package com.litesuits.orm.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TableManager {
    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, Entity> ENTITIES = new ConcurrentHashMap<>();
    private final Set<String> checked = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    public void checkOrCreateTable(SQLiteDatabase db, Class<?> claxx) {
        Entity entity = entity(claxx);
        if (!checked.contains(entity.name)) {
            synchronized (this) {
                if (!checked.contains(entity.name)) {
                    createOrAlter(db, entity);
                    checked.add(entity.name);
                }
            }
        }
    }

    private static void createOrAlter(SQLiteDatabase db, Entity entity) {
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + entity.name + "\")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(1).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(entity.name).append("\" (");
            String sep = "";
            for (Field f : entity.columns.values()) {
                sql.append(sep).append('"').append(f.getName()).append("\" ").append(sqlType(f.getType()));
                if (f == entity.key) {
                    sql.append(entity.autoKey ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
                sep = ", ";
            }
            db.execSQL(sql.append(')').toString());
        } else {
            for (Field f : entity.columns.values()) {
                if (!existing.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE \"" + entity.name + "\" ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
                }
            }
        }
    }

    /** Forgets what was checked, after a table or the database is dropped. */
    public void forget(String tableName) {
        if (tableName == null) {
            checked.clear();
        } else {
            checked.remove(tableName);
        }
    }

    public static String tableName(Class<?> claxx) {
        return entity(claxx).name;
    }

    public static Entity entity(Class<?> claxx) {
        Entity entity = ENTITIES.get(claxx);
        if (entity == null) {
            entity = new Entity(claxx);
            ENTITIES.put(claxx, entity);
        }
        return entity;
    }

    private static boolean isInteger(Class<?> t) {
        return t == long.class || t == Long.class || t == int.class || t == Integer.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class
                || t == Date.class;
    }

    private static boolean isSimple(Class<?> t) {
        return isInteger(t) || t == float.class || t == Float.class || t == double.class || t == Double.class
                || t == char.class || t == Character.class || t == String.class || t == CharSequence.class
                || t == byte[].class || t.isEnum();
    }

    private static String sqlType(Class<?> t) {
        if (isInteger(t)) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return t == byte[].class ? "BLOB" : "TEXT";
    }

    /** A value as it is stored: Long, Double, String or byte[] for simple types, JSON text otherwise. */
    public static Object toColumn(Field f, Object v) {
        if (v == null) {
            return null;
        }
        if (f != null && !isSimple(f.getType())) {
            return GSON.toJson(v, f.getGenericType());
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 1L : 0L;
        }
        if (v instanceof Float || v instanceof Double) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof Enum) {
            return ((Enum<?>) v).name();
        }
        if (v instanceof Date) {
            return ((Date) v).getTime();
        }
        return v instanceof byte[] ? v : v.toString();
    }

    private static Object fromColumn(Cursor c, int i, Field f) {
        if (c.isNull(i)) {
            return null;
        }
        Class<?> t = f.getType();
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == byte[].class) return c.getBlob(i);
        String s = c.getString(i);
        if (t == char.class || t == Character.class) return s.isEmpty() ? null : s.charAt(0);
        if (t == String.class || t == CharSequence.class) return s;
        if (t.isEnum()) {
            for (Object constant : t.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(s)) {
                    return constant;
                }
            }
            return null;
        }
        return GSON.fromJson(s, f.getGenericType());
    }

    /** The table of one entity class. The key is the @PrimaryKey field, else a field named id or _id. */
    public static final class Entity {
        public final Class<?> type;
        public final String name;
        public final Map<String, Field> columns = new LinkedHashMap<>();
        public Field key;
        /** A numeric key that the database assigns when the entity's key is 0. */
        public boolean autoKey;

        Entity(Class<?> type) {
            this.type = type;
            // Ignores @Table, which LiteOrm uses for the table name, so two entity classes with
            // one simple name share a table here.
            this.name = type.getSimpleName();
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            Field byName = null;
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    // LiteOrm's @Ignore and @Column are not read here, so each field kept is a
                    // column named after the field.
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    columns.put(f.getName(), f);
                    PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                    if (pk != null) {
                        key = f;
                        autoKey = pk.value() == AssignType.AUTO_INCREMENT;
                    } else if (f.getName().equals("id") || f.getName().equals("_id")) {
                        byName = f;
                    }
                }
            }
            // LiteOrm refuses an entity with no @PrimaryKey, while here a field named id or _id
            // becomes the key and the database assigns it.
            if (key == null && byName != null) {
                key = byName;
                autoKey = true;
            }
            if (key != null) {
                key = columns.get(key.getName());
                Class<?> t = key.getType();
                autoKey = autoKey && (t == long.class || t == Long.class || t == int.class || t == Integer.class);
            }
        }

        public String keyColumn() {
            return key == null ? "rowid" : key.getName();
        }

        public Object get(Field f, Object entity) {
            try {
                return f.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        public Object keyValue(Object entity) {
            return key == null ? null : toColumn(key, get(key, entity));
        }

        /** True when the key is left to the database (auto key that is 0 or null). */
        public boolean assignsKey(Object entity) {
            if (!autoKey) {
                return false;
            }
            Object v = get(key, entity);
            return v == null || ((Number) v).longValue() == 0;
        }

        public void setKey(Object entity, long id) {
            Class<?> t = key.getType();
            try {
                key.set(entity, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        public Object read(Cursor cursor) {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object entity = constructor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field f = columns.get(cursor.getColumnName(i));
                    if (f != null) {
                        Object v = fromColumn(cursor, i, f);
                        if (v != null || !f.getType().isPrimitive()) {
                            f.set(entity, v);
                        }
                    }
                }
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot read " + name, e);
            }
        }
    }
}
