/*
 * Reads storage space through StatFs and total RAM through ActivityManager, all in bytes.
 */
package com.caldenix.aaron.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 存储空间和内存的工具类, 大小都以字节计
 */
public class MemoryUtils {

    /**
     * Byte counts: allM total, ableM available, usedM their difference.
     */
    public static class MemoryInfo {
        public long allM;
        public long ableM;
        public long usedM;
    }

    /**
     * path 所在分区的总空间、可用空间和已用空间; 路径无效时返回 null
     */
    public static MemoryInfo getMemoryInfo(String path) {
        if (StringUtils.isNull(path)) return null;
        // If the path doesn't exist, the loop walks up to the nearest existing parent, so a folder
        // not yet created still reports its partition.
        File file = new File(path);
        while (file != null && !file.exists()) file = file.getParentFile();
        if (file == null) return null;
        try {
            // StatFs throws IllegalArgumentException for a path it can't stat, which gives null.
            StatFs statFs = new StatFs(file.getAbsolutePath());
            MemoryInfo info = new MemoryInfo();
            info.allM = statFs.getTotalBytes();
            // Available bytes leave out blocks reserved by the system, so usedM includes those
            // reserved blocks.
            info.ableM = statFs.getAvailableBytes();
            info.usedM = info.allM - info.ableM;
            return info;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 手机内部存储的可用空间是否小于 50M
     */
    public static boolean isExternalMemoryFull50M(Context context) {
        // This checks the data directory's partition against 50 * 1024 * 1024 = 52428800 bytes; if
        // the stat fails, the answer is false.
        MemoryInfo info = getMemoryInfo(Environment.getDataDirectory().getAbsolutePath());
        return info != null && info.ableM < 50L * 1024 * 1024;
    }

    /**
     * 手机的总内存
     */
    public static long getAllMemoryLong(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return 0;
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills totalMem; without an ActivityManager the result is 0.
        am.getMemoryInfo(info);
        return info.totalMem;
    }
}
