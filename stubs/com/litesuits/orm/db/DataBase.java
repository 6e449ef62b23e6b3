// Stand-in for LiteOrm's DataBase interface: the operations lykit's LiteOrmDatabase delegates.
package com.litesuits.orm.db;

import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLStatement;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.litesuits.orm.db.model.RelationKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface DataBase {

    SQLiteDatabase openOrCreateDatabase();

    SQLiteDatabase openOrCreateDatabase(String path, SQLiteDatabase.CursorFactory factory);

    long save(Object entity);

    <T> int save(Collection<T> collection);

    long insert(Object entity);

    long insert(Object entity, ConflictAlgorithm conflictAlgorithm);

    <T> int insert(Collection<T> collection);

    <T> int insert(Collection<T> collection, ConflictAlgorithm conflictAlgorithm);

    int update(Object entity);

    int update(Object entity, ConflictAlgorithm conflictAlgorithm);

    int update(Object entity, ColumnsValue cvs, ConflictAlgorithm conflictAlgorithm);

    <T> int update(Collection<T> collection);

    <T> int update(Collection<T> collection, ConflictAlgorithm conflictAlgorithm);

    <T> int update(Collection<T> collection, ColumnsValue cvs, ConflictAlgorithm conflictAlgorithm);

    int update(WhereBuilder builder, ColumnsValue cvs, ConflictAlgorithm conflictAlgorithm);

    int delete(Object entity);

    <T> int delete(Class<T> claxx);

    <T> int deleteAll(Class<T> claxx);

    <T> int delete(Class<T> claxx, long start, long end, String orderAscColumn);

    <T> int delete(Collection<T> collection);

    <T> int delete(Class<T> claxx, WhereBuilder where);

    int delete(WhereBuilder where);

    <T> ArrayList<T> query(Class<T> claxx);

    <T> ArrayList<T> query(QueryBuilder<T> qb);

    <T> T queryById(long id, Class<T> clazz);

    <T> T queryById(String id, Class<T> clazz);

    <T> long queryCount(Class<T> claxx);

    long queryCount(QueryBuilder qb);

    SQLStatement createSQLStatement(String sql, Object[] bindArgs);

    boolean execute(SQLiteDatabase db, SQLStatement statement);

    boolean dropTable(Object entity);

    boolean dropTable(Class<?> claxx);

    boolean dropTable(String tableName);

    ArrayList<RelationKey> queryRelation(Class class1, Class class2, List<String> key1List);

    <E, T> boolean mapping(Collection<E> col1, Collection<T> col2);

    SQLiteDatabase getReadableDatabase();

    SQLiteDatabase getWritableDatabase();

    TableManager getTableManager();

    SQLiteHelper getSQLiteHelper();

    DataBaseConfig getDataBaseConfig();

    boolean deleteDatabase();

    boolean deleteDatabase(File file);

    void close();
}
