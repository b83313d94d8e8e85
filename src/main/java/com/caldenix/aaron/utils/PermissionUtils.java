/*
 * Checks runtime permissions and requests the missing ones, matching each system reply to the
 * caller's Callback through a request code. checkAndRequestPermission answers at once when
 * everything is already granted, or with false when it has no Activity. Otherwise it stores the
 * callback in the static pending map under a fresh code and asks the system. The host Activity
 * must pass its result to onRequestPermissionResult, which removes that callback and calls it.
 * Access to pending and to the code counter is synchronized on the map.
 */
package com.caldenix.aaron.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/**
 * 运行时权限: 检查, 请求, 结果回调. 请求的结果由 Activity 的 onRequestPermissionsResult 转给
 * onRequestPermissionResult, 再回调请求时给的 Callback.
 */
public class PermissionUtils {

    public interface Callback {
        /**
         * @param hasPermission 所有请求的权限都已授予
         */
        void call(boolean hasPermission);
    }

    /**
     * Request codes run from 0x5100 to 0x5100 + 0xfe. The counter wraps modulo 0xff, so after 255
     * requests a code is reused and a callback still pending under it is replaced.
     */
    private static final int REQUEST_CODE_BASE = 0x5100;
    private static final SparseArray<Callback> pending = new SparseArray<>();
    private static int nextRequest = 0;

    public static boolean checkPermission(Context context, String permission) {
        // WRITE_SETTINGS is a special permission on API 23 and up, so the system-settings write
        // flag is asked instead. Below 23 it goes through checkSelfPermission like any other
        // permission.
        if (Manifest.permission.WRITE_SETTINGS.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean checkPermissions(Context context, String[] permissions) {
        // Stops at the first missing permission; an empty array counts as all granted.
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) return false;
        }
        return true;
    }

    /**
     * 有未授予的权限, 并且从来没有请求过 (请求时 BaseActivity 会记下时间) 时返回 true
     */
    public static boolean checkPermissionNoRequest(String[] permissions) {
        Context context = Utils.getApp();
        for (String permission : permissions) {
            // A stored value of 0, or no value at all under the key named by the permission, is
            // read as never requested.
            if (!checkPermission(context, permission) && SPUtils.getInstance().getLong(permission, 0) == 0) {
                return true;
            }
        }
        return false;
    }

    public static void checkAndReqWrite(Activity activity, Callback callback) {
        checkAndRequestPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, callback);
    }

    public static void checkAndReqPermission(Activity activity, String permission, Callback callback) {
        checkAndRequestPermission(activity, new String[]{permission}, callback);
    }

    /**
     * 已经授予时立即回调 true; 否则请求权限, 结果在 onRequestPermissionResult 中回调
     */
    public static void checkAndRequestPermission(Context context, String[] permissions, Callback callback) {
        if (checkPermissions(context, permissions)) {
            if (callback != null) callback.call(true);
            return;
        }
        // Requests need an Activity; any other context gets false at once without asking.
        if (!(context instanceof Activity)) {
            if (callback != null) callback.call(false);
            return;
        }
        int requestCode;
        synchronized (pending) {
            requestCode = REQUEST_CODE_BASE + (nextRequest++ % 0xff);
            // A null callback is stored too, and its result is then dropped in
            // onRequestPermissionResult.
            pending.put(requestCode, callback);
        }
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    public static void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Callback callback;
        synchronized (pending) {
            // Removing before calling means a second reply with the same code finds nothing and is
            // ignored.
            callback = pending.get(requestCode);
            pending.remove(requestCode);
        }
        if (callback == null) return;
        // A null or empty grantResults counts as refused; otherwise one denied entry is enough to
        // report false.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        callback.call(granted);
    }

    /**
     * 权限被拒绝后的提示, 可以去应用的设置页开启
     */
    public static void showMissingPermissionDialog(final Context context, String message) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()));
                        // NEW_TASK lets the settings screen start when the context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 请求权限之前说明用途, 确定后由 listener 去请求
     */
    public static void showDiscPermissionDialog(Activity activity, String message, DialogInterface.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle("权限说明")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", listener)
                .show();
    }
}
