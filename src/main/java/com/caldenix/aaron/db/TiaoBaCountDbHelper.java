/*
 * Keeps a per-course tally in the TiaoBa_Count database. insertCount adds one timestamped row per
 * call, getCourseidCountMap groups rows up to a cutoff into course ID to count, and
 * cleanHistoryCount deletes exactly the rows that same cutoff selects. All three methods are
 * synchronized on the helper, so they do not interleave with one another.
 */
package com.caldenix.aaron.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

public class TiaoBaCountDbHelper extends SQLiteOpenHelper {
	
	private final static String DB_FILE = "TiaoBa_Count";
	private final static int DB_VERSION = 1;
	
	public TiaoBaCountDbHelper(Context context) {
        super(context, DB_FILE, null, DB_VERSION);
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
		//创建COURSE_COUNT表
		db.execSQL("create table COURSE_COUNT (courseID text,rec_time_stamp datetime)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public synchronized void insertCount(String courseID){
		SQLiteDatabase db = getWritableDatabase();
		// datetime('now', 'localtime') stores local time as text in YYYY-MM-DD HH:MM:SS form, so a
		// cutoff must use that same form for the text comparison to order correctly.
		db.execSQL("insert into COURSE_COUNT(courseID, rec_time_stamp) values(?, datetime('now', 'localtime'))", new Object[]{courseID});
	}
	
	
	/**
	 * The cutoff bound into the query is queryEndDate, compared as text.
	 * A course with no rows up to the cutoff is absent from the
	 * map.
	 */
	public synchronized Map<String,Integer> getCourseidCountMap(String queryEndDate){
		Map<String,Integer> courseIdCountMap = new HashMap<String,Integer>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("select courseID,count(courseID) from COURSE_COUNT where rec_time_stamp<=? group by courseID", new String[]{queryEndDate});
		while(cursor.moveToNext()){
			// Column 0 is the course ID and column 1 its row count; for example, three rows for
			// course "12" become the entry "12" -> 3.
			courseIdCountMap.put(cursor.getString(0), cursor.getInt(1));
		}
		cursor.close();
		return courseIdCountMap;
	}
	
	public synchronized void cleanHistoryCount(String queryEndDate){
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("delete from COURSE_COUNT where rec_time_stamp<=?",  new Object[]{queryEndDate});
	}
}
