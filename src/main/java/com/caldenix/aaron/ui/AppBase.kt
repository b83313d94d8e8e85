/*
 * Base Application that, on creation, stores itself in a static field, sets up Fresco with an
 * OkHttp-backed image pipeline and a size-capped disk cache, then initializes utility libraries,
 * the network Api, MMKV and a global RxJava error handler, in that order. Under memory pressure it
 * clears Fresco's in-memory caches. Subclasses supply consent handling, login and a video cache
 * proxy.
 */
package com.caldenix.aaron.ui

import android.app.Application

import com.blankj.utilcode.util.Utils
import com.danikula.videocache.HttpProxyCacheServer
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.tencent.mmkv.MMKV
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.manage.AppException2
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.base.AppConfigBase
import com.caldenix.base.AppBaseConfig
import com.caldenix.net.Api
import com.caldenix.utils.kt._i

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

import java.io.IOException
import java.net.SocketException
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import org.xutils.x

abstract class AppBase : Application(), MemoryTrimmableRegistry {

    abstract fun agree(isChecked: Boolean)
    abstract fun login(userId: String)

    abstract val proxy: HttpProxyCacheServer

    companion object{
        @JvmStatic
        lateinit var application: AppBase
        @JvmStatic var JpushRegisterID= ""
    }
    override fun onCreate() {
        super.onCreate()
        // Set before any initialization step, since reading this lateinit field earlier throws
        // UninitializedPropertyAccessException.
        application = this
        initFresco()
        initAppBase()
    }
    private fun initFresco() {
        val builder = DiskCacheConfig.newBuilder(this)
        val mb = 1024L * 1024
        // Local lazy delegate: the client is built only when first read, which happens when the
        // pipeline config below is created.
        val okHttpClient: OkHttpClient by lazy {
            val builder = OkHttpClient().newBuilder()
            builder.connectTimeout(30L, TimeUnit.SECONDS)   //连接超时，时间30s
            builder.readTimeout(30L, TimeUnit.SECONDS)      //读取超时
            builder.callTimeout(60L, TimeUnit.SECONDS)   //整个调用超时
            builder.retryOnConnectionFailure(true)
            builder.writeTimeout(30L, TimeUnit.SECONDS)           //写入超时
            if (AppBaseConfig.debug) {
            }
            builder.build()
        }
        // Caps use integer math: 200 MB normally, 100 MB on low disk space and 66 MB on very low
        // (200 / 3 = 66).
        val config = builder.setMaxCacheSize(200 * mb)
                .setMaxCacheSizeOnLowDiskSpace(200 / 2 * mb)
                .setMaxCacheSizeOnVeryLowDiskSpace(200 / 3 * mb)
                .build()

        // Downsampling lets Fresco shrink large images while decoding them.
        val ImagePipelineConfig = OkHttpImagePipelineConfigFactory.newBuilder(this, okHttpClient).setMainDiskCacheConfig(config).setDownsampleEnabled(true).build()
        Fresco.initialize(this, ImagePipelineConfig)
    }
    private fun initAppBase() {
        Utils.init(this)
        AppException2.instance.init()
        x.Ext.init(this)
        if (AppConfigBase.debug) x.Ext.setDebug(AppConfigBase.debug)
        Api.init(this, UserStorage.getInstance())
        // MMKV.initialize returns its root directory, which is logged.
        LogUtils.i("mmkv root: " + MMKV.initialize(this))
        initRxError()
    }
    fun initRxError() {
        // Checks run in order and the first matching type decides: undeliverable, IO, socket and
        // interruption errors are dropped; NullPointer, IllegalArgument and IllegalState go to the
        // current thread's uncaught handler; anything else is only logged.
        RxJavaPlugins.setErrorHandler(Consumer { e ->
            if (e is UndeliverableException) {
                return@Consumer
            }
            if (e is IOException || e is SocketException) {
                return@Consumer
            }
            if (e is InterruptedException) {
                return@Consumer
            }
            if (e is NullPointerException || e is IllegalArgumentException) {
                // With no uncaught handler on the thread, the ?. call does nothing and the error
                // is swallowed.
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
                return@Consumer
            }
            if (e is IllegalStateException) {
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
                return@Consumer
            }
            _i("RxJavaPlugins   Undeliverable exception")
        })
    }

    override fun registerMemoryTrimmable(trimmable: MemoryTrimmable) {

    }

    override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable) {
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_MODERATE (60) and stronger levels such as COMPLETE (80) clear memory caches;
        // milder ones like BACKGROUND (40) keep them.
        if (level >= TRIM_MEMORY_MODERATE) {
            try {
                Fresco.getImagePipeline()
                        ?.clearMemoryCaches()
            } catch (e: Exception) {
            }
        }
    }
    override fun onLowMemory() {
        try {
            // Clears caches before the superclass callback, with no level check.
            Fresco.getImagePipeline()
                    ?.clearMemoryCaches()
        } catch (e: Exception) {
        }
        super.onLowMemory()
    }
}
