/*
 * Shows a red animated MusicDrawable that runs while the shared music player is playing and stops
 * otherwise. The view registers with EventBus only while attached to a window, so play-state
 * events reach onEventMainThread only in that span. Each event starts or stops the drawable. A
 * delayed check after attach covers playback that was already running before any event arrived.
 */
package com.caldenix.arron.video.lvc.music.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.caldenix.aaron.utils.DensityUtils;
import com.caldenix.aaron.view.widget.MusicDrawable;
import com.caldenix.arron.video.lvc.music.MusicPlayerLogic;

import de.greenrobot.event.EventBus;

public class MusicActionImageView extends ImageView {
    String tag = "MusicActionImageView";
    MusicDrawable musicDrawable;
    boolean isStart;

    public MusicActionImageView(Context context) {
        super(context);
        init(context);
    }

    public MusicActionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MusicActionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (musicDrawable != null) {
            musicDrawable.stop();
        }
        // Built once per constructor; the drawable is also the view's image, so animating it
        // redraws the view.
        musicDrawable = new MusicDrawable(5
                , DensityUtils.dp2px(context, 3), 0, Color.RED);
        setImageDrawable(musicDrawable);
    }


    public void start() {
        // Stopping first makes every start restart the drawable from a clean state and keeps
        // isStart in step with it.
        stop();
        isStart = true;
        musicDrawable.animateStart();
    }

    public void pause() {
        musicDrawable.pause();
    }

    public void stop() {
        musicDrawable.stop();
        isStart = false;
    }

    public void resume() {
        musicDrawable.resume();
    }

    private void animation(boolean play) {
        if (play) {
            start();
        } else {
            stop();
        }
    }

    public void onDestroy() {
    }

    /**
     * PostMusicPlayingState 消息返回入口
     *
     * @param event
     */
    public void onEventMainThread(MusicPlayerLogic.PostMusicPlayingStateEvent event) {
        // EventBus delivers a method named onEventMainThread on the main thread, so the drawable
        // is only touched from the UI thread.
        animation(event.isPlaying());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        // Runs 50 ms after attach and starts the animation only if the view is visible and the
        // player already reports playing, a state no later event may report.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getVisibility() == View.VISIBLE && MusicPlayerLogic.getStaticIsPlaying()) {
                    start();
                }
            }
        }, 50);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register in onAttachedToWindow, so a detached view receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
