/*
 * Glide module that sets where the image disk cache lives and how large it may grow;
 * registerComponents only logs the bitmap pool's maximum size.
 */
package com.caldenix.aaron.cache;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.caldenix.aaron.utils.LogUtils;

public class MyGlideModule implements GlideModule {
    /**
     * 磁盘缓存大小
     */
    private static final int DEFAULT_DISK_CACHE_SIZE = 1024 * 1024 * 100;
    /**
     * 内存缓存大小1
     */
    private static final int DEFAULT_CACHE_SIZE1 = 2048 * 1024;
    /**
     * 内存缓存大小2
     */
    private static final int DEFAULT_CACHE_SIZE2 = 2048 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The cache goes in the folder from VideoCache.getImageCache, given as an absolute path,
        // with a limit of 1024 * 1024 * 100 = 104,857,600 bytes.
        builder.setDiskCache(
                new DiskLruCacheFactory(VideoCache.getImageCache(context).getAbsolutePath(), DEFAULT_DISK_CACHE_SIZE)
        );
        LogUtils.i("MyGlideModule", "  applyOptions");
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        LogUtils.i("MyGlideModule", "getBitmapPool  getMaxSize=" + glide.getBitmapPool().getMaxSize());
    }
}
