/*
 * Plays the bundled intro_video.mp4 on a full-screen SurfaceView, then moves on to MainActivity1
 * when playback ends or the skip button is tapped. The MediaPlayer's lifetime follows the surface:
 * it is built and started in surfaceCreated and stopped and released in surfaceDestroyed. The
 * first-use flag is cleared as soon as the screen is created.
 */
package com.caldenix.aaron;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.caldenix.aaron.cache.SharedPreferenceCache;

/**
 * description：开屏视频
 */

public class IntroVideoActivity extends BaseActivity  implements MediaPlayer.OnPreparedListener, SurfaceHolder.Callback, View.OnClickListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener {
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake while the video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_video);
        // Cleared before playback starts, so the flag is off even if the video later fails to
        // load.
        SharedPreferenceCache.setIsFirstUse(this, false);
        viewInit();
    }

    private void viewInit() {
        SurfaceView introSF = (SurfaceView) findViewById(R.id.sf_intro);
        ImageButton introIBtn = (ImageButton) findViewById(R.id.ibtn_intro);
        introIBtn.setOnClickListener(this);
        SurfaceHolder surfaceHolder = introSF.getHolder();
        // The player is not created here, because setDisplay needs a surface that exists only once
        // surfaceCreated fires.
        surfaceHolder.addCallback(this);

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDisplay(holder);
        mediaPlayer.setOnCompletionListener(this);//播放完毕监听
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // openFd returns a descriptor into the whole package file, which is why the start
            // offset and length must be passed on to setDataSource.
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd("intro_video.mp4");
            mediaPlayer.setDataSource(
                    assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            // prepare() blocks on the UI thread until the file is ready, so start() can follow at
            // once.
            mediaPlayer.prepare();// 准备
            mediaPlayer.start();// 播放
        } catch (Exception e) {
            // On any failure the error is only logged, onCompletion never fires, and the skip
            // button is then the only way forward.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Setting the field to null makes a later surfaceDestroyed skip the release.
            mediaPlayer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_intro:
                overNext();
                break;
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        overNext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Both the skip button and playback completion end here, and finish removes the intro from the
     * back stack.
     */
    private void overNext() {
        MainActivity1.start(this);
        finish();
    }
}
