/*
 * Shows a VideoMediaLogic's output on this TextureView and forwards every player call to it. A
 * Surface is made when the texture becomes available and handed to the logic together with whether
 * the screen is resumed. onResume and onPause keep that flag current. release and destroy first
 * report the watched time (getZhugeTime divided by 1000) when a video id is set, then free the
 * logic. release also builds a fresh logic at once and reattaches the current surface, so the view
 * can play again.
 */
package com.caldenix.arron.video.lvc.listeners;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.arron.video.lvc.VideoMediaLogic;

/**
 * The picture of the older (V1m) video player: a TextureView whose surface VideoMediaLogic (VLC)
 * draws into, and the player the controllers (MediaController2..7) drive. Mirroring flips the view.
 * When a video is released, its watched time is reported with its id.
 */
public class MediaPlayerTextureView extends TextureView implements MediaPlayerControl1, TextureView.SurfaceTextureListener {

    /**
     * Replaced on each release; every call here reads the current one.
     */
    private VideoMediaLogic logic;
    private Surface surface;
    /**
     * Kept so that a logic created later gets the same resumed state along with the surface.
     */
    private boolean resumed;
    private boolean mirror;
    private boolean isSchool;
    private String videoId;

    public MediaPlayerTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
        newLogic();
    }

    private void newLogic() {
        logic = new VideoMediaLogic();
        // In the layout editor no window is made for the logic.
        if (!isInEditMode()) {
            logic.newWindow(getContext());
        }
    }

    /** The video now set: a course video (isSchool) or a single work, and its id. */
    public void setVideoId(boolean isSchool, String id) {
        this.isSchool = isSchool;
        this.videoId = id;
    }

    /** Stops and frees the player (reporting the time watched); a new one waits for the next start. */
    public void release() {
        destroy();
        newLogic();
        if (surface != null) {
            // The texture callback does not fire again for a surface that already exists, so the
            // new logic gets it here.
            logic.setSurface(surface, resumed);
        }
    }

    /** Stops and frees the player for good (reporting the time watched), as its screen closes. */
    public void destroy() {
        long watched = logic.getZhugeTime();
        // Nothing is reported for zero time or when no id is set; e.g. 95400 gives 95.
        if (watched > 0 && videoId != null) {
            ToolsEventTrack.onEvent(getContext(), isSchool, watched / 1000, videoId);
        }
        logic.onDestory();
    }

    public void onResume() {
        resumed = true;
        logic.onResume(surface);
    }

    public void onPause() {
        resumed = false;
        logic.onPause();
    }

    public void onStop() {
        logic.onStop();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        logic.setSurface(surface, resumed);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning true lets the TextureView release the SurfaceTexture. The field is cleared so
        // that no new logic gets a dead surface.
        logic.onSurfaceTextureDestroyed();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    public void setPath(String path) {
        logic.setPath(path);
    }

    @Override
    public void setLoop(boolean isLoop) {
        logic.setLoop(isLoop);
    }

    @Override
    public boolean isLoop() {
        return logic.isLoop();
    }

    @Override
    public boolean canChangeScreen() {
        return logic.canChangeScreen();
    }

    @Override
    public void startPlay() {
        logic.startPlay();
    }

    @Override
    public void start() {
        logic.start();
    }

    @Override
    public void pause() {
        logic.pause();
    }

    @Override
    public long getDuration() {
        return logic.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return logic.getCurrentPosition();
    }

    @Override
    public void seekTo(long pos) {
        logic.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return logic.isPlaying();
    }

    @Override
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        // Only the view is flipped horizontally around its pivot; the video itself is untouched.
        setScaleX(mirror ? -1f : 1f);
    }

    @Override
    public boolean getMirror() {
        return mirror;
    }

    @Override
    public int getBufferPercentage() {
        return logic.getBufferPercentage();
    }

    @Override
    public boolean setPlaybackSpeedMedia(float speed) {
        return logic.setPlaybackSpeedMedia(speed);
    }

    @Override
    public float getPlaybackSpeed() {
        return logic.getPlaybackSpeed();
    }
}
