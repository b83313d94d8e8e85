/*
 * Callback handed the writable database by runSqlExecutor, which holds the write lock while it
 * runs.
 */
package com.caldenix.aaron.db;

import android.database.sqlite.SQLiteDatabase;

public interface SqlExecutor {
	public void execute(SQLiteDatabase db);
}
