/*
 * Keeps a view moved by a chosen offset away from the position its parent's layout gave it.
 */
package com.caldenix.utils.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 在布局之后给 View 加上偏移: onViewLayout 记下布局的位置, setTopAndBottomOffset / setXY 设置偏移,
 * 重新布局后调用 updateOffsets 再次加上.
 */
public class ViewOffsetHelper {

    private final View view;
    private int layoutTop;
    private int layoutLeft;
    private int offsetTop;
    private int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void onViewLayout() {
        // Must run after every layout pass, because layout puts the view back at its unshifted
        // position. That position is recorded here.
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
        updateOffsets();
    }

    public void updateOffsets() {
        // Moves only by the difference between the wanted offset and the current one, so calling
        // it twice does no harm. Example: layoutTop 100, current top 110 and offsetTop 30 move the
        // view by 20, to 130.
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }

    /**
     * 只改变 y 方向
     */
    public boolean setTopAndBottomOffset(int offset) {
        if (offsetTop != offset) {
            offsetTop = offset;
            updateOffsets();
            return true;
        }
        return false;
    }

    public boolean setXY(int x, int y) {
        if (offsetLeft != x || offsetTop != y) {
            offsetLeft = x;
            offsetTop = y;
            updateOffsets();
            return true;
        }
        return false;
    }
}
