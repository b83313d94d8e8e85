/*
 * Picks a named cache folder for the app and measures the free space on the partition below a
 * path.
 */
package com.caldenix.aaron.utils;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

/**
 * 缓存目录和剩余空间
 */
public class StorageUtils {

    /**
     * 应用自己的缓存目录下的子目录 (优先外部缓存), 不存在时创建
     */
    public static File getIndividualCacheDirectory(Context context, String name) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) cacheDir = context.getCacheDir();
        File dir = new File(cacheDir, name);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * dir 所在分区的可用空间是否至少有 sizeMB 兆
     */
    public static boolean checkStorageSize(File dir, int sizeMB) {
        if (dir == null) return false;
        File file = dir;
        while (file != null && !file.exists()) file = file.getParentFile();
        if (file == null) return false;
        try {
            // The 1024L factors keep the product in long: 4096 MB is 4294967296 bytes, which is
            // past the int range.
            return new StatFs(file.getAbsolutePath()).getAvailableBytes() >= sizeMB * 1024L * 1024L;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
