/*
 * Stores course records in a SQLite file inside the app cache directory, in the UrlCache table.
 * Each course is keyed by the url "<package name>/<course id>", and its rows are told apart by
 * tag. A Course summary is stored with tag 2 when added is true and tag 4 otherwise, and its
 * CourseDetail with tag 3. Both are stored as Gson JSON in content. Each public method opens its
 * own handle through getVideoCacheDb and closes it before returning normally, so no connection is
 * shared between calls.
 */
package com.caldenix.aaron.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.caldenix.aaron.common.CacheDirUtils;
import com.caldenix.aaron.util.FileUtils;
import com.caldenix.aaron.util.TimeUtils;
import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.model.CourseDetail;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VideoCacheDbManager {
    private static final String VIDEO_DB = "video_log";

    /**
     * Every open runs UrlCacheTable's create statement before returning the handle; the caller
     * must close it.
     */
    private static SQLiteDatabase getVideoCacheDb(Context context) {
        File file = new File(CacheDirUtils.getCacheDir(context), VIDEO_DB);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL(UrlCacheTable.getCreateTableSql());
        return db;
    }

    /**
     * 缓存视频信息
     * @param mCourse 课程基本信息
     * @param detail  课程苏详细信息
     */
    public static void cacheCourseAndVideo(Context context,Course mCourse,CourseDetail detail,boolean added){
        SQLiteDatabase db = getVideoCacheDb(context);
        ContentValues values = new ContentValues();
        // Tag 2 rows are listed by getCachedCourseList, and tag 4 rows by
        // getCachedUnCompleteCourseList.
        if (added) {
            values.put("tag", 2);
        }else {
            values.put("tag",4);
        }
        values.put("url", context.getPackageName() + "/" + mCourse.getId());
        values.put("content", new Gson().toJson(mCourse));
        values.put("rec_time_stamp", TimeUtils.now());
        values.put("readed", 0);
        // With CONFLICT_REPLACE, a row that violates a uniqueness constraint replaces the
        // conflicting row instead of making the insert fail.
        db.insertWithOnConflict("UrlCache", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);

        // The same ContentValues is reused: tag, url and content are overwritten, while
        // rec_time_stamp and readed carry over, so the detail row gets the summary's timestamp.
        values.put("tag", 3);
        values.put("url", context.getPackageName() + "/" + mCourse.getId());
        values.put("content", new Gson().toJson(detail));
        db.insertWithOnConflict("UrlCache", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);

        db.close();
    }
    /**
     *
     * @param mCourse 删除课程信息的同时，需要删除课程视频信息，包括文件和缓存记录
     */
    public static void deleteCourse(Context con ,Course mCourse){
        //删除文件
        File file = CacheDirUtils.getCourseDir(con, mCourse.getId());
        // Deletes the course's directory under the cache dir before its database rows.
        FileUtils.delete(file);
        //删除缓存记录
        SQLiteDatabase db = getVideoCacheDb(con);
        // Matching on url alone removes every row for the course, whatever its tag (2, 3 or 4).
        db.delete("UrlCache", "url=?", new String[]{con.getPackageName() + "/" + mCourse.getId()});
        db.close();
    }


    /**
     * Grouping by url yields each course once, whatever its tag. The id is the text after the last
     * '/', so "pkg/42" gives "42"; an id that itself contains '/' would keep only its last
     * segment.
     */
    public static Set<String> getCachedCourseIdSet(Context context) {
        Set<String> idSet = new HashSet<String>();
        SQLiteDatabase db = getVideoCacheDb(context);
        Cursor cursor = db.query("UrlCache",
                new String[]{"url"}, null, null,"url", null, null);
        while (cursor.moveToNext()) {
            final String url = cursor.getString(0);
            int start = url.lastIndexOf("/");
            String id = url.substring(start + 1);
            idSet.add(id);
        }
        cursor.close();
        db.close();
        return idSet;
    }

    /**
     * Returns tag 2 summaries, newest first by rec_time_stamp; an empty table gives an empty list.
     */
    public static List<Course> getCachedCourseList(Context context) {
        List<Course> cachedList = new ArrayList<Course>();
        SQLiteDatabase db = getVideoCacheDb(context);
        final Gson gson = new Gson();
        Cursor cursor = db.query("UrlCache",
                new String[]{"content"},
                "tag=2",
                null,
                null,
                null,
                "rec_time_stamp desc"
        );
        while(cursor.moveToNext()){
            Course course = gson.fromJson(cursor.getString(0), Course.class);
            cachedList.add(course);
        }
        cursor.close();
        db.close();

        return cachedList;
    }


    /**
     * Removes only the tag 4 row for the course; its files and its tag 3 detail row are kept.
     */
    public static void deleteUnCompleteCourse(Context con ,Course mCourse){
        //删除缓存记录
        SQLiteDatabase db = getVideoCacheDb(con);
        db.delete("UrlCache", "url=? and tag=4", new String[]{con.getPackageName() + "/" + mCourse.getId()});
        db.close();
    }


    /**
     * Same as getCachedCourseList, but for tag 4 rows.
     */
    public static List<Course> getCachedUnCompleteCourseList(Context context){
        List<Course> cachedList = new ArrayList<Course>(); ;
        SQLiteDatabase db = getVideoCacheDb(context);
        final Gson gson = new Gson();
        Cursor cursor = db.query("UrlCache",
                new String[]{"content"},
                "tag=4",
                null,
                null,
                null,
                "rec_time_stamp desc"
        );
        while(cursor.moveToNext()){
            Course course = gson.fromJson(cursor.getString(0), Course.class);
            cachedList.add(course);
        }
        cursor.close();
        db.close();
        return cachedList;
    }

    /**
     * Returns the detail from the first matching tag 3 row, or null when none is cached; the loop
     * stops after one row.
     */
    public static CourseDetail getCourseDetail(Context context, Course mCourse){
        CourseDetail cachedCourse = null;

        SQLiteDatabase db = getVideoCacheDb(context);
        final Gson gson = new Gson();
        Cursor cursor = db.query("UrlCache",
                new String[]{"content"},
                "tag=3 and url=?",
                new String[]{context.getPackageName() + "/" + mCourse.getId()},
                null,
                null,
                null
        );
        while(cursor.moveToNext()){
            CourseDetail course = gson.fromJson(cursor.getString(0), CourseDetail.class);
            cachedCourse = course;
            break;
        }
        cursor.close();

        db.close();
        return cachedCourse;
    }
}
