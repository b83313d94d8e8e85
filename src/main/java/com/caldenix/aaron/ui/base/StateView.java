/*
 * Subclasses give the row layout and the ids of its three children, and one state value picks
 * which child shows.
 */
package com.caldenix.aaron.ui.base;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The state row of a list, drawn like BRVAH's LoadMoreView: getLayoutId is the row's layout, and
 * convert shows the child of the current state (loading, error or empty) and hides the other two.
 */
public abstract class StateView {
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;

    private int state = STATE_LOADING;

    /**
     * Only stores the value; the row follows on the next convert.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void convert(BaseViewHolder holder) {
        // Each child is gone unless its constant matches, so a value outside 1 to 3 hides all
        // three.
        holder.setGone(getProgressViewId(), state != STATE_LOADING);
        holder.setGone(getErrorViewId(), state != STATE_ERROR);
        holder.setGone(getEmptyViewId(), state != STATE_EMPTY);
    }

    public abstract int getLayoutId();

    protected abstract int getProgressViewId();

    protected abstract int getErrorViewId();

    protected abstract int getEmptyViewId();
}
