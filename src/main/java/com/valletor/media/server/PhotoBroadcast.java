/*
 * Relays in-app broadcasts about photo uploads to a PictureEvent listener. onStart registers a
 * receiver for the finish and progress actions through LocalBroadcastManager, and onDestroy
 * unregisters it and sets isDestroy so a broadcast already being delivered is dropped. A finish
 * intent becomes onFinish, carrying the data map only on success, and a progress intent becomes
 * onProgress.
 */
package com.valletor.media.server;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

public class PhotoBroadcast {
    private Activity activity;
    private PictureBroadcast pictureBroadcast;
    private PictureEvent pictureEvent;
    private boolean isDestroy;

    public PhotoBroadcast(Activity activity, PictureEvent pictureEvent) {
        this.activity = activity;
        this.pictureEvent = pictureEvent;
        pictureBroadcast = new PictureBroadcast();
    }

    public void onStart() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valletor.media.server.Picture");
        filter.addAction("com.valletor.media.server.picture.progress");
        LocalBroadcastManager.getInstance(activity).registerReceiver(pictureBroadcast, filter);
    }

    public void onDestroy() {
        isDestroy = true;
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(pictureBroadcast);

    }

    private class PictureBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isDestroy) return;
            if ("com.valletor.media.server.Picture".equals(intent.getAction())) {
                // error defaults to true, so a finish intent lacking the extra counts as a failure
                // and the listener gets null data.
                boolean error = intent.getBooleanExtra("error", true);
                if (!error) {
                    // The data extra must be a HashMap; any other Serializable fails this cast
                    // with ClassCastException.
                    HashMap<String, String> data = (HashMap<String, String>) intent.getSerializableExtra("data");
                    pictureEvent.onFinish(error, data);
                } else {
                    pictureEvent.onFinish(error, null);
                }
            } else if ("com.valletor.media.server.picture.progress".equals(intent.getAction())) {
                int count = intent.getIntExtra("count", 0);
                double percent = intent.getDoubleExtra("percent", 0);
                pictureEvent.onProgress(count, percent);
            }
        }
    }
}
