/*
 * Handles the storage read/write permissions needed to access media. requestPermission shows an
 * explanation dialog through PermissionUtils and requests any denied permissions from that
 * dialog's listener. The caller feeds the platform result to onPermissionsReslut. checkPermission
 * gives a yes/no answer. checkPermissionActivity instead shows a dialog that either opens app
 * settings or finishes the activity.
 */
package com.valletor.media.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaPermissonUtils {
    /**
     * Request code used by requestPermission and matched in onPermissionsReslut.
     */
    public static final int RESULT_CODE = 5;

    /**
     * 没有权限提示框
     */
    private static void showMissingPermissionDialog(final Activity activity){
        // Unlike the location prompt, cancelling here finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("权限提示");
        builder.setMessage("没有读取媒体权限");
        // 拒绝, 退出应用
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
               activity.startActivity(intent);
            }
        });
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * 需要的所有权限
     */
    protected static final String[] needPermissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    /**
     * 检查所有需要的权限是否有没授权的
     */
    private static List<String> findDeniedPermissions(String[] needPermissions,Activity activity) {
        // Same rule as the location version: not granted, or the platform wants a rationale shown,
        // puts the permission in the list.
        List<String> needRequestPermissionList = new ArrayList<String>();
        for (String perm : needPermissions) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED || ActivityCompat
                    .shouldShowRequestPermissionRationale(activity, perm)) {
                needRequestPermissionList.add(perm);
                LogUtils.i("yyl","请求权限："+perm);
            }
        }
        return needRequestPermissionList;
    }

    public static void requestPermission(final Activity activity) {
        // The explanatory dialog appears only when PermissionUtils.checkPermissionNoRequest
        // returns true for the storage permissions. Otherwise this method does nothing.
        boolean isallow= PermissionUtils.checkPermissionNoRequest(needPermissions);
        if (isallow) {
            PermissionUtils.showDiscPermissionDialog(activity, "请求访问手机文件访问权限，用于读取照片、视频、媒体内容", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The denied list is computed when the listener fires, not when the dialog
                    // opens, so permissions granted in between are not requested.
                    List<String> needPermissionList = findDeniedPermissions(needPermissions,activity);
                    if (needPermissionList != null && needPermissionList.size() > 0) {
                        String[] strarray = new String[needPermissionList.size()];
                        strarray = needPermissionList.toArray(strarray);
                        ActivityCompat.requestPermissions(activity, strarray, RESULT_CODE);
                    }
                }
            });
        }
    }

    /**
     * Does nothing when every storage permission is granted with no rationale pending.
     */
    public static void checkPermissionActivity(Activity activity){
        List<String> needPermissionList = findDeniedPermissions(needPermissions,activity);
        if (needPermissionList!=null&&needPermissionList.size()>0) {
            //授予权限页，提示用户选择
            showMissingPermissionDialog(activity);
        }
    }

    /**
     * 检查所有权限
     */
    public static boolean checkPermission(Activity activity) {
        List<String> needPermissionList = findDeniedPermissions(needPermissions,activity);
        // True only when findDeniedPermissions returns an empty list.
        return needPermissionList==null||needPermissionList.size()<=0;
    }

    /**
     * 当前页面的onPermissionsResult
     */
    public static boolean onPermissionsReslut(final int requestCode, final int[] grantResults){
        // Looks only at the first grant result. For example, [GRANTED, DENIED] returns true. A
        // different request code, or null or empty results, returns false.
        if (requestCode == RESULT_CODE && grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
           return true;
        } else {
           return false;
        }
    }

}
