/*
 * Process-wide static switches for the base library, all false until something sets them. The
 * class holds no logic of its own.
 */
package com.caldenix.base;

/**
 * 全局开关 (基础库): 调试状态、Log、首次使用、过渡动画、硬解.
 * AppBaseConfig.openDebug sets debug, showLog and showLogMore together.
 */
public class AppConfigBase {
    public static boolean debug;// 程序的当前状态
    public static boolean showLog;// 是否显示 Log
    public static boolean showLogMore;// 是否显示 Log Verbose级别
    public static boolean firstUseApp;// 是否第一次使用应用程序的状态保留值
    public static boolean animationON; //开启过度动画
    public static boolean hardwareOFF_ON;//开启硬解
}
