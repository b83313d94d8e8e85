/*
 * Runs tasks on one shared cached pool that grows on demand and reuses idle threads. They are
 * daemon threads, and null tasks are ignored.
 */
package com.caldenix.aaron.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程: 任务放到共用的线程池执行
 */
public class ThreadUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ThreadUtils");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable runnable) {
        if (runnable != null) EXECUTOR.execute(runnable);
    }
}
