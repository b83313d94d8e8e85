/*
 * Tracks a pull gesture in onTouchEvent. A press while the first row is showing records its y,
 * each move updates the header text, and a release past the threshold sets mRefreshing and calls
 * the listener. mRefreshing stays set until the caller calls onRefreshComplete, and no new pull
 * starts meanwhile. Every event still goes to ListView for normal scrolling.
 */
package com.caldenix.aaron.library.pullandloadlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a header row: pulling the list down from its top by more than the header's
 * height and letting go calls the refresh listener; {@link #onRefreshComplete()} ends it.
 */
public class PullToRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener mOnRefreshListener;
    private final TextView mHeaderView;
    private final int mHeaderHeight;
    private boolean mRefreshing;
    /**
     * The y of a press that started at the top, or -1 when no pull is being tracked.
     */
    private float mDownY = -1;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels, for example 96 px on a density-2 screen.
        mHeaderHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setHeight(mHeaderHeight);
        mHeaderView.setText("下拉刷新");
        addHeaderView(mHeaderView, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    /**
     * A hidden header also turns pulling off, since the release check requires it to be visible.
     */
    public void hideHeaderView() {
        mHeaderView.setVisibility(GONE);
        mHeaderView.setHeight(0);
    }

    public void showHeaderView() {
        mHeaderView.setVisibility(VISIBLE);
        mHeaderView.setHeight(mHeaderHeight);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeaderView.setText("下拉刷新");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Position 0 is the header, so a press only counts when the list is scrolled to
                // its top.
                mDownY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY >= 0 && !mRefreshing) {
                    // Example: at density 2 the threshold is 96 px, so a finger 100 px below the
                    // press point shows the release prompt.
                    mHeaderView.setText(ev.getY() - mDownY > mHeaderHeight ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDownY >= 0 && !mRefreshing && ev.getY() - mDownY > mHeaderHeight
                        && mHeaderView.getVisibility() == VISIBLE) {
                    mRefreshing = true;
                    mHeaderView.setText("正在刷新");
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh();
                    }
                }
                // Reset on every release, pulled far enough or not, so the next gesture starts
                // fresh.
                mDownY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
