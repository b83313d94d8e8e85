/*
 * Looks up running services by fully qualified class name, and stops one by building an explicit
 * Intent from that name.
 */
package com.caldenix.aaron.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class ServiceUtils {

    /**
     * 判断服务是否在运行
     *
     * @param context
     * @param className 服务的全路径名，如“com.xxx.xxx.xxx”
     */
    public static boolean isServiceRunning(Context context, String className){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE as the limit asks for the whole list the ActivityManager reports.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = activityManager.getRunningServices(Integer.MAX_VALUE);
        boolean isRunning = false;
        for(ActivityManager.RunningServiceInfo runningServiceInfo : runningServiceInfos){
            ComponentName serviceName = runningServiceInfo.service;
            String name = serviceName.getClassName();
            // The loop keeps going after a match, and any entry with the same class name makes the
            // result true. className must be non-null, because equals is called on it.
            if(className.equals(name)){
                isRunning = true;
            }
        }
        return isRunning;
    }

    /**
     * 停止已经运行的服务
     *
     * @param context
     * @param className 服务的全路径名，如“com.xxx.xxx.xxx”
     */
    public static boolean stopRunningService(Context context, String className){
        Intent intent_service = null;
        try {
            // If the class cannot be loaded, the exception is printed and the method returns false
            // without calling stopService.
            intent_service = new Intent(context, Class.forName(className));
        }catch (Exception e){
            e.printStackTrace();
        }
        return intent_service != null ? context.stopService(intent_service) : false;
    }
}
