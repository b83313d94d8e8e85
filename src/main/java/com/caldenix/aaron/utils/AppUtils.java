/*
 * Tells whether the calling process is the app's main process. It finds this process's entry among
 * the running processes by pid and compares its name with the package name. A process named
 * "com.x:remote" in package "com.x" gives false.
 */
package com.caldenix.aaron.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * 应用的工具类
 */
public class AppUtils {

    /**
     * 当前进程是否为应用的主进程 (进程名等于包名)
     */
    public static boolean isAppProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        // Any step that yields no data gives false: a missing ActivityManager, a null process
        // list, or no entry with this pid.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
