/*
 * Keeps one lazily created FileDownServer that owns at most one DController at a time, plus a
 * static thread pool shared by all download work. startServer builds the controller from the
 * application context and starts its database side. onDestroy stops the controller and drops it,
 * after which startServer can build a new one. The static helpers wrap those two calls, hand
 * runnables to the pool, and decide whether the current network and the stored preference allow
 * downloading.
 */
package com.caldenix.aaron.server;

import android.content.Context;

import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.cache.PrefCache;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.download.DController;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;

import org.xutils.x;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * In-process download queue: one DController (with its DownloadEvent) over DBTolls, plus the shared
 * worker pool the download classes hand their work to.
 */
public class FileDownServer {

    private static String tag = FileDownServer.class.getSimpleName();

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With four processors the pool keeps five core threads and may grow to nine; threads above
     * the core count end after one idle second, since KEEP_ALIVE is read in seconds below.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;//核心线程数目
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;//最大线程数目
    private static final int KEEP_ALIVE = 1;
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "FileDownServer #" + mCount.getAndIncrement());
        }
    };
    /**
     * Bounded at 128: the executor only starts threads beyond the core count once this queue is
     * full.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(128);
    /**
     * When all threads are busy and the queue is full, DiscardOldestPolicy silently drops the
     * oldest waiting task to make room for the new one, so execute does not throw on overload.
     */
    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
            TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());

    private static FileDownServer instance;

    private DController controller;

    private FileDownServer() {
    }

    public static synchronized FileDownServer getInstance() {
        if (instance == null) {
            instance = new FileDownServer();
        }
        return instance;
    }

    /**
     * Builds the controller once and resumes the stored queue when the network allows it.
     */
    public synchronized void startServer() {
        // A second call while a controller exists does nothing, so callers may start the server
        // repeatedly.
        if (controller != null) {
            return;
        }
        LogUtils.i(tag, "startServer");
        Context context = x.app();
        controller = new DController(new FileRoot(context), DBTolls.getInstace(), context);
        controller.startDB();
    }

    public synchronized void onDestroy() {
        LogUtils.i(tag, "onDestroy");
        if (controller != null) {
            // The database side is stopped before the controller's own teardown, and the field is
            // cleared last so a later startServer builds a fresh controller.
            controller.stopDB();
            controller.onDestory();
            controller = null;
        }
    }

    public static void startServer(Context context) {
        getInstance().startServer();
    }

    public static void stopServer(Context context) {
        getInstance().onDestroy();
    }

    /**
     * Runs on the shared pool and follows the overload rule of THREAD_POOL_EXECUTOR.
     */
    public static void execute(Runnable runnable) {
        THREAD_POOL_EXECUTOR.execute(runnable);
    }

    /*
     * 判断是否wifi或者非wifi的附属状态下允许下载
     */
    public static boolean isWifiDownOr3G(Context context) {
        // Wi-Fi always allows downloading; any other connection allows it only when the stored 3G
        // preference says so, and no connection gives false.
        return NetworkUtils.isWifiConnected(context) ||
                (NetworkUtils.isNetworkConnected(context) && PrefCache.getAllowDownload3G(context));
    }
}
