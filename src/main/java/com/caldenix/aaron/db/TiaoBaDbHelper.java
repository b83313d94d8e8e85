/*
 * Opens the TiaoBa database and, when the file is first created, builds the UrlCache table from
 * UrlCacheTable's SQL; onUpgrade does nothing, so raising DB_VERSION leaves existing tables
 * unchanged.
 */
package com.caldenix.aaron.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TiaoBaDbHelper extends SQLiteOpenHelper {
	
	private final static String DB_FILE = "TiaoBa";
	private final static int DB_VERSION = 1;
	
	public TiaoBaDbHelper(Context context) {
        super(context, DB_FILE, null, DB_VERSION);
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
		//创建UrlCache表
		db.execSQL(UrlCacheTable.getCreateTableSql());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
}
