/*
 * Picks the external cache folder, falling back to internal storage when getExternalCacheDir
 * returns null, and builds per-course subfolders inside it.
 */
package com.caldenix.aaron.common;

import android.content.Context;

import java.io.File;

/**
 * Cache folders of the older screens: the app's cache dir (external when mounted) and one folder
 * per downloaded course in it.
 */
public class CacheDirUtils {

    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    public static File getCourseDir(Context context, String courseId) {
        File dir = new File(getCacheDir(context), courseId);
        // Created on first use. The course id is the folder name exactly as given.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
