/*
 * Holds app-wide settings as static constants and flags, plus three kinds of helper. One decides
 * whether an error text is unfit to show. Another matches a user id against the admin list. The
 * last checks that the player's native libraries load and warns the user with a dialog when they
 * fail. The boolean flags are shared across the process, start false, and are changed at runtime
 * by callers.
 */
package com.caldenix.aaron.config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.caldenix.aaron.tools.Track;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.utils.R;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 为程序全局性配置信息
 */
public class AppConfig {

    public final static String Appid_sina = "YOUR_SINA_APP_ID";
    public final static String Appid_weixin = "YOUR_WEIXIN_APP_ID";
    public final static String Appid_qq = "YOUR_QQ_APP_ID";
    public final static String version = "7.2.1"; // 版本号
    public final static int secondPing = 15;// 直播时心跳包多少秒发送一次
    public final static int hardwareAcceleration = 20;// 多少秒后改变直播 MediaCodec 硬解用户状态
    public static boolean firstUseApp;// 是否第一次使用应用程序的状态保留值
    public static boolean showLog;// 是否显示 Log
    /**
     * Copies showLog once, at class initialisation, so it starts false; later changes to showLog
     * do not reach it.
     */
    public static boolean showLogMore = showLog;// 是否显示 Log Verbose级别
    public static boolean debug;// 程序的当前状态
    public static boolean animationON; //开启过度动画
    public static boolean hardwareOFF_ON;//开启硬解
    public static boolean rongDebug; // 是否谈测试
    /**
     * Starts empty, so isAdmin returns false for every id until the array is replaced.
     */
    public static String[] admin = new String[0];//管理员列表

    /**
     * Returns true for a null message or one longer than 60 characters, and false otherwise. A
     * 61-character message gives true and a 60-character one gives false. In debug mode it always
     * returns false.
     */
    public static boolean checkErrorLength(String error) {
        if (debug)
            return false;

        if (error == null || error.length() > 60) {
            // 错误信息不能超过 60 位
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAdmin(String uid) {
        for (String anAdmin : admin) {
            // equals is called on the list entry, so a null uid simply fails to match.
            if (anAdmin.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    public static void checkCPU(Context context) {
        try{
            // Native library load failures surface as Error rather than Exception, hence the
            // separate catch. Both paths log, report to Track and show the warning dialog.
            IjkMediaPlayer.loadLibrariesOnce(null);
        }catch (Error e1) {
            LogUtils.i("AppConfig", "checkCPU1");
            Track.onError(context,"错误:cpu1不支持播放器");
            errorWindow(context);
        } catch (Exception e1) {
            LogUtils.i("AppConfig", "checkCPU2");
            Track.onError(context,"错误:cpu2不支持播放器");
            errorWindow(context);
        }
    }

    private static void errorWindow(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("提示")
                .setMessage("当前机型的 CPU 不兼容播放器 请在设置中联系客服下载全平台架构应用")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        VdsAgent.onClick(this, dialog, whichButton);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        VdsAgent.onClick(this, dialog, whichButton);
                    }
                });
        // builder is always an AlertDialog.Builder here, so the else branch runs and the dialog is
        // shown through the GrowingIO agent. Both buttons only report the click.
        if (!(builder instanceof AlertDialog.Builder)) {
            builder.show();
        } else {
            VdsAgent.showAlertDialogBuilder((AlertDialog.Builder) builder);
        }
    }
}
