/*
 * Shows a floating music button with a red animated MusicDrawable that opens PlayMusicActivity
 * when clicked. The button stays invisible while the player is not running. The first play-state
 * event makes it visible and starts or stops the animation. A Dialog3GEvent shows a music dialog
 * whose positive choice asks the player to start the event's index, but only while the button has
 * been resumed and not paused. EventBus registration follows window attach and detach.
 */
package com.caldenix.arron.video.lvc.music.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.caldenix.aaron.activity.PlayMusicActivity;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.utils.DensityUtils;
import com.caldenix.aaron.utils.DialogUtils;
import com.caldenix.aaron.view.widget.MusicDrawable;
import com.caldenix.arron.video.lvc.music.MusicPlayerLogic;

import de.greenrobot.event.EventBus;

public class MusicFloatingActionButton extends ImageButton {
    String tag = "MusicFloatingActionButton";
    /**
     * Static, so the last onResume or onPause on any instance sets it for all; isAlive is per
     * button, and both must be true for the dialog to show.
     */
    private static boolean isResume;
    private boolean isAlive;
    Context context;
    MusicDrawable musicDrawable;

    public MusicFloatingActionButton(Context context) {
        // Both shorter constructors chain to the three-argument one with null attrs and
        // defStyleAttr 0, so init runs exactly once.
        this(context, null);
    }

    public MusicFloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        musicDrawable = new MusicDrawable(5
                , DensityUtils.dp2px(context, 2), 0, Color.RED);
        setImageDrawable(musicDrawable);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsEventTrack.onEvent(context, "点击音乐悬浮按钮");
                PlayMusicActivity.start(context);
            }
        });
        // INVISIBLE keeps the button's space in the layout while it is hidden.
        if (!MusicPlayerLogic.isPlayRun()) {
            setVisibility(View.INVISIBLE);
        }
    }

    public static boolean isResume() {
        return isResume;
    }

    public void onResume() {
        this.isResume = true;
        isAlive = true;
    }


    public void onPause() {
        isResume = false;
        isAlive = false;
    }


    public void start() {
        musicDrawable.animateStart();
    }

    public void pause() {
        musicDrawable.pause();
    }

    public void stop() {
        musicDrawable.stop();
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

    /**
     * PostMusicPlayingState 消息返回入口
     *
     * @param event
     */
    public void onEventMainThread(MusicPlayerLogic.PostMusicPlayingStateEvent event) {
        // Any play-state event reveals the button, whether it reports playing or not.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        animation(event.isPlaying());
    }

    public void onEventMainThread(final MusicPlayerLogic.Dialog3GEvent event) {
        // Events arriving while the shared flag or this button's own flag is false are dropped
        // without a dialog.
        if (isResume && isAlive)
            DialogUtils.showMusicDialog(context, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        // Only the positive button posts the start request with the event's index;
                        // any other choice does nothing.
                        case DialogInterface.BUTTON_POSITIVE://继续听
                            MusicPlayerLogic.postDialog3GStartPlayEvent(event.getIndex());
                            break;
                    }
                }
            });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        // 50 ms after attach, starts the drawable if the button is visible and the player already
        // plays, a state no later event may report.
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
        // Pairs with the register on attach, so a detached button receives no events.
        EventBus.getDefault().unregister(this);
    }
}
