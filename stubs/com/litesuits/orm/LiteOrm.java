// Stand-in for LiteOrm: a small ORM over Android's SQLite. One table per entity class (see TableManager);
// simple fields are columns, @Mapping and other object, array and list fields are kept as JSON text in the row.
package com.litesuits.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.TableManager;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLStatement;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.litesuits.orm.db.model.RelationKey;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LiteOrm implements DataBase {
    private static final String TAG = "LiteOrm";
    private final DataBaseConfig config;
    private final SQLiteHelper helper;
    private final TableManager tableManager = new TableManager();

    private LiteOrm(DataBaseConfig config) {
        this.config = config;
        this.helper = new SQLiteHelper(config.context, config.dbName);
    }

    /**
     * Nothing cascades here, whereas LiteOrm's cascade instance saves related objects in their own
     * tables, linked through mapping tables.
     */
    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return new LiteOrm(new DataBaseConfig(context, dbName));
    }

    /**
     * Here the flag only makes this class log, at debug level, the SQL it builds.
     */
    public void setDebugged(boolean debugged) {
        config.debugged = debugged;
    }

    private SQLiteDatabase db(Class<?> claxx) {
        SQLiteDatabase db = helper.getWritableDatabase();
        tableManager.checkOrCreateTable(db, claxx);
        return db;
    }

    private SQLStatement statement(String sql, List<Object> args) {
        if (config.debugged) {
            Log.d(TAG, sql + " " + args);
        }
        return new SQLStatement(sql, args.toArray());
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    /** Runs the work for each element in one transaction, with the tables checked before it starts. */
    private <T> int each(Collection<T> collection, ElementOp<T> op) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        for (T entity : collection) {
            db(entity.getClass());
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T entity : collection) {
                count += op.run(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    private interface ElementOp<T> {
        int run(T entity);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String path, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(path, factory);
    }

    @Override
    public long save(Object entity) {
        return insert(entity, ConflictAlgorithm.Replace);
    }

    @Override
    public <T> int save(Collection<T> collection) {
        return insert(collection, ConflictAlgorithm.Replace);
    }

    @Override
    public long insert(Object entity) {
        return insert(entity, ConflictAlgorithm.None);
    }

    @Override
    public long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        if (entity == null) {
            return -1;
        }
        TableManager.Entity table = TableManager.entity(entity.getClass());
        SQLiteDatabase db = db(entity.getClass());
        boolean assignKey = table.assignsKey(entity);
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (Field f : table.columns.values()) {
            if (assignKey && f == table.key) {
                continue;
            }
            names.append(names.length() == 0 ? "" : ", ").append(quote(f.getName()));
            marks.append(marks.length() == 0 ? "?" : ", ?");
            args.add(TableManager.toColumn(f, table.get(f, entity)));
        }
        String sql = "INSERT" + (conflictAlgorithm == null ? "" : conflictAlgorithm.sql) + " INTO " + quote(table.name)
                + (args.isEmpty() ? " DEFAULT VALUES" : " (" + names + ") VALUES (" + marks + ")");
        long rowId = statement(sql, args).execInsert(db);
        if (assignKey && rowId != -1) {
            table.setKey(entity, rowId);
        }
        return rowId;
    }

    @Override
    public <T> int insert(Collection<T> collection) {
        return insert(collection, ConflictAlgorithm.None);
    }

    @Override
    public <T> int insert(Collection<T> collection, final ConflictAlgorithm conflictAlgorithm) {
        return each(collection, new ElementOp<T>() {
            @Override
            public int run(T entity) {
                return insert(entity, conflictAlgorithm) == -1 ? 0 : 1;
            }
        });
    }

    @Override
    public int update(Object entity) {
        return update(entity, null, ConflictAlgorithm.None);
    }

    @Override
    public int update(Object entity, ConflictAlgorithm conflictAlgorithm) {
        return update(entity, null, conflictAlgorithm);
    }

    /** Writes the given columns (all but the key when cvs is null) of the row with the entity's key. */
    @Override
    public int update(Object entity, ColumnsValue cvs, ConflictAlgorithm conflictAlgorithm) {
        if (entity == null) {
            return 0;
        }
        TableManager.Entity table = TableManager.entity(entity.getClass());
        if (table.key == null) {
            return 0;
        }
        List<Object> args = new ArrayList<>();
        StringBuilder set = new StringBuilder();
        if (cvs == null) {
            for (Field f : table.columns.values()) {
                if (f != table.key) {
                    set.append(set.length() == 0 ? "" : ", ").append(quote(f.getName())).append(" = ?");
                    args.add(TableManager.toColumn(f, table.get(f, entity)));
                }
            }
        } else {
            for (int i = 0; i < cvs.columns.length; i++) {
                Field f = table.columns.get(cvs.columns[i]);
                set.append(set.length() == 0 ? "" : ", ").append(quote(cvs.columns[i])).append(" = ?");
                args.add(TableManager.toColumn(f, cvs.values != null ? cvs.values[i] : f == null ? null : table.get(f, entity)));
            }
        }
        if (args.isEmpty()) {
            return 0;
        }
        args.add(table.keyValue(entity));
        String sql = "UPDATE" + (conflictAlgorithm == null ? "" : conflictAlgorithm.sql) + " " + quote(table.name)
                + " SET " + set + " WHERE " + quote(table.keyColumn()) + " = ?";
        return statement(sql, args).execUpdateDelete(db(entity.getClass()));
    }

    @Override
    public <T> int update(Collection<T> collection) {
        return update(collection, null, ConflictAlgorithm.None);
    }

    @Override
    public <T> int update(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        return update(collection, null, conflictAlgorithm);
    }

    @Override
    public <T> int update(Collection<T> collection, final ColumnsValue cvs, final ConflictAlgorithm conflictAlgorithm) {
        return each(collection, new ElementOp<T>() {
            @Override
            public int run(T entity) {
                return update(entity, cvs, conflictAlgorithm);
            }
        });
    }

    @Override
    public int update(WhereBuilder builder, ColumnsValue cvs, ConflictAlgorithm conflictAlgorithm) {
        if (builder == null || cvs == null || cvs.columns.length == 0) {
            return 0;
        }
        TableManager.Entity table = TableManager.entity(builder.getTableClass());
        List<Object> args = new ArrayList<>();
        StringBuilder set = new StringBuilder();
        for (int i = 0; i < cvs.columns.length; i++) {
            set.append(i == 0 ? "" : ", ").append(quote(cvs.columns[i])).append(" = ?");
            args.add(TableManager.toColumn(table.columns.get(cvs.columns[i]), cvs.values == null ? null : cvs.values[i]));
        }
        args.addAll(builder.getWhereArgs());
        String sql = "UPDATE" + (conflictAlgorithm == null ? "" : conflictAlgorithm.sql) + " " + quote(table.name)
                + " SET " + set + builder.createWhereString();
        return statement(sql, args).execUpdateDelete(db(table.type));
    }

    @Override
    public int delete(Object entity) {
        if (entity == null) {
            return 0;
        }
        TableManager.Entity table = TableManager.entity(entity.getClass());
        if (table.key == null) {
            return 0;
        }
        List<Object> args = new ArrayList<>();
        args.add(table.keyValue(entity));
        return statement("DELETE FROM " + quote(table.name) + " WHERE " + quote(table.keyColumn()) + " = ?", args)
                .execUpdateDelete(db(table.type));
    }

    @Override
    public <T> int delete(Class<T> claxx) {
        return delete(WhereBuilder.create(claxx));
    }

    @Override
    public <T> int deleteAll(Class<T> claxx) {
        return delete(WhereBuilder.create(claxx));
    }

    /** Deletes the rows from start (inclusive) to end (exclusive) in ascending order of the column. */
    @Override
    public <T> int delete(Class<T> claxx, long start, long end, String orderAscColumn) {
        String table = quote(TableManager.tableName(claxx));
        List<Object> args = new ArrayList<>();
        args.add(start);
        args.add(end - start);
        String sql = "DELETE FROM " + table + " WHERE rowid IN (SELECT rowid FROM " + table
                + (orderAscColumn == null ? "" : " ORDER BY " + quote(orderAscColumn) + " ASC") + " LIMIT ?, ?)";
        return statement(sql, args).execUpdateDelete(db(claxx));
    }

    @Override
    public <T> int delete(Collection<T> collection) {
        return each(collection, new ElementOp<T>() {
            @Override
            public int run(T entity) {
                return delete(entity);
            }
        });
    }

    @Override
    public <T> int delete(Class<T> claxx, WhereBuilder where) {
        List<Object> args = new ArrayList<>(where.getWhereArgs());
        return statement("DELETE FROM " + quote(TableManager.tableName(claxx)) + where.createWhereString(), args)
                .execUpdateDelete(db(claxx));
    }

    @Override
    public int delete(WhereBuilder where) {
        return delete(where.getTableClass(), where);
    }

    private <T> ArrayList<T> query(Class<T> claxx, SQLStatement statement) {
        TableManager.Entity table = TableManager.entity(claxx);
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = statement.query(db(claxx));
        try {
            while (cursor.moveToNext()) {
                list.add(claxx.cast(table.read(cursor)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(QueryBuilder.create(claxx));
    }

    @Override
    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        SQLStatement st = qb.createStatement();
        if (config.debugged) {
            Log.d(TAG, st.sql);
        }
        return query(qb.getQueryClass(), st);
    }

    private <T> T queryByKey(Object id, Class<T> clazz) {
        TableManager.Entity table = TableManager.entity(clazz);
        List<Object> args = new ArrayList<>();
        args.add(id);
        List<T> list = query(clazz, statement("SELECT * FROM " + quote(table.name) + " WHERE "
                + quote(table.keyColumn()) + " = ?", args));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public <T> T queryById(long id, Class<T> clazz) {
        return queryByKey(id, clazz);
    }

    @Override
    public <T> T queryById(String id, Class<T> clazz) {
        return queryByKey(id, clazz);
    }

    @Override
    public <T> long queryCount(Class<T> claxx) {
        return queryCount(QueryBuilder.create(claxx));
    }

    @Override
    public long queryCount(QueryBuilder qb) {
        return qb.createStatementForCount().queryForLong(db(qb.getQueryClass()));
    }

    @Override
    public SQLStatement createSQLStatement(String sql, Object[] bindArgs) {
        return new SQLStatement(sql, bindArgs);
    }

    @Override
    public boolean execute(SQLiteDatabase db, SQLStatement statement) {
        statement.execute(db);
        return true;
    }

    @Override
    public boolean dropTable(Object entity) {
        return dropTable(entity.getClass());
    }

    @Override
    public boolean dropTable(Class<?> claxx) {
        return dropTable(TableManager.tableName(claxx));
    }

    @Override
    public boolean dropTable(String tableName) {
        helper.getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + quote(tableName));
        tableManager.forget(tableName);
        return true;
    }

    /** Mapped objects are kept inside their owner's row, so there are no relation rows to read. */
    @Override
    public ArrayList<RelationKey> queryRelation(Class class1, Class class2, List<String> key1List) {
        return new ArrayList<>();
    }

    /** Mapped objects are read back with their owner, so there is nothing left to map. */
    @Override
    public <E, T> boolean mapping(Collection<E> col1, Collection<T> col2) {
        return false;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public TableManager getTableManager() {
        return tableManager;
    }

    @Override
    public SQLiteHelper getSQLiteHelper() {
        return helper;
    }

    @Override
    public DataBaseConfig getDataBaseConfig() {
        return config;
    }

    @Override
    public boolean deleteDatabase() {
        close();
        tableManager.forget(null);
        return config.context.deleteDatabase(config.dbName);
    }

    @Override
    public boolean deleteDatabase(File file) {
        close();
        tableManager.forget(null);
        return SQLiteDatabase.deleteDatabase(file);
    }

    @Override
    public void close() {
        helper.close();
    }
}
