/*
 * Sees every touch before SwipeRefreshLayout does, measures the vertical pull since the finger
 * went down and passes it to the MoveMode given through setMoveMode. The event is always handed on
 * to the superclass afterwards, so the refresh gesture itself works as before. downY and distance
 * are reset on each down and on each up or cancel, so one gesture's pull does not carry into the
 * next.
 */
package com.caldenix.aaron.view.swipe;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pull-to-refresh layout that also reports how far the finger pulled down, while pulling and
 * when it lets go, so the screen can move its own views with the pull.
 */
public class MyRefreshView extends SwipeRefreshLayout {
    /**
     * May stay null; touches are then only measured.
     */
    private MoveMode moveMode;
    private float downY;
    private float distance;

    public MyRefreshView(Context context) {
        super(context);
    }

    public MyRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMoveMode(MoveMode moveMode) {
        this.moveMode = moveMode;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                distance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0 so an upward move reports no pull: with downY 300, y 250 gives 0
                // and no moveChildView call, while y 420 gives 120.
                distance = Math.max(0, ev.getY() - downY);
                if (moveMode != null && distance > 0) {
                    moveMode.moveChildView(distance);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moveMode != null) {
                    // isTop: the content was at its top, so the pull was not a scroll of it.
                    moveMode.moveFinish(distance, !canChildScrollUp());
                }
                distance = 0;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface MoveMode {
        void moveChildView(float distance);

        void moveFinish(float distance, boolean isTop);
    }
}
