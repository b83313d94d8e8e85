/*
 * Turns horizontal drags on a touch layer into a seek preview, then seeks when the finger lifts,
 * and passes single and double taps to VideoViewTouchClick. GestureDetector reports the down,
 * scroll and tap events. onScroll measures the drag from the gesture's first point, and
 * setSpeedTimelayout turns it into a clamped target position. That target is shown as
 * "current/total" text and stored in newposition. The touch listener seeks to it on ACTION_UP.
 * onDown resets isMove and move at the start of each gesture.
 */
package com.caldenix.arron.video.lvc;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.R;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.arron.video.lvc.listeners.MediaPlayerControl1;
import com.caldenix.arron.video.lvc.listeners.VideoViewListeners;

/**
 * 拖动布局；
 */
public class MediaController3 {
    Context mContext;

    VideoViewListeners.VideoViewTouchClick videolistener;
    /**
     * This field and the three below are filled by ViewUtils.inject in the constructor and are
     * null until then.
     */
    @ViewInject(R.id.mediacontroller_speed_layout)
    View speedLayout;
    @ViewInject(R.id.mediacontroller_speed_text)
    private TextView speedTime;
    @ViewInject(R.id.mediacontroller_speed_direction)
    private ImageView speed_direction;
    @ViewInject(R.id.mediacontroller_touch_layout)
    private FrameLayout touch_layout;

    GestureDetector mGestureDetector;
    MediaPlayerControl1 mPlayer;

    /**
     * inject must come before initView, which uses touch_layout and speedLayout.
     */
    public MediaController3(View layoutRootView, MediaPlayerControl1 player, VideoViewListeners.VideoViewTouchClick videoViewClick) {
        mContext = layoutRootView.getContext();
        this.mPlayer = player;
        this.videolistener = videoViewClick;
        ViewUtils.inject(this, layoutRootView);
        initView();
    }
    private void initView() {
        mGestureDetector = new GestureDetector(mContext, new MyGestureListener());
        setOnScreenTouchSpeed(touch_layout);
        speedLayout.setVisibility(View.GONE);
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            isMove = false;
            move = 0;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float x1 = e1.getX();
            float x2 = e2.getX();
            // This is the total horizontal distance from the down point, not the per-event
            // distanceX, so the preview does not add up across scroll events. Vertical movement is
            // ignored.
            move = x2 - x1;
            setSpeedTimelayout(move);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            videolistener.onSingleTapConfirmed();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            videolistener.onDoubleTap();
            return true;
        }
    }

    /**
     * Set only after a scroll that passed isCanCuntroll. It gates the seek on release, so a tap
     * never seeks.
     */
    boolean isMove = false;
    float move = 0;

    public void setOnScreenTouchSpeed(View touchSpeed) {
        touchSpeed.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean returnvalue = true;
                // On ACTION_UP the detector sees the event first, and the seek runs only when it
                // reports the event unhandled. This listener overrides neither onSingleTapUp nor
                // onFling, and their base versions return false.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    returnvalue = mGestureDetector.onTouchEvent(event);
                    if (!returnvalue) {
                        if (isMove && mPlayer != null) {
                            // Seeks to the last target computed during the drag. newposition is
                            // not reset, but isMove keeps a stale value from being used.
                            mPlayer.seekTo(newposition);
                            setSpeedVisibiliy(false);
                        }
                    }
                } else {
                    returnvalue = mGestureDetector.onTouchEvent(event);
                }
                return returnvalue;
            }
        });

    }

    /**
     * 显示或延迟隐藏拖动进度布局
     *
     * @param visibiliy
     */
    private void setSpeedVisibiliy(boolean visibiliy) {
        // Shows at once, but hides only 300 ms later through postDelayed, so the final target
        // stays readable briefly after release.
        if (visibiliy && speedLayout.getVisibility() != View.VISIBLE) {
            speedLayout.setVisibility(View.VISIBLE);
        } else if (!visibiliy && speedLayout.getVisibility() == View.VISIBLE) {
            speedLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    speedLayout.setVisibility(View.GONE);
                }
            }, 300);
        }
    }

    private long newposition;

    private void setSpeedTimelayout(float move) {
        if (isCanCuntroll()) {//必须是可以控制的
            isMove = true;
            if (move > 0) {
                speed_direction.setSelected(true);
            } else {
                speed_direction.setSelected(false);
            }
            long currentPosition = mPlayer.getCurrentPosition();
            // Each pixel of drag moves the target by 40 from the current position. From 60000, a
            // 150 px drag right gives 66000. A 2000 px drag left from 30000 gives -50000, which
            // the code below clamps to 0. Any result beyond getDuration() clamps to the duration.
            long newpulsition = currentPosition + (long) (move * 40);
            long totalDuration = mPlayer.getDuration();
            if (newpulsition > 0) {
                if (newpulsition > totalDuration) {
                    newpulsition = totalDuration;
                }
            } else {
                newpulsition = 0;
            }
            newposition = newpulsition;
            String endTime = StringUtils.generateTime(newposition);
            String totalTime = StringUtils.generateTime(totalDuration);
            speedTime.setText(endTime + "/" + totalTime);
            setSpeedVisibiliy(true);
        }
    }

    /**
     * 是否可以被拖动
     */
    public boolean isCanCuntroll() {
        // Requires a duration above 1, so a player reporting 0 or a negative duration disables
        // dragging completely.
        if (mPlayer != null && mPlayer.getDuration() > 1) {
            return true;
        } else {
            return false;
        }
    }
}
