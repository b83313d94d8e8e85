/*
 * Plays one file path on this SurfaceView through a MediaPlayer that exists only while the surface
 * does. setVideoPath and surfaceCreated both call openVideo, which waits for a valid surface,
 * releases any old player and prepares a new one asynchronously. onPrepared sets the prepared flag
 * that start, pause, seekTo and the getters check. Completion, errors and surface destruction all
 * release the player, so it must be reopened before it plays again. Player callbacks are forwarded
 * to the listeners the caller set.
 */
package com.caldenix.arron.camera.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The old camera module's player view (VideoPlayerActivity): a MediaPlayer drawing on this
 * SurfaceView. It opens the path once the surface exists, tells the play/pause state to an
 * OnPlayStateListener, and can be reopened after it was released (reOpen, e.g. to loop). The
 * volume keys change the music volume.
 */
public class SurfaceVideoView extends SurfaceView implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {

    /** Told when playback starts or pauses. */
    public interface OnPlayStateListener {
        void onStateChanged(boolean isPlaying);
    }

    /**
     * Null whenever no file is open; isRelease reports exactly this.
     */
    private MediaPlayer mediaPlayer;
    private String path;
    /**
     * True only between onPrepared and the next release. It guards the calls a MediaPlayer rejects
     * before preparation.
     */
    private boolean prepared;
    private OnPlayStateListener onPlayStateListener;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;
    private MediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;

    public SurfaceVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setVideoPath(String path) {
        this.path = path;
        openVideo();
    }

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        onPlayStateListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    private void openVideo() {
        // Opened once the surface exists (surfaceCreated opens it otherwise).
        Surface surface = getHolder().getSurface();
        // Without a path or a valid surface nothing opens; surfaceCreated retries once the surface
        // exists.
        if (path == null || surface == null || !surface.isValid()) {
            return;
        }
        // Releasing first keeps only one player at a time and resets prepared to false.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setDisplay(getHolder());
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** Opens the same path again after the player was released (or played to its end). */
    public void reOpen() {
        openVideo();
    }

    public boolean isRelease() {
        return mediaPlayer == null;
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    /**
     * Before preparation this does nothing, so an early start is dropped, not queued. Callers
     * should wait for their OnPreparedListener.
     */
    public void start() {
        if (prepared) {
            mediaPlayer.start();
            if (onPlayStateListener != null) {
                onPlayStateListener.onStateChanged(true);
            }
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (onPlayStateListener != null) {
                onPlayStateListener.onStateChanged(false);
            }
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void seekTo(int msec) {
        if (prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    public int getDuration() {
        // 0 before preparation or after release.
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void setVolume(float volume) {
        // Applies as soon as a player exists, prepared or not. With no player the value is not
        // kept for the next one.
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** The music stream's volume as a share of its maximum (0..1). */
    public static float getSystemVolumn(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Guarded against a zero maximum; e.g. level 7 of a maximum of 15 gives about 0.47.
        return max == 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) max;
    }

    /** Volume up/down change the music volume and the player's with it. */
    public void dispatchKeyEvent(Context context, KeyEvent event) {
        // Only key-down acts, so one press changes the volume by one step, not two.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Every key other than volume up lowers the volume, so only volume keys should be passed
        // in.
        int direction = event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER;
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, 0);
        // The player's own volume then follows the new system share.
        setVolume(getSystemVolumn(context));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With no player, a full open; otherwise only the display moves to the new surface.
        if (mediaPlayer == null) {
            openVideo();
        } else {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The player cannot draw without a surface, so it is freed. surfaceCreated opens the path
        // again when the surface returns.
        release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(mp);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Released at the end, so replaying needs reOpen or a new surface. The state listener
        // hears that playback stopped.
        release();
        if (onPlayStateListener != null) {
            onPlayStateListener.onStateChanged(false);
        }
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        release();
        // Returns the caller's listener's answer, or false when none is set.
        return onErrorListener != null && onErrorListener.onError(mp, what, extra);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(mp, width, height);
        }
    }
}
