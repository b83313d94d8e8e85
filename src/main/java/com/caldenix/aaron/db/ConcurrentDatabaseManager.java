/*
 * Serialises database access through one SQLiteOpenHelper with a ReentrantReadWriteLock.
 * executeSql, insertWithOnConflict and runSqlExecutor take the exclusive write lock, while
 * executeQuerySql takes the shared read lock, so queries can run together but never alongside a
 * write made through the same manager. The lock belongs to the instance, so callers only get this
 * ordering if they share one manager for a given helper.
 */
package com.caldenix.aaron.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ConcurrentDatabaseManager implements IConcurrentDatabaseManager {
	
	private ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
	private SQLiteOpenHelper sqliteOpenHelper;
	
	public ConcurrentDatabaseManager(SQLiteOpenHelper sqliteOpenHelper) {
		this.sqliteOpenHelper = sqliteOpenHelper;
	}

	@Override
	public void executeSql(String sql) {
		try {
			readWriteLock.writeLock().lock();
			sqliteOpenHelper.getWritableDatabase().execSQL(sql);
		} finally {
			readWriteLock.writeLock().unlock();
		}
	}

	@Override
	public void insertWithOnConflict(String table, String nullColumnHack,
			ContentValues initialValues, int conflictAlgorithm) {
		try {
			readWriteLock.writeLock().lock();
			sqliteOpenHelper.getWritableDatabase().insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm);
		} finally {
			readWriteLock.writeLock().unlock();
		}
	}

	@Override
	public Cursor executeQuerySql(String sql, String[] selectionArgs) {
		try {
			readWriteLock.readLock().lock();
			Cursor c = sqliteOpenHelper.getReadableDatabase().rawQuery(sql, selectionArgs);
			return c;
		} finally {
			readWriteLock.readLock().unlock();
		}
	}

	@Override
	public void runSqlExecutor(SqlExecutor sqlExecutor) {
		try {
			readWriteLock.writeLock().lock();
			// Everything the executor does with the database, even several statements, runs under
			// a single hold of the write lock, so other calls through this manager cannot
			// interleave with it.
			sqlExecutor.execute(sqliteOpenHelper.getWritableDatabase());
		} finally {
			readWriteLock.writeLock().unlock();
		}
	}

}
