/*
 * Reacts to a player error with a short toast that is chosen only by connectivity: one message
 * with no network, another otherwise.
 */
package com.caldenix.arron.video.lvc;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.arron.video.lvc.listeners.MediaPlayerControl1;

/**
 * 失败布局
 */
public class MediaController5 {
    Context context;
    public MediaController5(View layoutRootView, MediaPlayerControl1 mediaPlayerControl1) {
        context = layoutRootView.getContext();
    }

    /**
     * The what and extra codes are not inspected.
     */
    public boolean onError(int what, int extra) {
        //提示网络不佳
        if(!NetworkUtils.isNetworkConnected(context)){
            Toast.makeText(context,"没有网络",Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(context,"网络不佳",Toast.LENGTH_SHORT).show();
        }
        // Returns false for every error.
        return false;
    }
}
