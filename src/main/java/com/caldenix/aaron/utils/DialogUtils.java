/*
 * Shows confirm and tip dialogs. Most use the MaterialDialog builder, and the music prompt uses a
 * platform AlertDialog. Every public method first passes through canShow and returns null when it
 * fails, so callers must allow a null dialog. The short overload and showBindDialog go through the
 * titled showDialog.
 */
package com.caldenix.aaron.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 对话框的工具类: 确认框 (确定/取消) 和提示框 (确定)
 */
public class DialogUtils {

    /**
     * Rejects a null context and an Activity that is finishing; any other non-null context passes.
     */
    private static boolean canShow(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    public static MaterialDialog showDialog(Context context, String content, MaterialDialog.SingleButtonCallback callback) {
        // A null title leaves the dialog without one.
        return showDialog(context, null, content, callback);
    }

    /**
     * 确定/取消, 点击任一按钮都回调 callback (which 为 POSITIVE 或 NEGATIVE)
     */
    public static MaterialDialog showDialog(Context context, String title, String content, MaterialDialog.SingleButtonCallback callback) {
        if (!canShow(context)) return null;
        // onAny sends every button press to the one callback, which tells the buttons apart by its
        // DialogAction argument.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onAny(callback);
        if (title != null) builder.title(title);
        return builder.show();
    }

    /**
     * 是/否, 点击任一按钮都回调 callback
     */
    public static MaterialDialog showDialog2(Context context, String title, String content, MaterialDialog.SingleButtonCallback callback) {
        if (!canShow(context)) return null;
        // Unlike showDialog, the title is always passed to the builder.
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("是")
                .negativeText("否")
                .onAny(callback)
                .show();
    }

    /**
     * 只有确定按钮的提示, 对话框消失时回调 listener
     */
    public static MaterialDialog showDialogTip(Context context, String title, String content, DialogInterface.OnDismissListener listener) {
        if (!canShow(context)) return null;
        // The dismiss listener runs on every dismissal, including back or an outside touch, not
        // only the OK button.
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .dismissListener(listener)
                .show();
    }

    /**
     * 提示绑定手机号 (实名认证)
     */
    public static MaterialDialog showBindDialog(Context context, MaterialDialog.SingleButtonCallback callback) {
        // Goes through showDialog, so it gets the same canShow check and onAny callback.
        return showDialog(context, "实名认证", "根据国家规定, 请绑定手机号完成实名认证", callback);
    }

    /**
     * 非 WiFi 网络播放的提醒
     */
    public static MaterialDialog show3GDialog(Context context, MaterialDialog.SingleButtonCallback callback) {
        if (!canShow(context)) return null;
        return new MaterialDialog.Builder(context)
                .title("提醒")
                .content("当前网络非WiFi, 继续播放会消耗流量")
                .positiveText("继续播放")
                .negativeText("取消")
                .onAny(callback)
                .show();
    }

    /**
     * 音乐播放的确认 (继续听 / 取消), 按钮的 which 为 BUTTON_POSITIVE / BUTTON_NEGATIVE
     */
    public static AlertDialog showMusicDialog(Context context, DialogInterface.OnClickListener listener) {
        if (!canShow(context)) return null;
        // Both buttons share one listener; cancelling with back closes the dialog without calling
        // it.
        return new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前网络非WiFi, 是否继续听?")
                .setPositiveButton("继续听", listener)
                .setNegativeButton("取消", listener)
                .show();
    }
}
