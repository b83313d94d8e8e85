/*
 * Wraps android.util.Log in static calls that print only when AppConfigBase.showLog (info and
 * error) or AppConfigBase.showLogMore (debug and verbose) is set. Methods without a tag argument
 * log under TEST_TAG. i(String) puts the caller's file, method and line in front of the message,
 * and i(Object...) builds its text and sends it through i(String). json tries to pretty-print a
 * JSON string before logging it.
 */
package com.caldenix.base;

import android.util.Log;

/**
 * @Title: LogTools
 * @Description: 这个类 用来输出字符串在控制台上
 */


public class LogTools {
    /**
     * Public and not final, so any code can change the default tag for every later call without
     * one.
     */
    public static String TEST_TAG = "yyl";

    private static StringBuilder appendJavaInfo(StringBuilder sb) {
        StackTraceElement[] sts = new Throwable().getStackTrace();
        sb.append("[");
        sb.append(sts[2].getFileName()); //类名
        sb.append("(");
        sb.append(sts[2].getMethodName());//方法名
        sb.append(":");
        sb.append(sts[2].getLineNumber());//行号
        sb.append(")");
        sb.append("]");
        return sb;
    }

    /**
     * get CurrentClassName  位置说明：(0:getJavaClassName 1:ii 2:调用 i 的地方)
     */
    private static String getJavaClassName() {
        StackTraceElement[] sts = new Throwable().getStackTrace();
        String javaClassName = sts[2].getFileName();
        javaClassName = javaClassName.substring(0, javaClassName.length() - 5);
        return javaClassName;
    }

    public static final void ii(String msg) {
        if (AppConfigBase.showLog) Log.i(TEST_TAG, String.valueOf(msg));
    }

    public static final void ii(String tag, String msg) {
        if (AppConfigBase.showLog) Log.i(tag, String.valueOf(msg));
    }

    public static final void logInfo(String tag, String msg) {
        if (AppConfigBase.showLog) Log.i(tag, String.valueOf(msg));
    }

    public static final void logDebug(String tag, String msg) {
        if (AppConfigBase.showLogMore) Log.d(tag, String.valueOf(msg));
    }

    public static final void logErr(String tag, String msg) {
        if (AppConfigBase.showLog) Log.e(tag, String.valueOf(msg));
    }

    public static final void logInfo(String msg) {
        if (AppConfigBase.showLog) Log.i(TEST_TAG, String.valueOf(msg));
    }

    public static final void logDebug(String msg) {
        if (AppConfigBase.showLogMore) Log.d(TEST_TAG, String.valueOf(msg));
    }

    public static final void logErr(String msg) {
        if (AppConfigBase.showLog) Log.e(TEST_TAG, String.valueOf(msg));
    }

    public static final void showMultiMsg(String tag, String msg) {
        if (AppConfigBase.showLogMore) Log.v(tag, String.valueOf(msg));
    }


    public static final void showMultiMsg(String msg) {
        if (AppConfigBase.showLogMore) Log.v(TEST_TAG, String.valueOf(msg));
    }


    public static final void e(String msg) {
        if (AppConfigBase.showLog) Log.e(TEST_TAG, String.valueOf(msg));
    }



    /**
     * Each argument becomes "SimpleClassName : value | ", so i(1, "a") logs "Integer : 1 | String
     * : a | ". Each element must be non-null because getClass is called on it.
     */
    public static void i(Object... objs) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : objs) {
            sb.append(obj.getClass().getSimpleName())
                    .append(" : ")
                    .append(obj.toString())
                    .append(" | ");
        }
        String sinfo = sb.toString();
        i(sinfo);
    }

    public static final void i(String msg) {
        if (AppConfigBase.showLog) Log.i(TEST_TAG, appendJavaInfo(new StringBuilder()).append(msg).toString());
    }

    public static final void i(String tag, String msg) {
        if (AppConfigBase.showLog) Log.i(tag, String.valueOf(msg));
    }

    /**
     * Uses the two-argument overload, so the showLog check and the parsing stay in one place.
     */
    public static final void json(String data) {
        json(TEST_TAG, data);
    }

    public static final void json(String tag, String data) {
        if (!AppConfigBase.showLog) return;
        try {
            String json = String.valueOf(data).trim();
            // Text starting with "[" is parsed as an array and anything else as an object, then
            // indented by two spaces. Input that fails to parse, including null (which becomes
            // "null"), is caught and logged unchanged.
            Log.i(tag, json.startsWith("[") ? new org.json.JSONArray(json).toString(2) : new org.json.JSONObject(json).toString(2));
        } catch (Exception e) {
            Log.i(tag, String.valueOf(data));
        }
    }
}
