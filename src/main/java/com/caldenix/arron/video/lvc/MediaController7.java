/*
 * Shows a cover image with a play icon before playback starts. Tapping the icon checks the network
 * first, and on a connection other than WiFi asks for confirmation before starting. The
 * constructor's ViewUtils.inject fills the annotated views and binds onClick to the icon.
 */
package com.caldenix.arron.video.lvc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.R;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.arron.video.lvc.listeners.MediaPlayerControl1;

/**
 * 默认布局
 */
public class MediaController7 {
    @ViewInject(R.id.small_video_cover_logic)
    ImageView video_cover;
    @ViewInject(R.id.small_video_cover_icon_logic)
    ImageView cover_icon_logic;
    @ViewInject(R.id.small_video_cover_layout)
    View cover_layout;


    MediaPlayerControl1 mediaPlayerControl1;
    Context context;
    VideoViewTiaoBa videoViewTiaoBa;

    public MediaController7(View layoutRootView, MediaPlayerControl1 mediaPlayerControl1, VideoViewTiaoBa videoViewTiaoBa) {
        context = layoutRootView.getContext();
        this.mediaPlayerControl1 = mediaPlayerControl1;
        this.videoViewTiaoBa = videoViewTiaoBa;
        // Also binds the @OnClick method below, so the icon does not respond until this runs.
        ViewUtils.inject(this, layoutRootView);
    }


    @OnClick(R.id.small_video_cover_icon_logic)
    public void onClick(View view) {
        // When this check returns false, the tap does nothing more.
        if (NetworkUtils.isNetworkConnectedToast(context)) {
            if (!NetworkUtils.isWifiConnected(context)) {
                // On a network other than WiFi, playback starts only from the dialog's positive
                // button.
                new AlertDialog.Builder(context)
                        .setTitle("注意")
                        .setMessage("当前处于非WiFi网络环境下")
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // pushVideo is called before startPlay, in the same order as the
                                // WiFi branch.
                                videoViewTiaoBa.pushVideo();
                                mediaPlayerControl1.startPlay();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            // Cancel only closes the dialog and starts nothing.
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            } else {
                videoViewTiaoBa.pushVideo();
                mediaPlayerControl1.startPlay();
            }
        }
    }
    /**
     * 设置封面；
     */
    public void setCover(String url1) {
        // Loads the image at the given address into the cover ImageView through HttpTools.
        HttpTools.setBitmap(context, url1, video_cover);
    }

    /**
     * 设置封面显示
     */
    public void onShowCoverLayout(boolean canplay) {
        // true shows the cover layout, false hides it.
        if (canplay) {
            cover_layout.setVisibility(View.VISIBLE);
        } else {
            cover_layout.setVisibility(View.GONE);
        }
    }

}
