/*
 * Builds the six controllers over one view and player and routes between them. Taps on the bar or
 * the touch layer show the bar and restart its 3-second hide timer, a double tap toggles play and
 * pause, and each host setter goes to the controller that owns that part. The object registers on
 * the default EventBus at construction and, on the main thread, reacts to release, play,
 * buffering, stop and error events by moving the cover, the bar and the buffering view. onDestory
 * must be called to unregister and free the player, or the bus keeps this object and its views.
 */
package com.caldenix.arron.video.lvc.listeners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.caldenix.aaron.event.MediaEventBuffing;
import com.caldenix.aaron.event.MediaEventError;
import com.caldenix.aaron.event.MediaEventPlay;
import com.caldenix.aaron.event.MediaEventRelease;
import com.caldenix.aaron.event.MediaEventStop;
import com.caldenix.arron.video.lvc.MediaController2;
import com.caldenix.arron.video.lvc.MediaController3;
import com.caldenix.arron.video.lvc.MediaController4;
import com.caldenix.arron.video.lvc.MediaController5;
import com.caldenix.arron.video.lvc.MediaController6;
import com.caldenix.arron.video.lvc.MediaController7;
import com.caldenix.arron.video.lvc.VideoViewTiaoBa;

import de.greenrobot.event.EventBus;

/**
 * Joins the older (V1m) player's parts: the picture (MediaPlayerTextureView) and its controllers,
 * the control bar (2), the touch layer (3), buffering (4), errors (5), full screen (6) and the cover
 * (7). The player's events (EventBus) move the cover, the bar and the buffering view; the end of a
 * video goes back to the VideoViewTiaoBa that shows it.
 */
public class VideoListenerLogic {

    /** The control bar hides this long after the last touch. */
    private static final long HIDE_DELAY = 3000;

    private final MediaPlayerTextureView player;
    private final VideoViewTiaoBa host;
    private final MediaController2 bar;
    private final MediaController3 touch;
    private final MediaController4 buffering;
    private final MediaController5 errors;
    private final MediaController6 screen;
    private final MediaController7 cover;
    /**
     * Main-looper handler, used only for the hide timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideBar = new Runnable() {
        @Override
        public void run() {
            bar.hide();
        }
    };

    public VideoListenerLogic(View view, MediaPlayerTextureView player, VideoViewTiaoBa host) {
        this.player = player;
        this.host = host;
        // Any click on a bar control keeps the bar up for another HIDE_DELAY.
        bar = new MediaController2(view, player, new VideoViewListeners.VideoViewClick() {
            @Override
            public void clickEvent() {
                showBar();
            }
        });
        touch = new MediaController3(view, player, new VideoViewListeners.VideoViewTouchClick() {
            @Override
            public void onSingleTapConfirmed() {
                showBar();
            }

            @Override
            public void onDoubleTap() {
                // The toggle reads the live play state; showUpdata then refreshes the bar's
                // controls to match.
                if (VideoListenerLogic.this.player.isPlaying()) {
                    VideoListenerLogic.this.player.pause();
                } else {
                    VideoListenerLogic.this.player.start();
                }
                bar.showUpdata();
            }
        });
        buffering = new MediaController4(view, player);
        errors = new MediaController5(view, player);
        // The full-screen controller gets this object, not the player.
        screen = new MediaController6(view, this);
        cover = new MediaController7(view, player, host);
        // Registered last, after every controller an event handler touches exists.
        EventBus.getDefault().register(this);
    }

    private void showBar() {
        bar.show();
        bar.showUpdata();
        // Removing the pending hide first makes each touch restart the countdown instead of adding
        // a second one; e.g. taps at 0 s and 2 s hide the bar at 5 s.
        handler.removeCallbacks(hideBar);
        handler.postDelayed(hideBar, HIDE_DELAY);
    }

    public void setFullOnClickItem(View.OnClickListener onClickItem) {
        bar.setOnClickItem(onClickItem);
    }

    public void setLoop(boolean loop) {
        player.setLoop(loop);
        bar.setLoop(loop);
    }

    public boolean canChangeScreen() {
        return player.canChangeScreen();
    }

    public void setFullscreen(boolean fullscreen) {
        screen.setFullscreen(fullscreen);
    }

    public boolean isFullScreen() {
        return screen.isFullScreen();
    }

    public void setFullView(Activity activity) {
        screen.setFullView(activity);
    }

    public void setFullMode() {
        screen.setFullMode();
    }

    public void setCover(String url) {
        cover.setCover(url);
    }

    public void hideLastNext() {
        bar.hideLastButton();
        bar.hideNextButton();
    }

    public void showNext(boolean show) {
        if (show) bar.showNextButton();
        else bar.hideNextButton();
    }

    public void showLast(boolean show) {
        if (show) bar.showLastButton();
        else bar.hideLastButton();
    }

    /** The id of what is shown (a course or a work); the picture reports with its own (MediaPlayerTextureView.setVideoId), so nothing here keeps it. */
    public void setMid(String mid) {
    }

    /** Course videos (true: they step back and on) or a single work. */
    public void setIsSchool(boolean isSchool) {
        // False does nothing, so the last/next buttons stay as they were; hideLastNext is what
        // removes them.
        if (isSchool) {
            bar.showLastNext();
        }
    }

    public void setMirrorState(boolean mirror) {
        bar.setMirrorState(mirror);
    }

    public void setFileName(String name) {
        bar.setFileName(name);
    }

    /** Playback starts: the cover goes, the buffering view shows until the first picture. */
    public void startPlay() {
        // The cover hides at once. The loading view stays until a buffering, error or release
        // event turns it off.
        cover.onShowCoverLayout(false);
        buffering.onShowLoading(true);
    }

    public void onPause() {
        screen.onPause();
    }

    public void onResume() {
        screen.onResume();
    }

    public void onStop() {
        // Only the hide timer stops here; the player and the bus registration last until
        // onDestory.
        handler.removeCallbacks(hideBar);
    }

    public void onDestory() {
        handler.removeCallbacks(hideBar);
        // Unregistered before the player is destroyed, so no event reaches a freed player.
        EventBus.getDefault().unregister(this);
        player.destroy();
    }

    public void onEventMainThread(MediaEventRelease event) {
        // Frees the current player logic and gets a new one (see MediaPlayerTextureView.release),
        // then restores the idle look: bar closed, no loading, cover shown.
        player.release();
        bar.close();
        buffering.onShowLoading(false);
        cover.onShowCoverLayout(true);
    }

    public void onEventMainThread(MediaEventPlay event) {
        cover.onShowCoverLayout(false);
        bar.showUpdata();
    }

    public void onEventMainThread(MediaEventBuffing event) {
        buffering.onShowLoading(event.isShow());
        // A negative value means show or hide only, with no percentage to update.
        if (event.getBuffing() >= 0) {
            buffering.onBufferingUpdate(event.getBuffing());
        }
    }

    public void onEventMainThread(MediaEventStop event) {
        // The host decides what follows a finished video.
        host.onVideoStop();
    }

    public void onEventMainThread(MediaEventError event) {
        // The error view is given zeros, not real error codes.
        errors.onError(0, 0);
        buffering.onShowLoading(false);
        cover.onShowCoverLayout(true);
    }
}
