/*
 * Names the columns of the UpLoadVideoCache table and builds its create statement. Every column is
 * text except state, which holds STATE_UNCOMPLETE (0) or STATE_COMPLETE (1). Because the statement
 * says "if not exists", running it on a database that already has the table changes nothing.
 */
package com.caldenix.aaron.db;

public class UpLoadVideoCacheTable {
	public static final String TABLE_NAME = "UpLoadVideoCache";
	public static final String FIELD_THUMB = "thumb";
	public static final String FIELD_TIME = "time";
	public static final String FIELD_TAGS = "tags";
	public static final String FIELD_CONTENT = "content";
	public static final String FIELD_FILE = "file";
	public static final String FIELD_STATE = "state";

	public static final String FIELD_LENGTH = "length";
	public static final String FIELD_LONGITUDE = "longitude";
	public static final String FIELD_LATITUDE = "latitude";
	public static final String FIELD_GAMEID= "gameId";
	//未完成 标识
	public static final int STATE_UNCOMPLETE = 0;
	//已完成 标识
	public static final int STATE_COMPLETE = 1;
	
	/**
	 * 获取建表sql语句
	 */
	public static String getCreateTableSql(){
		StringBuilder sb = new StringBuilder(1024);

		sb.append("create table if not exists ").append(TABLE_NAME).append(" (");
		sb.append(FIELD_THUMB).append(" text,");
		sb.append(FIELD_TIME).append(" text,");
		sb.append(FIELD_TAGS).append(" text,");
		sb.append(FIELD_CONTENT).append(" text,");
		sb.append(FIELD_FILE).append(" text,");
		// 状态
		sb.append(FIELD_STATE).append(" integer,");
		sb.append(FIELD_LENGTH).append(" text,");
		sb.append(FIELD_LONGITUDE).append(" text,");
		sb.append(FIELD_LATITUDE).append(" text,");
		sb.append(FIELD_GAMEID).append(" text,");
		// file is the primary key, so each file path has at most one row and a second insert with
		// the same path conflicts; the comma after gameId's type is what separates the last column
		// from this clause.
		sb.append("primary key(").append(FIELD_FILE).append("))");
		return sb.toString();
	}
}
