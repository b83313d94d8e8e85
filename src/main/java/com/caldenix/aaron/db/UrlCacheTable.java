/*
 * Names the UrlCache columns and builds the create statement that TiaoBaDbHelper.onCreate runs.
 * tag holds one of the TAG_ values, and readed holds UNREADED (0) or READED (1).
 */
package com.caldenix.aaron.db;

public class UrlCacheTable {
	public static final String TABLE_NAME = "UrlCache";
	public static final String FIELD_TAG = "tag";
	public static final String FIELD_URL = "url";
	public static final String FIELD_CONTENT = "content";
	public static final String FIELD_REC_TIME_STAMP = "rec_time_stamp";
	public static final String FIELD_READED = "readed";
	
	//未读 标识
	public static final int UNREADED = 0;
	//已读 标识
	public static final int READED = 1;
	
	/**
	 * pindao缓存标识
	 */
	public static final int TAG_TEACH = 1;
	/**
	 * pindao缓存标识
	 */
	public static final int TAG_CACHE_COURSE = 2;
	/**
	 * xiangqing缓存标识
	 */
	public static final int TAG_CACHE_COURSE_DETAIL = 3;
	/**
	 * uncomplete缓存标识
	 */
	public static final int TAG_CACHE_COURSE_UNCOMPLETE = 4;
	
	/**
	 * 获取建表sql语句
	 */
	public static String getCreateTableSql(){
		StringBuilder sb = new StringBuilder(128);

		sb.append("create table if not exists ").append(TABLE_NAME).append(" (");
		sb.append(FIELD_TAG).append(" integer,");
		sb.append(FIELD_URL).append(" text,");
		sb.append(FIELD_CONTENT).append(" text,");
		sb.append(FIELD_REC_TIME_STAMP).append(" datetime,");
		sb.append(FIELD_READED).append(" integer,");
		// The key is tag plus url, so one url can be cached once per tag: the same address under
		// TAG_CACHE_COURSE (2) and under TAG_CACHE_COURSE_DETAIL (3) is two separate rows.
		sb.append("primary key(").append(FIELD_TAG).append(", ").append(FIELD_URL).append("))");
		
		return sb.toString();
	}
}
