/*
 * Receives upload state changes with an int state, and upload progress with a double.
 */
package com.valletor.media.ffmpeg;

public interface PushVideoCallBack {
    void onPushVideoEvent(String taskId, String msg, int state);

    void onPushVideoProgress(String taskId, String msg, double state);
}
