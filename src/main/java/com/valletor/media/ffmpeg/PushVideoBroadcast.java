/*
 * Carries video upload events between parts of the app through broadcasts limited to the app's own
 * package. The static methods send either a state event with an int state or a progress event with
 * a double state, each with a task id and a message. An instance must be registered with
 * onRegisterCallBack, then receives both actions and forwards their extras to PushVideoCallBack
 * until unregisterReceiver is called.
 */
package com.valletor.media.ffmpeg;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.valletor.media.model.PushVideoBean;

/**
 * 视频上传 广播
 */

public class PushVideoBroadcast {
    private Activity activity;
    private VideoBroadcast videoBroadcast;
    private PushVideoCallBack callBack;
    /**
     * Set by unregisterReceiver and never reset, so registering the same instance again would
     * forward nothing.
     */
    private boolean isDestroy;

    public PushVideoBroadcast(Activity activity, PushVideoCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        videoBroadcast = new VideoBroadcast();
    }

    private class VideoBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isDestroy) {
                return;
            }
            if (ACTION_VIDEO_ACTION.equals(intent.getAction())) {
                String key = intent.getStringExtra(ACTION_TASK);
                String msg = intent.getStringExtra(ACTION_MSG);
                // State events carry an int under ACTION_STATE; a missing extra reads as 0.
                int state = intent.getIntExtra(ACTION_STATE, 0);
                callBack.onPushVideoEvent(key, msg, state);
            } else if (ACTION_VIDEO_PROGRESS.equals(intent.getAction())) {
                String key = intent.getStringExtra(ACTION_TASK);
                String msg = intent.getStringExtra(ACTION_MSG);
                // Progress uses the same extra name but stores a double, so it must be read with
                // getDoubleExtra to get the sent value.
                double state = intent.getDoubleExtra(ACTION_STATE, 0);
                callBack.onPushVideoProgress(key, msg, state);
            }
        }
    }

    /**
     * 启动视频广播监听
     */
    public void onRegisterCallBack() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_VIDEO_ACTION);
        filter.addAction(ACTION_VIDEO_PROGRESS);
        // The receiver is tied to this Activity and has to be removed with unregisterReceiver.
        activity.registerReceiver(videoBroadcast, filter);
    }

    public void unregisterReceiver() {
        isDestroy = true;
        // Android throws IllegalArgumentException here if the receiver was never registered.
        activity.unregisterReceiver(videoBroadcast);
    }

    /**
     * 视频上传 进度广播
     */
    public static void eventTaskProgress(Context context, String taskId, String msg, double state) {
        Intent intent = new Intent(ACTION_VIDEO_PROGRESS);
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra(ACTION_TASK, taskId);
        intent.putExtra(ACTION_STATE, state);
        intent.putExtra(ACTION_MSG, msg);
        context.sendBroadcast(intent);
    }

    /**
     * 视频上传 状态广播
     */
    public static void eventTaskAction(Context context, PushVideoBean task, String msg, int state) {
        Intent intent = new Intent(ACTION_VIDEO_ACTION);
        intent.setPackage(context.getPackageName());
        // State events use the task's originalPath as its task id.
        intent.putExtra(ACTION_TASK, task.originalPath);
        intent.putExtra(ACTION_STATE, state);
        intent.putExtra(ACTION_MSG, msg);
        context.sendBroadcast(intent);
    }

    public static final String ACTION_VIDEO_ACTION = "com.valletor.media.server.video";
    public static final String ACTION_VIDEO_PROGRESS = "com.valletor.media.server.video.progress";

    public static final String ACTION_TASK = "taskID";
    public static final String ACTION_STATE = "state";
    public static final String ACTION_MSG = "stateMsg";

}
