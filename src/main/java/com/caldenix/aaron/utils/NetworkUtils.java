/*
 * Answers whether the device has a connected active network, and whether that network is Wi-Fi, by
 * asking ConnectivityManager through the application context. The toast variants build on
 * isNetworkConnected. When there is no network they show a fixed message through ToastUtils.
 * checkNetWorkOrToast inverts the answer so a caller can write if (checkNetWorkOrToast(ctx))
 * return;.
 */
package com.caldenix.aaron.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

/**
 * 网络状态的工具类
 */
public class NetworkUtils {

    private static final String NO_NETWORK = "请检查网络连接状态";

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        // getActiveNetworkInfo gives null when there is no default network, and that counts as not
        // connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 当前连接是否为 WiFi
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 有网络返回 true; 没有网络时提示并返回 false
     */
    public static boolean isNetworkConnectedToast(Context context) {
        if (isNetworkConnected(context)) return true;
        ToastUtils.showToast(context, NO_NETWORK);
        return false;
    }

    /**
     * 没有网络时提示并返回 true, 调用处直接 return
     */
    public static boolean checkNetWorkOrToast(Context context) {
        return !isNetworkConnectedToast(context);
    }

    public static boolean checkNetWorkOrToast(View view) {
        // A null view returns true, as if offline, but shows no toast because there is no context
        // to show it with.
        return view == null || checkNetWorkOrToast(view.getContext());
    }
}
