/*
 * Finds the app's cache directories and creates them where needed. All of them sit under one root
 * that getRootCacheDir resolves once and keeps in a static field while it still exists. The root
 * is a "TiaoBa" folder in external storage when that is mounted, or under the app's external cache
 * directory otherwise. Most getters build a child of the root and create it with
 * mkDirsIfNecessary. detectCourseCacheDir, getVedioFile and getTempVedioFile only build paths and
 * create no file of their own.
 */
package com.caldenix.aaron.cache;

import android.content.Context;
import android.os.Environment;

import com.caldenix.aaron.utils.EncryptUtils;
import com.caldenix.aaron.utils.LogUtils;

import java.io.File;

/**
 * 缓存目录
 */
public class VideoCache {
    /**
     * The cached root, shared by all callers. It is re-resolved when it is null or has been
     * deleted.
     */
    private static File dir = null;


    private static final String LOG_FILE = "log";
    private static final String TEMP_VIDEO_FILE = "video_temp";
    private static final String VIDEO_DIR = "TiaoBa";


    /**
     * 获取视频缓存目录
     *
     * @param context
     * @return
     */
    public static File getVideoCache(Context context) {
        File dirVideo = new File(getRootCacheDir(context), "videoCache");
        mkDirsIfNecessary(dirVideo);
        return dirVideo;
    }

    /**
     * 获取图片缓存目录
     *
     * @param context
     * @return
     */
    public static File getImageCache(Context context) {
        File dir = new File(getRootCacheDir(context), "images");
        mkDirsIfNecessary(dir);
        return dir;
    }

    public static File getImageCache2(Context context) {
        File dir = new File(getRootCacheDir(context), "imagesXutils");
        mkDirsIfNecessary(dir);
        return dir;
    }


    /**
     * 获取日志目录
     *
     * @param context
     * @return
     */
    public static File getLogFile(Context context) {
        File dir = new File(getRootCacheDir(context), LOG_FILE);
        mkDirsIfNecessary(dir);
        return dir;
    }

    /**
     * 获取根缓存目录
     *
     * @param context
     * @return
     */
    public static File getRootCacheDir(Context context) {
        File dir;
        // The exists check means that after the root is removed, the next call picks a location
        // again and recreates it.
        if (VideoCache.dir != null && VideoCache.dir.exists()) {
            dir = VideoCache.dir;
        } else {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = new File(Environment.getExternalStorageDirectory(), VIDEO_DIR);
                LogUtils.i("getRootCacheDir", "有SD卡= " + dir.getAbsolutePath());
            } else {
                // If getExternalCacheDir returns null, File(File, String) ignores the parent and
                // the result is the relative path "TiaoBa".
                dir = new File(context.getExternalCacheDir(), VIDEO_DIR);
                LogUtils.i("getRootCacheDir", "没有SD卡= " + dir.getAbsolutePath());
            }
            mkDirsIfNecessary(dir);
            VideoCache.dir = dir;
        }
        return dir;
    }

    /**
     * 获取课程缓存目录
     *
     * @param context
     * @param courseID
     * @return
     */
    public static File getCourseCacheDir(Context context, String courseID) {
        // Course folders are named by EncryptUtils.encryptWithMD5 of the course ID, so the same ID
        // always maps to the same folder.
        File dir = new File(getRootCacheDir(context), EncryptUtils.encryptWithMD5(courseID));
        mkDirsIfNecessary(dir);
        return dir;
    }

    /**
     * 获取下载文件的根目录，可以用来判断是否有缓存
     *
     * @param context
     * @param courseID
     * @return
     */
    public static File detectCourseCacheDir(Context context, String courseID) {
        // Builds the same path as getCourseCacheDir but does not create it, so a caller can test
        // exists() to see whether the course has been cached.
        File dir = new File(getRootCacheDir(context), EncryptUtils.encryptWithMD5(courseID));
        return dir;
    }

    /**
     * @param context
     * @param videoID videoID
     * @return 视频文件
     */
    public static File getVedioFile(Context context, String courseID, String videoID) {
        // Creates the course folder through getCourseCacheDir but not the video file itself.
        return new File(getCourseCacheDir(context, courseID), EncryptUtils.encryptWithMD5(videoID));
    }

    /**
     * 视频预览的暂存地
     *
     * @param context
     * @return
     */
    public static File getTempVedioFile(Context context) {
        return new File(getRootCacheDir(context), TEMP_VIDEO_FILE);
    }

    /**
     * A regular file that sits at the path is deleted so that the directory can be created in its
     * place. The results of delete and mkdirs are not checked.
     */
    public static void mkDirsIfNecessary(File dir) {
        if (dir.exists()) {
            if (dir.isFile()) {
                dir.delete();
                dir.mkdirs();
            }
        } else {
            dir.mkdirs();
        }
    }
}
