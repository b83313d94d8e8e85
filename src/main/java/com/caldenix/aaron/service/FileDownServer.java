/*
 * Background service that, in onCreate, builds the download, upload and music helpers around one
 * FileRoot and one MyDBTools instance, starts a database scan for course videos, and tears the
 * same helpers down in onDestroy. Static methods let other components check, start, restart or
 * stop it, and execute hands work to one process-wide thread pool. Binding returns a ServerAidl
 * stub that keeps a list of MusicAidl callbacks. The static __isRunning flag follows onCreate and
 * onDestroy in this process, while isWorked asks the ActivityManager instead.
 */
package com.caldenix.aaron.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.caldenix.aaron.FileCourseAidl;
import com.caldenix.aaron.IMyAidl;
import com.caldenix.aaron.MusicAidl;
import com.caldenix.aaron.MusicControlAidl;
import com.caldenix.aaron.ServerAidl;
import com.caldenix.aaron.cache.DBController;
import com.caldenix.aaron.cache.DownloadEventbus;
import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.cache.MusicFileEventBus;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.cache.UploadingFileController;
import com.caldenix.aaron.cache.UploadingFileEventBus;
import com.caldenix.aaron.db.xutil.MyDBTools;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.arron.video.lvc.music.MusicPlayerController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class FileDownServer extends Service {

    private Context context;
   private static String tag = FileDownServer.class.getSimpleName();

    private static boolean __isRunning = false;

    /**
     * Pool size follows the core count: with 4 processors there are 5 core threads and at most 9
     * threads.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;//核心线程数目
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;//最大线程数目
    /**
     * Threads above the core count stop after 1 idle second; the unit is given to the constructor
     * below.
     */
    private static final int KEEP_ALIVE = 1;//该值表示：大于核心线程数目的多余的空闲线程的存活时间
    //创建工厂
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        // Shared by all pool threads, so names run AsyncTask #1, #2 and so on without repeating.
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
        }
    };
    /**
     * Bounded to 128 tasks; threads beyond the core count are added only once this queue is full.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(128);
    /**
     * When all threads are busy and the queue is full, DiscardOldestPolicy silently drops the
     * longest-waiting task to accept the new one.
     */
    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR
            //创建线程池
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
            TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * Compares each running service's class name with this class's full name; only the first 100
     * entries from getRunningServices are checked.
     */
    public static boolean isWorked(Context context) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(100);
        if (runningService != null) {
            for (int i = 0; i < runningService.size(); i++) {
                if (runningService.get(i).service.getClassName().equals("com.caldenix.aaron.service.FileDownServer")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * * 如果服务没有启动，则启动服务
     *
     * @param context
     */
    public static void onReStartServer(Context context) {
        // Unlike startServer, this leaves an instance that is already running untouched.
        if (!isWorked(context)) {
            startServer(context);
        }
    }

    /**
     * 启动服务
     *
     * @param context
     */
    public static void startServer(Context context) {
        LogUtils.i(tag, "startServer");
        // A running instance is stopped first, so each call restarts the service rather than
        // reusing it.
        if (isWorked(context)) {
            stopServer(context);
        }
        Intent startServer = new Intent(context, FileDownServer.class);
        context.startService(startServer);
    }

    /**
     * 停止服务
     *
     * @param context
     */
    public static void stopServer(Context context) {
        LogUtils.i(tag, "stopServer");
        Intent startServer = new Intent(context, FileDownServer.class);
        context.stopService(startServer);
    }

    public static final int __STARTED = 0;
    public static final int __NOT_STARTED = 1;
    public static final int __STOPPED = 2;
    public static final int __NOT_STOPPED = 3;
    public static final int __STARTING = 4;
    public static final int __STOPPING = 5;

    private DownloadEventbus downloadEventbus;
    private UploadingFileEventBus uploadingFileEventBus;
    private MusicPlayerController musicPlayerController;
    private Handler _handler;
    private MusicFileEventBus musicFileEventBus;
    private DBController downloadController;

    @SuppressLint("HandlerLeak")
    public FileDownServer() {
        LogUtils.i(tag, "init");
        _handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                }
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(tag, "onCreate");
        // Must be set before initConfig, which passes it to the helpers.
        context = this;
        __isRunning = true;
        initConfig();
        LogUtils.i(tag, "onCreate  initConfig");
    }

    public static void execute(Runnable runnable) {
        THREAD_POOL_EXECUTOR.execute(runnable);
    }

    public static void refreashExecutor() {
    }

    /**
     * 初始化相关的配置以及eventbus
     */
    private void initConfig(){
        // Order matters: each controller is built before the event bus that receives it, and the
        // database scan starts only after all helpers exist.
        FileRoot fileRoot = new FileRoot(context);
        MyDBTools instace = MyDBTools.getInstace(context);
        downloadController = new DBController(context,instace,fileRoot);
        downloadEventbus = new DownloadEventbus(fileRoot,instace,downloadController);
        UploadingFileController uploadingFileController = new UploadingFileController(context, instace);
        uploadingFileEventBus = new UploadingFileEventBus(instace, uploadingFileController);
        musicFileEventBus = new MusicFileEventBus(context,fileRoot);
        musicPlayerController = new MusicPlayerController(context);
        downloadController.startSerchDBCourseVideo();
    }

    /*
    * 判断是否wifi或者非wifi的附属状态下允许下载
    * */
    public static boolean isWifiDownOr3G(Context context) {
        // Wi-Fi always allows downloading; any other connection needs the stored allow flag, e.g.
        // mobile data with the flag false gives false.
        return NetworkUtils.isWifiConnected(context) ||
                (NetworkUtils.isNetworkConnected(context) && SharedPreferenceCache.getAllowDownload(context));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i(tag,"onDestroy");
        __isRunning = false;
        // The helpers are called without null checks, so this relies on initConfig having run in
        // onCreate.
        downloadEventbus.onDestory();
        downloadController.onDestroy();
        uploadingFileEventBus.onDestroy();
        musicPlayerController.onDestroy();
        musicFileEventBus.onDestory();
    }

    public static boolean isRunning() {
        return __isRunning;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(tag,"onStartCommand");
        // Returns the base class's default restart mode; the intent is not read.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        // Every bind, whatever the intent, gets the same ServerAidl stub.
        return aidlBind;
    }
    private final ServerAidl.Stub aidlBind = new ServerAidl.Stub() {

         @Override
         public void addMusicAidl(MusicAidl musicAidl) throws RemoteException {
             // No duplicate check: adding one callback twice stores it twice, and a single remove
             // then drops only one entry.
             musicAidls.add(musicAidl);
         }

         @Override
         public void removeMusicAidl(MusicAidl musicAidl) throws RemoteException {
             boolean isRemove = musicAidls.remove(musicAidl);
             LogUtils.i(tag,"isRemove="+isRemove+"  "+musicAidl);
         }

         @Override
         public FileCourseAidl getFileCourseAidl() throws RemoteException {
             return null;
         }

         @Override
         public MusicControlAidl getMusicControlAidl() throws RemoteException {
             return null;
         }
     };

    /**
     * Read only when binder calls arrive after construction, so the stub above can use it even
     * though it is declared later.
     */
    private ArrayList<MusicAidl> musicAidls = new ArrayList<>();

    private final IMyAidl myAidl = new IMyAidl.Stub(){

        @Override
        public void nextAdd(int am) throws RemoteException {
            LogUtils.i(tag,"myAidl  myAidl="+am);
            for (MusicAidl aidl : musicAidls) {

            }

        }
    };
}
