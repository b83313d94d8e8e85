/*
 * Pull-refresh layout that changes how moves are reported once a gesture goes more across than
 * down, with over 2 px of vertical travel. From then on, every move in that gesture still reaches
 * the superclass but is reported as consumed. ACTION_DOWN records the start point and resets the
 * flag; other events pass through unchanged.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FixPtr extends TiaoPullRefresh2 {

    private float yDown, xDown;
    private boolean dispatch;

    public FixPtr(Context context) {
        super(context);
    }

    public FixPtr(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = ev.getX();
                yDown = ev.getY();
                dispatch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float yMove = ev.getY();
                float xMove = ev.getX();
                float detY = Math.abs(yMove - yDown);
                float detX = Math.abs(xMove - xDown);
                // 横向滑动开始后，本次手势的事件始终视为已消费
                if (dispatch || (detY > 2.0f && (detY < detX))) {
                    super.dispatchTouchEvent(ev);
                    dispatch = true;
                    return true;
                }

                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
