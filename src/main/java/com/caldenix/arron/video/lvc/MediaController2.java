/*
 * Runs the on-screen playback controls. It finds the control views under a root view, wires their
 * clicks, and shows or hides the top bar and the content bar together with slide and fade
 * animations. Taps on the share, back, last, next, mirror, projection and playmode buttons report
 * to the VideoViewClick callback and then go on to a listener set through setOnClickItem.
 * Play/pause, lock and the speed buttons act directly on the player or on MySensorListener's lock
 * flag. The mShowing flag makes show and hide act only on a real change, while close hides at once
 * with no animation.
 */
package com.caldenix.arron.video.lvc;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.aaron.video.MySensorListener;
import com.caldenix.arron.video.lvc.listeners.MediaPlayerControl1;
import com.caldenix.arron.video.lvc.listeners.VideoViewListeners;

/**
 * 视频命令view
 */

public class MediaController2 {

    /**
     * Told through clickEvent about most control taps. A speed-button tap reports twice, once in
     * setSpeedPlayer and again in setSlowPanelClose.
     */
    VideoViewListeners.VideoViewClick videoViewClick;
    /**
     * The content bar and upLayout always change visibility together. close and the end of the
     * hide animation set both to GONE.
     */
    View contentLayout;
    View upLayout;
    ImageButton share;
    ImageButton back;
    ImageButton last;
    ImageButton next;
    ImageButton slow1;
    ImageButton slow4;
    ImageButton slow6;
    ImageButton slow8;
    ImageButton slowLayer;
    ImageButton lock;
    ImageButton mirror;
    ImageButton mPauseButton;
    private ImageButton projection, playmode;
    /**
     * Opened and closed by the slowLayer button, and closed after any speed button is tapped,
     * whether or not the speed change succeeded.
     */
    View slow_panel;
    TextView fileName;
    MediaPlayerControl1 mPlayer;

    Context mContext;
    /**
     * The logical state, set before any animation starts. During a running hide it already reads
     * false, so a show() in that window starts the open animation at once.
     */
    private boolean mShowing;  //显示或隐藏

    /**
     * initView must run before initClick, because initClick uses the views it looks up. close()
     * then starts the controller hidden without animation, so the first show() plays the open
     * animation.
     */
    public MediaController2(View layoutRootView, MediaPlayerControl1 player1, VideoViewListeners.VideoViewClick click) {
        mPlayer = player1;
        videoViewClick = click;
        mContext = layoutRootView.getContext();
        initView(mContext, layoutRootView);
        initClick();
        close();//默认隐藏
    }

    /**
     * Does nothing when already showing, so repeated calls do not restart the open animation.
     */
    public void show() {
        if (!mShowing) {
            mShowing = true;
            startOpenAnimation();
        }
    }

    public void hide() {
        if (mShowing) {
            mShowing = false;
            startHideAnimation();
        }
    }


    /**
     * 关闭显示
     */
    public void close() {
        // Unlike hide, this skips the animation and hides both bars immediately, but it still
        // clears mShowing so the next show() animates.
        mShowing = false;
        upLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }

    public void showUpdata() {
        updatePausePlay();
    }

    /**
     * Copies the player state into the button's selected flag: selected while isPlaying() is true,
     * cleared otherwise.
     */
    private void updatePausePlay() {
        if (mPauseButton != null) {
            if (mPlayer.isPlaying()) {//判断播放的状态
                mPauseButton.setSelected(true);
            } else {
                mPauseButton.setSelected(false);
            }
        }
    }

    /**
     * Optional outer listener. It receives the tapped view itself, so it has to tell the seven
     * shared buttons apart by the view. While it is null, a tap on those buttons only reports
     * clickEvent.
     */
    private View.OnClickListener myClicklistener;

    public void setOnClickItem(View.OnClickListener onClickItem) {
        this.myClicklistener = onClickItem;
    }

    /**
     * Shows both buttons in one call. The per-button show and hide methods below allow finer
     * control.
     */
    public void showLastNext() {
        last.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化控件
     */
    private void initView(Context mContext, View layoutRootView) {
        // The first group resolves ids by name at runtime against the context's package, so a
        // layout lacking one of these names shows up only at runtime. The last five use compiled R
        // ids.
        Resources resources = mContext.getResources();
        share = (ImageButton) layoutRootView.findViewById(resources.getIdentifier("mediacontroller_share", "id", mContext.getPackageName()));
        lock = (ImageButton) layoutRootView.findViewById(resources.getIdentifier("mediacontroller_lock", "id", mContext.getPackageName()));
        back = (ImageButton) layoutRootView.findViewById(resources.getIdentifier("mediacontroller_back", "id", mContext.getPackageName()));
        last = (ImageButton) layoutRootView.findViewById(resources.getIdentifier("mediacontroller_last", "id", mContext.getPackageName()));
        next = (ImageButton) layoutRootView.findViewById(resources.getIdentifier("mediacontroller_next", "id", mContext.getPackageName()));
        slow1 = (ImageButton) layoutRootView.findViewById(resources.getIdentifier("mediacontroller_slow_1", "id", mContext.getPackageName()));
        slow4 = (ImageButton) layoutRootView.findViewById(resources.getIdentifier("mediacontroller_slow_4", "id", mContext.getPackageName()));
        slow6 = (ImageButton) layoutRootView.findViewById(resources.getIdentifier("mediacontroller_slow_6", "id", mContext.getPackageName()));
        slow8 = (ImageButton) layoutRootView.findViewById(resources.getIdentifier("mediacontroller_slow_8", "id", mContext.getPackageName()));
        slowLayer = (ImageButton) layoutRootView.findViewById(resources.getIdentifier("mediacontroller_slow", "id", mContext.getPackageName()));
        mirror = (ImageButton) layoutRootView.findViewById(resources.getIdentifier("mediacontroller_mirror", "id", mContext.getPackageName()));
        slow_panel = layoutRootView.findViewById(resources.getIdentifier("mediacontroller_slow_panel", "id", mContext.getPackageName()));
        fileName = (TextView) layoutRootView.findViewById(resources.getIdentifier("mediacontroller_file_name", "id", mContext.getPackageName()));
        mPauseButton = (ImageButton) layoutRootView.findViewById(R.id.mediacontroller_play_pause);
        upLayout = layoutRootView.findViewById(R.id.mediacontroller_up_layout);
        contentLayout = layoutRootView.findViewById(R.id.mediacontroller_content_layout);
        projection = (ImageButton) layoutRootView.findViewById(R.id.mediacontroller_projection);
        playmode = (ImageButton) layoutRootView.findViewById(R.id.mediacontroller_playmode);
    }

    /**
     * Toggles the player and then refreshes the button by reading isPlaying() again. The icon
     * therefore follows what the player reports after the call, not the intended state.
     */
    private void doPauseResume() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        updatePausePlay();
    }


    /**
     * Seven buttons share the one forwarding listener. Play/pause, lock, the four speed buttons
     * and slowLayer get their own handlers.
     */
    private void initClick() {
        share.setOnClickListener(listener);
        back.setOnClickListener(listener);
        last.setOnClickListener(listener);
        next.setOnClickListener(listener);
        mirror.setOnClickListener(listener);
        projection.setOnClickListener(listener);
        playmode.setOnClickListener(listener);
        mPauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                videoViewClick.clickEvent();
                doPauseResume();
            }
        });
        //屏幕锁定
        lock.setSelected(MySensorListener.isLock());
        lock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                videoViewClick.clickEvent();
                // Flips the stored flag, then reads it back, so the button state and the toast
                // text both follow the stored value.
                MySensorListener.setLock(!MySensorListener.isLock());
                lock.setSelected(MySensorListener.isLock());
                if (MySensorListener.isLock()) {
                    ToastUtils.showToast(mContext, "锁定屏幕");
                } else {
                    ToastUtils.showToast(mContext, "自动横屏");
                }
            }
        });
        // Requests speed 1. The highlight is updated only when setPlaybackSpeedMedia returns true,
        // and it uses the speed the player then reports rather than the requested value.
        slow1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (setSpeedPlayer(1)) {
                    selectSlow(mPlayer.getPlaybackSpeed());
                }
                setSlowPanelClose();
            }
        });
        // Requests 0.25. On success, selectSlow maps it to the slow4 button.
        slow4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (setSpeedPlayer(0.25f)) {
                    selectSlow(mPlayer.getPlaybackSpeed());
                }
                setSlowPanelClose();
            }
        });
        // Requests 0.4. On success, selectSlow maps it to the slow6 button (0.4 > 0.3).
        slow6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (setSpeedPlayer(0.4f)) {
                    selectSlow(mPlayer.getPlaybackSpeed());
                }
                setSlowPanelClose();
            }
        });
        // Requests 0.6. On success, selectSlow maps it to the slow8 button (0.6 > 0.5).
        slow8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (setSpeedPlayer(0.6f)) {
                    selectSlow(mPlayer.getPlaybackSpeed());
                }
                setSlowPanelClose();
            }
        });
        // Toggles the speed panel based on its current visibility.
        slowLayer.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (slow_panel.getVisibility() == View.VISIBLE) {
                    setSlowPanelClose();
                } else {
                    setSlowPanelShow();
                }
            }
        });
        // Sets the starting highlight from the player's current speed.
        selectSlow(mPlayer.getPlaybackSpeed());
    }

    /**
     * 设置循环模式
     */
    public void setLoop(boolean isloop) {
        playmode.setSelected(isloop);
    }

    /**
     * 选择慢速
     *
     * @param speed
     */
    public void selectSlow(float speed) {
        // Picks one button by thresholds, checked in order. For example, 1.0 lands on slow1 with
        // level 1, 0.6 on slow8 with level 8, 0.4 on slow6 with level 6, and 0.25 on slow4 with
        // level 4. Any speed above 0.7, such as 2.0, also picks slow1, and anything at or below
        // 0.3, including 0, picks slow4.
        if (speed > 0.7f) {
            slow1.setSelected(true);
            slow4.setSelected(false);
            slow6.setSelected(false);
            slow8.setSelected(false);
            slowLayer.setImageLevel(1);
        } else if (speed > 0.5f) {
            slow1.setSelected(false);
            slow4.setSelected(false);
            slow6.setSelected(false);
            slow8.setSelected(true);
            slowLayer.setImageLevel(8);
        } else if (speed > 0.3f) {
            slow1.setSelected(false);
            slow4.setSelected(false);
            slow6.setSelected(true);
            slow8.setSelected(false);
            slowLayer.setImageLevel(6);
        } else {
            slow1.setSelected(false);
            slow4.setSelected(true);
            slow6.setSelected(false);
            slow8.setSelected(false);
            slowLayer.setImageLevel(4);
        }
    }

    /**
     * Reads the player's speed again each time the panel opens, so the highlight is correct even
     * if the speed was changed elsewhere.
     */
    private void setSlowPanelShow() {
        videoViewClick.clickEvent();
        this.slow_panel.setVisibility(View.VISIBLE);
        selectSlow(mPlayer.getPlaybackSpeed());
    }

    private void setSlowPanelClose() {
        this.slow_panel.setVisibility(View.GONE);
        videoViewClick.clickEvent();
    }


    /**
     * Logs the requested speed as text (0.25f becomes "0.25"), reports the tap, and returns the
     * player's answer. That boolean decides whether the caller updates the highlight.
     */
    private boolean setSpeedPlayer(float speed) {
        ToolsEventTrack.onEvent(mContext, "播放器_慢放点击", speed + "");
        videoViewClick.clickEvent();
        return mPlayer.setPlaybackSpeedMedia(speed);
    }

    /**
     * Shared by the seven plain buttons: it always reports clickEvent first, then forwards the
     * view only if an outer listener is set.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            videoViewClick.clickEvent();
            if (myClicklistener != null) {
                myClicklistener.onClick(v);
            }
        }
    };

    public void setFileName(String name) {
        fileName.setText(name);
    }

    /**
     * 设置镜像
     *
     * @param setmirror
     */
    public void setMirrorState(boolean setmirror) {
        mirror.setSelected(setmirror);
    }



    /**
     * Attached to both hide animations, so onAnimationEnd runs twice per hide; the second GONE
     * changes nothing. startOpenAnimation detaches it before clearing a running hide.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            //在动画结束时，设置View隐藏，而不是在点击事件响应的时候隐藏，不然View直接就隐藏了，没有任何动画。
            upLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Makes the bars visible before animating, so the slide and fade draw from the start. The bars
     * stay visible after the open animation, since no listener is attached to it.
     */
    public void startOpenAnimation() {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(
                mContext, R.anim.in_from_fade);
        Animation slideInAnimation = AnimationUtils.loadAnimation(
                mContext, R.anim.in_from_up);
        upLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        // Clearing any running animation first drops a half-finished hide. A cleared hide
        // animation still delivers onAnimationEnd, so its listener is taken off first; open
        // animations attach none.
        if (upLayout.getAnimation() != null) upLayout.getAnimation().setAnimationListener(null);
        if (contentLayout.getAnimation() != null) contentLayout.getAnimation().setAnimationListener(null);
        upLayout.clearAnimation();
        contentLayout.clearAnimation();
        upLayout.startAnimation(slideInAnimation);
        contentLayout.startAnimation(fadeInAnimation);
    }

    /**
     * 开始隐藏以后得动画
     */
    public void startHideAnimation() {
        // Loads new Animation objects on each call, so detaching the listener in
        // startOpenAnimation affects only the hide that was interrupted. The views stay visible
        // until the animation ends.
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(
                mContext, R.anim.out_from_fade);
        Animation slideOutAnimation = AnimationUtils.loadAnimation(
                mContext, R.anim.out_from_up);
        //添加listener,在动画结束完成后，设置View隐藏
        fadeOutAnimation.setAnimationListener(animationListener);
        slideOutAnimation.setAnimationListener(animationListener);
        // Stops a running open animation first. Open animations carry no listener, so clearing
        // them triggers nothing.
        upLayout.clearAnimation();
        contentLayout.clearAnimation();
        upLayout.startAnimation(slideOutAnimation);
        contentLayout.startAnimation(fadeOutAnimation);
    }

    /**
     * 隐藏
     */
    public void hideLastButton() {
        // GONE also removes the button from layout, so the buttons next to it can shift until it
        // is shown again.
        last.setVisibility(View.GONE);
    }

    /**
     * 显示
     */
    public void showLastButton() {
        last.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏
     */
    public void hideNextButton() {
        next.setVisibility(View.GONE);
    }

    /**
     * 显示
     */
    public void showNextButton() {
        next.setVisibility(View.VISIBLE);
    }
}
