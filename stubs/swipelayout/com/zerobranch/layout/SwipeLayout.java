// Stand-in for SwipeLayout (com.zerobranch.layout.SwipeLayout), which is not served: a FrameLayout
// whose top child (the dragged item) can be swiped left to reveal the children beneath it, which
// sit at its right edge; it settles open or closed when released.
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private boolean open;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == getDraggedItem();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Clamps the drag to a leftward swipe only. The library can also swipe right, or
                // both ways, as chosen by its swipeDirection attribute.
                return Math.max(-getOpenDistance(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getOpenDistance();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                boolean toOpen = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > getOpenDistance() / 2);
                open = toOpen;
                dragHelper.settleCapturedViewAt(toOpen ? -getOpenDistance() : 0, releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        });
    }

    /** The topmost child is the one that moves. */
    private View getDraggedItem() {
        // The stub takes the last child as the dragged item and treats every other child as an
        // item on its right side. The library finds these views by the ids given in its
        // draggedItem, rightItem and leftItem attributes.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** The widest of the children under the dragged item. */
    private int getOpenDistance() {
        int max = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            max = Math.max(max, getChildAt(i).getWidth());
        }
        return max;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            child.layout(width - getPaddingRight() - child.getMeasuredWidth(), child.getTop(),
                    width - getPaddingRight(), child.getBottom());
        }
        View dragged = getDraggedItem();
        if (dragged != null && open) dragged.offsetLeftAndRight(-getOpenDistance() - dragged.getLeft());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
