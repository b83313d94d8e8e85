/*
 * Switches the host Activity between portrait and landscape full screen, and reacts to rotation
 * reported by MySensorListener. Sensor callbacks go through VideoListenerLogic, which decides
 * whether a change is allowed and then calls setFullscreen. setFullscreen changes window flags,
 * orientation and the title/video layout, but only after setFullView has supplied the Activity and
 * views. onPause and onResume pass straight through to the sensor listener.
 */
package com.caldenix.arron.video.lvc;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.FrameLayoutScaleVideo;
import com.caldenix.aaron.video.MySensorListener;
import com.caldenix.arron.video.lvc.listeners.VideoListenerLogic;

/**
 * 全屏，
 */
public class MediaController6 {
    View viewtitle;
    FrameLayoutScaleVideo video;
    Activity activity;
    MySensorListener sensorListener;

    private boolean fullScreen = false;
    VideoListenerLogic videoListenerLogic;

    public MediaController6(View layoutRootView, VideoListenerLogic videoListenerLogic1) {
        videoListenerLogic = videoListenerLogic1;
        sensorListener = new MySensorListener(layoutRootView.getContext());
        sensorListener.setSensorLandspace(new MySensorListener.ScreenChangeSensorLandspace() {
            @Override
            public boolean changeScreen(boolean isFullSceen) {
                boolean canchange = false;
                if (videoListenerLogic.canChangeScreen()) {
                    videoListenerLogic.setFullscreen(isFullSceen);
                    canchange = true;
                }
                return canchange;
            }
        });
    }

    /**
     * 设置全屏界面；传递过来
     *
     * @param activity
     */
    public void setFullView(Activity activity) {
        // Must be called before setFullscreen does anything, because setFullscreen returns early
        // while activity is null.
        this.activity = activity;
        this.viewtitle = activity.findViewById(R.id.detail_video_title);
        this.video = (FrameLayoutScaleVideo) activity.findViewById(R.id.detail_video_fragment);
    }

    /**
     * 是否全屏
     */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Activity旋转全屏模式；
     */
    boolean isFullScreen = false;

    /**
     * Marks the state as full screen without touching the window or orientation. A later
     * setFullscreen(true) then does nothing, while setFullscreen(false) still switches back to
     * portrait.
     */
    public void setFullMode() {
        isFullScreen = true;
        fullScreen = true;
    }

    /**
     * 全屏相关的设置
     */
    public void setFullscreen(boolean fullscreen) {
        // Does nothing when the state is unchanged or no Activity is set yet. In the second case
        // fullScreen is left unchanged too.
        if (fullScreen != fullscreen && activity != null) {
            fullScreen = fullscreen;
            if (fullscreen) {//全屏操作；
                // Runs only when entering full screen, before the window flags and orientation
                // change.
                video.saveOldParams();
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);// 实现横屏
            } else {//非全屏操作
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 取消全屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 实现竖屏
            }
            setFullScale(fullscreen);
        }
    }

    /**
     * Hides the title in full screen and shows it again otherwise, with the matching scale call on
     * the video frame.
     */
    private void setFullScale(boolean fullscreen) {
        if (fullscreen) {
            viewtitle.setVisibility(View.GONE);
            video.setScaleRecoverView();
        } else {
            viewtitle.setVisibility(View.VISIBLE);
            video.setScaleVideo();
        }
    }

    public void onPause() {

        sensorListener.onPause();
    }

    public void onResume() {
        sensorListener.onResume();
    }
}
