/*
 * Holds one LiteOrm cascade instance behind a double-checked singleton and forwards each DataBase
 * method to it. Before init, every forwarding method returns a fixed default instead of throwing:
 * 0 for counts and row ids, false for booleans, null for objects and lists. init must run first,
 * and it reports success only when a readable database opens. On success it hands that database
 * and the table manager to DatabaseCallback.onCreate. upgrade later passes the same pair to
 * onUpgrade.
 */
package com.veltenor.lykit.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.LiteOrm;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LiteOrmDatabase implements DataBase {
	private static final Object lock = new Object();

	private static LiteOrmDatabase instance;
	/**
	 * Null until init runs, and each method below checks it before delegating.
	 */
	private LiteOrm liteOrm;
	/**
	 * Stored only by an init whose database opened, and read by upgrade.
	 */
	private DatabaseCallback callback;

	/**
	 * 单例接口。
	 */
	public static LiteOrmDatabase getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new LiteOrmDatabase();
				}
			}
		}
		return instance;
	}

	/**
	 * 初始化数据库
	 */
	public boolean init(Context context, String dbName, boolean debugged, DatabaseCallback callback) {
		boolean result = true;

		// Re-init closes the previous connection before a new instance is opened for dbName.
		if (liteOrm != null) {
			closeDatabase();
			liteOrm = null;
		}
		liteOrm = LiteOrm.newCascadeInstance(context, dbName);
		liteOrm.setDebugged(debugged);
		// A null readable database counts as failure, so the callback is neither stored nor
		// called, and any callback from an earlier init stays in place.
		if (liteOrm == null || liteOrm.getReadableDatabase() == null) {
			result = false;
		} else {
			this.callback = callback;
			if (this.callback != null) {
				// onCreate runs on every successful init, not only when the database file is first
				// created, so table setup inside it must tolerate tables that already exist.
				this.callback.onCreate(liteOrm.getReadableDatabase(), liteOrm.getTableManager());
			}
		}
		return result;
	}

	/**
	 * 升级数据库
	 */
	public boolean upgrade() {
		// Does nothing until init has stored a callback, yet it returns true in every case.
		if (callback != null && liteOrm != null) {
			callback.onUpgrade(liteOrm.getReadableDatabase(), liteOrm.getTableManager());
		}
		return true;
	}

	/**
	 * 释放数据库
	 */
	public void closeDatabase() {
		// The reference is kept after closing, so the null checks elsewhere still pass and calls
		// still go to the closed instance.
		if (liteOrm != null) {
			liteOrm.close();
		}
	}

	@Override
	public void close() {
		// Has the same effect as closeDatabase.
		if (liteOrm != null) {
			liteOrm.close();
		}
	}

	@Override
	public SQLStatement createSQLStatement(String sql, Object[] bindArgs) {
		return liteOrm == null ? null : liteOrm.createSQLStatement(sql, bindArgs);
	}

	@Override
	public int delete(WhereBuilder whereBuilder) {
		// A return of 0 before init looks the same as a delete that matched no rows.
		return liteOrm == null ? 0 : liteOrm.delete(whereBuilder);
	}

	@Override
	public <T> int delete(Class<T> tClass) {
		return liteOrm == null ? 0 : liteOrm.delete(tClass);
	}

	@Override
	public <T> int delete(Class<T> tClass, long start, long end, String orderAscColumn) {
		return liteOrm == null ? 0 : liteOrm.delete(tClass, start, end, orderAscColumn);
	}

	@Override
	public <T> int delete(Class<T> tClass, WhereBuilder whereBuilder) {
		return liteOrm == null ? 0 : liteOrm.delete(tClass, whereBuilder);
	}

	@Override
	public int delete(Object o) {
		return liteOrm == null ? 0 : liteOrm.delete(o);
	}

	@Override
	public <T> int delete(Collection<T> tCollection) {
		return liteOrm == null ? 0 : liteOrm.delete(tCollection);
	}

	@Override
	public <T> int deleteAll(Class<T> tClass) {
		return liteOrm == null ? 0 : liteOrm.deleteAll(tClass);
	}

	@Override
	public boolean deleteDatabase() {
		// False before init, the same result as a failed delete.
		return liteOrm == null ? false : liteOrm.deleteDatabase();
	}

	@Override
	public boolean deleteDatabase(File file) {
		return liteOrm == null ? false : liteOrm.deleteDatabase(file);
	}

	@Override
	public boolean dropTable(Class<?> aClass) {
		return liteOrm == null ? false : liteOrm.dropTable(aClass);
	}

	@Override
	public boolean dropTable(Object o) {
		return liteOrm == null ? false : liteOrm.dropTable(o);
	}

	@Override
	public boolean dropTable(String tableName) {
		return liteOrm == null ? false : liteOrm.dropTable(tableName);
	}

	@Override
	public boolean execute(SQLiteDatabase sqLiteDatabase, SQLStatement statement) {
		return liteOrm == null ? false : liteOrm.execute(sqLiteDatabase, statement);
	}

	@Override
	public DataBaseConfig getDataBaseConfig() {
		return liteOrm == null ? null : liteOrm.getDataBaseConfig();
	}

	@Override
	public SQLiteDatabase getReadableDatabase() {
		return liteOrm == null ? null : liteOrm.getReadableDatabase();
	}

	@Override
	public SQLiteHelper getSQLiteHelper() {
		return liteOrm == null ? null : liteOrm.getSQLiteHelper();
	}

	@Override
	public TableManager getTableManager() {
		return liteOrm == null ? null : liteOrm.getTableManager();
	}

	@Override
	public SQLiteDatabase getWritableDatabase() {
		return liteOrm == null ? null : liteOrm.getWritableDatabase();
	}

	@Override
	public <T> int insert(Collection<T> tCollection) {
		return liteOrm == null ? 0 : liteOrm.insert(tCollection);
	}

	@Override
	public <T> int insert(Collection<T> tCollection, ConflictAlgorithm conflictAlgorithm) {
		return liteOrm == null ? 0 : liteOrm.insert(tCollection, conflictAlgorithm);
	}

	@Override
	public long insert(Object o) {
		// A row id of 0 before init; callers can't tell it from a real id without checking init's
		// result.
		return liteOrm == null ? 0 : liteOrm.insert(o);
	}

	@Override
	public long insert(Object o, ConflictAlgorithm conflictAlgorithm) {
		return liteOrm == null ? 0 : liteOrm.insert(o, conflictAlgorithm);
	}

	@Override
	public <E, T> boolean mapping(Collection<E> eCollection, Collection<T> tCollection) {
		return liteOrm == null ? false : liteOrm.mapping(eCollection, tCollection);
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase() {
		return liteOrm == null ? null : liteOrm.openOrCreateDatabase();
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String path, SQLiteDatabase.CursorFactory cursorFactory) {
		return liteOrm == null ? null : liteOrm.openOrCreateDatabase(path, cursorFactory);
	}

	@Override
	public <T> ArrayList<T> query(QueryBuilder<T> queryBuilder) {
		// Null rather than an empty list before init, so callers must check for null before
		// iterating.
		return liteOrm == null ? null : liteOrm.query(queryBuilder);
	}

	@Override
	public <T> ArrayList<T> query(Class<T> tClass) {
		return liteOrm == null ? null : liteOrm.query(tClass);
	}

	@Override
	public <T> T queryById(long id, Class<T> tClass) {
		return liteOrm == null ? null : liteOrm.queryById(id, tClass);
	}

	@Override
	public <T> T queryById(String id, Class<T> tClass) {
		return liteOrm == null ? null : liteOrm.queryById(id, tClass);
	}

	@Override
	public long queryCount(QueryBuilder queryBuilder) {
		// Both count overloads report 0 before init.
		return liteOrm == null ? 0 : liteOrm.queryCount(queryBuilder);
	}

	@Override
	public <T> long queryCount(Class<T> tClass) {
		return liteOrm == null ? 0 : liteOrm.queryCount(tClass);
	}

	@Override
	public ArrayList<RelationKey> queryRelation(Class class1, Class class2, List<String> key1List) {
		// Uses raw Class types because the DataBase signature does.
		return liteOrm == null ? null : liteOrm.queryRelation(class1, class2, key1List);
	}

	@Override
	public <T> int save(Collection<T> tCollection) {
		return liteOrm == null ? 0 : liteOrm.save(tCollection);
	}

	@Override
	public long save(Object o) {
		// Returns 0 before init, like insert.
		return liteOrm == null ? 0 : liteOrm.save(o);
	}

	@Override
	public int update(WhereBuilder whereBuilder, ColumnsValue columnsValue, ConflictAlgorithm conflictAlgorithm) {
		// All update overloads report 0 affected rows before init.
		return liteOrm == null ? 0 : liteOrm.update(whereBuilder, columnsValue, conflictAlgorithm);
	}

	@Override
	public int update(Object o) {
		return liteOrm == null ? 0 : liteOrm.update(o);
	}

	@Override
	public int update(Object o, ColumnsValue columnsValue, ConflictAlgorithm conflictAlgorithm) {
		return liteOrm == null ? 0 : liteOrm.update(o, columnsValue, conflictAlgorithm);
	}

	@Override
	public int update(Object o, ConflictAlgorithm conflictAlgorithm) {
		return liteOrm == null ? 0 : liteOrm.update(o, conflictAlgorithm);
	}

	@Override
	public <T> int update(Collection<T> tCollection) {
		return liteOrm == null ? 0 : liteOrm.update(tCollection);
	}

	@Override
	public <T> int update(Collection<T> tCollection, ColumnsValue columnsValue, ConflictAlgorithm conflictAlgorithm) {
		return liteOrm == null ? 0 : liteOrm.update(tCollection, columnsValue, conflictAlgorithm);
	}

	@Override
	public <T> int update(Collection<T> tCollection, ConflictAlgorithm conflictAlgorithm) {
		return liteOrm == null ? 0 : liteOrm.update(tCollection, conflictAlgorithm);
	}

	/**
	 * Both hooks get the readable database from the current LiteOrm instance together with its
	 * table manager.
	 */
	public interface DatabaseCallback {
		/**
		 * 创建数据库时调用该方法。
		 * 可以在该方法内创建数据库表或者预置操作数据库。
		 */
		void onCreate(SQLiteDatabase database, TableManager tableManager);

		/**
		 * 升级数据库时调用该方法。
		 * 可以在该方法内更新数据库表和数据初始化。
		 */
		void onUpgrade(SQLiteDatabase database, TableManager tableManager);
	}
}
