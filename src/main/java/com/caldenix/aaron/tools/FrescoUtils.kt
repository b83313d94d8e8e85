/*
 * Wraps the Fresco image pipeline for three jobs. It can warm the disk cache, download an image to
 * a cached file, or read a decoded bitmap from the memory cache. Each call builds an ImageRequest
 * from the parsed URL. The download and bitmap calls subscribe with CallerThreadExecutor, so
 * callbacks run on whichever thread delivers the result. Failures reach the callback as null
 * rather than as an exception.
 */
package com.caldenix.aaron.tools

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.caldenix.utils.kt._i
import java.io.File

object FrescoUtils {

    fun preload(url: String) {
        val uri = Uri.parse(url)
        val request = ImageRequestBuilder.newBuilderWithSource(uri).build()
        // Fire-and-forget: the returned data source is dropped, so the caller learns nothing about
        // success or failure.
        Fresco.getImagePipeline().prefetchToDiskCache(request, null)
    }

    fun download(context: Context, url: String, callback: (File?) -> Unit) {

        val uri = Uri.parse(url)
        val request = ImageRequestBuilder.newBuilderWithSource(uri).build()
        // Priority.HIGH lets this download go ahead of normal-priority requests in the pipeline
        // queue.
        val dataSource = Fresco.getImagePipeline().prefetchToDiskCache(request, context, Priority.HIGH)
        dataSource.subscribe(object : BaseDataSubscriber<Void>() {
            override fun onFailureImpl(dataSourceu: DataSource<Void>) {
                _i("onFailureImpl=${dataSourceu.failureCause}")
                callback.invoke(null)
            }

            // A successful prefetch does not hand over a file. The file is found by looking the
            // URL string up as a SimpleCacheKey in the main disk cache.
            override fun onNewResultImpl(dataSourceu: DataSource<Void>) {

                // 获取缓存key
                val key = SimpleCacheKey(uri.toString())
                val mainFileCache = Fresco.getImagePipelineFactory().mainFileCache
                if (mainFileCache.hasKey(key)) {
                    val cacheKey = mainFileCache.getResource(key)
                    // Only a file-backed resource can be returned as a File. Any other resource
                    // type falls through, and the callback gets null even though the prefetch
                    // succeeded.
                    if (cacheKey is FileBinaryResource) {
                        val file = cacheKey.file
                        callback.invoke(file)
                        _i("cacheKey size=${cacheKey.size()} file=${file.absoluteFile}")
                        return
                    }
                    _i("cacheKey size=${cacheKey.size()} ??")
                }
                // Also reached when the key is missing from the disk cache, so a null File does
                // not by itself mean the download failed.
                callback.invoke(null)
                _i("onNewResultImpl  result=${dataSourceu.result}")
            }
        }, CallerThreadExecutor.getInstance())
    }

    fun loadBitmap(context: Context, url: String?, callback: (Bitmap?) -> Unit) {
        // A null or empty URL returns immediately, and the callback is never invoked.
        if (url.isNullOrEmpty()) return
        val uri = Uri.parse(url)
        val request = ImageRequestBuilder.newBuilderWithSource(uri).build()

        // This reads only the bitmap memory cache and starts no network or disk fetch. An image
        // not already decoded in memory yields a null bitmap.
        val dataSource = Fresco.getImagePipeline().fetchImageFromBitmapCache(request, context)
        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                callback.invoke(bitmap)
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>?>) {
                callback.invoke(null)
            }
        }, CallerThreadExecutor.getInstance())
    }

}
