/*
 * Adapts VideoPlayService to the ijk MediaController.MediaPlayerControl interface so the
 * MediaController widget can drive playback. The controller calls start, pause, seekTo and the
 * query methods, which forward to the service or its player. The buffer percentage is cached from
 * the service's buffering listener and reported back on request. show and hide toggle a layout
 * view together with the controller.
 */
package com.caldenix.aaron.tools;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;

import com.caldenix.aaron.R;
import com.caldenix.aaron.service.VideoPlayService;

import tv.danmaku.ijk.media.widget.MediaController;

public class VideoPlayServiceBar implements MediaController.MediaPlayerControl {

    MediaController controller;
    SurfaceView surfaceView;
    int percent1; //视频缓冲百分比
    VideoPlayService videoPlayService;
    View view;

    public VideoPlayServiceBar(Activity context, VideoPlayService videoPlayService, SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        view = context.findViewById(R.id.mediacontroller_camara);
        this.videoPlayService = videoPlayService;
        controller = new MediaController(context, 1, true);
        // Binding the controller to this object makes its buttons call back into the forwarding
        // methods below.
        controller.setMediaPlayer(this);
        // A very large default timeout, so automatic hiding after show is long delayed.
        controller.setDefaultTimeout(10000000);
        videoPlayService
                .setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        // Written on the player's buffering callback and read by
                        // getBufferPercentage; it stays 0 until the first update arrives.
                        percent1 = percent;
                    }
                });
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
        controller.show();
    }

    public void hide() {
        view.setVisibility(View.GONE);
        controller.hide();
    }

    @Override
    public void start() {
        videoPlayService.playVedio();
    }

    @Override
    public void pause() {
        videoPlayService.pauseVideo();

    }

    @Override
    public long getDuration() {
        return videoPlayService.getDuration();
    }

    @Override
    public void lastVideo() {
    }

    @Override
    public long getCurrentPosition() {
        return videoPlayService.getCurrentPosition();
    }

    @Override
    public void seekTo(long pos) {
        // The long position is narrowed to int before it is forwarded.
        videoPlayService.seekTo((int) pos);
    }

    @Override
    public boolean isPlaying() {
        // Asks the underlying player directly instead of a service wrapper.
        return videoPlayService.getPlayer().isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return percent1;
    }

    @Override
    public boolean canPause() {
        // Returning true for pause and both seek directions makes the controller enable all of
        // them.
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public boolean nextVideo() {
        // No next video is available, and lastVideo does nothing.
        return false;
    }
}
