/*
 * Operations a lock-guarded database manager offers: raw SQL, conflict-aware inserts, raw queries
 * and a callback that is given the database.
 */
package com.caldenix.aaron.db;

import android.content.ContentValues;
import android.database.Cursor;

public interface IConcurrentDatabaseManager {
	public void executeSql(String sql);
	
	public void insertWithOnConflict(String table, String nullColumnHack,
			ContentValues initialValues, int conflictAlgorithm);
	
	public Cursor executeQuerySql(String sql, String[] selectionArgs);
	
	public void runSqlExecutor(SqlExecutor sqlExecutor);
}
