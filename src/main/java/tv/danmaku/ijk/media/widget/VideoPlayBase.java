/*
 * Process-wide singleton that owns one IjkMediaPlayer at a time and serves as the controller's
 * MediaPlayerControl. openVideo releases any old player and builds a new one for paths[index], but
 * only once a Surface exists, so whichever of setVideoList and onSurfaceTextureAvailable comes
 * last starts playback. Player calls are gated on prepared, so the controller's getters return 0
 * or false until onPrepared. resumeOnActivityResume carries a pause across the screen going into
 * the background, and onActivityDestroy drops every reference to the screen.
 */
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The one IJK player of the old full-screen player (VideoPlayerIJKAcitivity): plays a list of
 * paths on a TextureView's surface (MyTextureViewSurface hands the surface over), one at a time
 * from the index given; the MediaController's buttons drive it (play/pause, seek, previous/next,
 * which also tell the screen through MyLastNextVideo). A buffering view shows while a video is
 * being prepared. The screen's onResume/onPause/onDestroy pause, resume and release it.
 */
public class VideoPlayBase implements MediaController.MediaPlayerControl, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnInfoListener {

    /**
     * Created on the first getInstance call under the class lock, and never reset by this class.
     */
    private static VideoPlayBase instance;

    /**
     * Null until openVideo builds a player, and null again after releasePlayer.
     */
    private IjkMediaPlayer player;
    /**
     * Wraps the TextureView's SurfaceTexture; it is null while no texture is available, which
     * holds openVideo back.
     */
    private Surface surface;
    private MediaController controller;
    private View bufferingIndicator;
    private MyLastNextVideo lastNextVideo;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private final List<String> paths = new ArrayList<>();
    /**
     * Not checked by setVideoList; openVideo does nothing while the index is out of range.
     */
    private int index;
    private int bufferPercentage;
    /**
     * Set by onPrepared and cleared by releasePlayer; it gates every call the controller makes
     * into the player.
     */
    private boolean prepared;
    /**
     * True when the screen paused a playing or still-preparing video, so playback resumes or
     * starts on onActivityResume instead of by itself.
     */
    private boolean resumeOnActivityResume;

    private VideoPlayBase() {
    }

    public static synchronized VideoPlayBase getInstance(Context context) {
        if (instance == null) {
            instance = new VideoPlayBase();
        }
        return instance;
    }

    /** The video view and its controller bar: a tap on the video shows or hides the bar. */
    public void setTextView(TextureView textureView, final MediaController mediaController) {
        controller = mediaController;
        // Lets the bar drive this player and read its state.
        controller.setMediaPlayer(this);
        textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller.isShowing()) {
                    controller.hide();
                } else {
                    controller.show();
                }
            }
        });
    }

    public void setMyLastNextVideo(MyLastNextVideo lastNextVideo) {
        this.lastNextVideo = lastNextVideo;
    }

    public void setMediaBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
        // The listener is also stored, so players that openVideo creates later get it too.
        if (player != null) {
            player.setOnErrorListener(listener);
        }
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
        if (player != null) {
            player.setOnCompletionListener(listener);
        }
    }

    /** The paths to play and the one to start with; it starts as soon as there is a surface. */
    public void setVideoList(List<String> videoPaths, int startIndex) {
        // The elements are copied into a private list, so later changes to videoPaths do not
        // affect playback.
        paths.clear();
        paths.addAll(videoPaths);
        index = startIndex;
        openVideo();
    }

    private void openVideo() {
        // The old player is released first even when nothing new can open, so a missing surface or
        // a bad index leaves no player.
        releasePlayer();
        if (surface == null || index < 0 || index >= paths.size()) {
            return;
        }
        player = new IjkMediaPlayer();
        // The start-on-prepared option is set to 0, which leaves the start to onPrepared.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnInfoListener(this);
        player.setOnErrorListener(onErrorListener);
        player.setOnCompletionListener(onCompletionListener);
        // The buffering view stays visible until onPrepared or a failure hides it.
        setBuffering(true);
        try {
            player.setDataSource(paths.get(index));
            player.setSurface(surface);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A failed open hides the buffering view and reports MEDIA_ERROR_UNKNOWN to the error
            // listener, if one is set; the player stays unprepared.
            setBuffering(false);
            if (onErrorListener != null) {
                onErrorListener.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.resetListeners();
            player.release();
            player = null;
        }
        // Reset even when there is no player, so the controller sees a duration of 0 and no buffer
        // until the next onPrepared.
        prepared = false;
        bufferPercentage = 0;
    }

    private void setBuffering(boolean buffering) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(buffering ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        prepared = true;
        setBuffering(false);
        // Skipped if the screen was paused while the video was preparing; onActivityResume starts
        // it in that case.
        if (!resumeOnActivityResume) {
            mp.start();
        }
        if (controller != null) {
            controller.show();
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        bufferPercentage = percent;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Only buffering start and end are handled; returning false reports the info as not
        // handled.
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setBuffering(true);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setBuffering(false);
        }
        return false;
    }

    // TextureView.SurfaceTextureListener, through MyTextureViewSurface

    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        // An open player only receives the new surface; otherwise this is the point where a
        // pending setVideoList opens its video.
        if (player != null) {
            player.setSurface(surface);
        } else {
            openVideo();
        }
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true tells TextureView that the SurfaceTexture may be released.
        return true;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    // the player screen's life

    public void onActivityResume() {
        // Example: a pause while playing sets the flag, and resume restarts playback. If the video
        // was still preparing, resume only clears the flag, and onPrepared then starts the video.
        if (resumeOnActivityResume && player != null && prepared) {
            player.start();
        }
        resumeOnActivityResume = false;
    }

    public void onActivityPause() {
        // isPlaying already implies that the player is non-null and prepared.
        if (isPlaying()) {
            player.pause();
            resumeOnActivityResume = true;
        } else if (player != null && !prepared) {
            resumeOnActivityResume = true;
        }
    }

    /** The screen is gone: the player is released and nothing of the screen is kept. */
    public void onActivityDestroy() {
        releasePlayer();
        resumeOnActivityResume = false;
        if (controller != null) {
            controller.hide();
        }
        // References to screen objects are dropped, so the singleton does not keep the finished
        // screen's views.
        controller = null;
        bufferingIndicator = null;
        lastNextVideo = null;
        onErrorListener = null;
        onCompletionListener = null;
        paths.clear();
    }

    // MediaController.MediaPlayerControl

    @Override
    public void start() {
        if (player != null && prepared) {
            player.start();
        }
    }

    @Override
    public void pause() {
        if (player != null && prepared) {
            player.pause();
        }
    }

    @Override
    public long getDuration() {
        // Returns 0 before preparation, which MediaController treats as no duration.
        return player != null && prepared ? player.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long pos) {
        if (player != null && prepared) {
            player.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Last value from onBufferingUpdate; releasePlayer resets it to 0.
        return bufferPercentage;
    }

    @Override
    public boolean canPause() {
        // Always true, so the controller never refuses a pause or a seek.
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
    public void lastVideo() {
        // At the first video nothing opens, but the listener is still told, with moved false and
        // the unchanged index.
        boolean moved = index > 0;
        if (moved) {
            index--;
            openVideo();
        }
        if (lastNextVideo != null) {
            lastNextVideo.lastVideo(moved, index);
        }
    }

    @Override
    public boolean nextVideo() {
        // Example: with three paths, index 2 gives moved false; index 1 opens index 2 and returns
        // true.
        boolean moved = index < paths.size() - 1;
        if (moved) {
            index++;
            openVideo();
        }
        if (lastNextVideo != null) {
            lastNextVideo.nextVideo(moved, index);
        }
        return moved;
    }
}
