/*
 * Shows short, long or centered toasts from a string or a string resource, reaching the Context
 * either directly or through a View. Every overload ends in show. show drops null or empty
 * messages and builds the toast on the application context when there is one.
 */
package com.caldenix.aaron.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * 提示的工具类
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    public static void showToast(Context context, int resId) {
        // Checked before getString, which would otherwise be called on null.
        if (context == null) return;
        show(context, context.getString(resId), Toast.LENGTH_SHORT, false);
    }

    public static void showToast(View view, String msg) {
        if (view == null) return;
        showToast(view.getContext(), msg);
    }

    public static void showToast(View view, int resId) {
        if (view == null) return;
        showToast(view.getContext(), resId);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, false);
    }

    public static void showLongToast(View view, int resId) {
        if (view == null) return;
        show(view.getContext(), view.getContext().getString(resId), Toast.LENGTH_LONG, false);
    }

    /**
     * 购买课程结果, 显示在屏幕中间
     */
    public static void showPayCourseToast(Context context, int resId) {
        if (context == null) return;
        show(context, context.getString(resId), Toast.LENGTH_SHORT, true);
    }

    /**
     * 评分结果, 显示在屏幕中间
     */
    public static void showScoreToast(Context context, int resId) {
        if (context == null) return;
        show(context, context.getString(resId), Toast.LENGTH_SHORT, true);
    }

    /**
     * 支付结果, 显示在屏幕中间
     */
    public static void showPayToast(Context context, int resId) {
        if (context == null) return;
        show(context, context.getString(resId), Toast.LENGTH_SHORT, true);
    }

    private static void show(Context context, String msg, int duration, boolean center) {
        if (context == null || msg == null || msg.length() == 0) return;
        // The application context keeps the toast from holding on to an Activity.
        Toast toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, msg, duration);
        // Only the pay, score and course-purchase variants pass center as true.
        if (center) toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
