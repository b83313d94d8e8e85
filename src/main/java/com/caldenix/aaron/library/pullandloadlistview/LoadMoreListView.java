/*
 * Keeps one flag, mLoadingMore, shared between onScroll and onLoadMoreComplete. The listener fires
 * once when the end is reached and not again until the caller reports the load done.
 */
package com.caldenix.aaron.library.pullandloadlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * ListView that calls its {@link OnLoadMoreListener} when the last row scrolls into view,
 * showing a footer spinner until {@link #onLoadMoreComplete()}.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener mOnLoadMoreListener;
    private final ProgressBar mFooterView;
    private boolean mLoadingMore;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooterView = new ProgressBar(context);
        mFooterView.setVisibility(GONE);
        addFooterView(mFooterView, null, false);
        // The view registers itself as its own scroll listener, so a caller who sets another
        // through setOnScrollListener replaces this one and turns load-more off.
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public void onLoadMoreComplete() {
        mLoadingMore = false;
        mFooterView.setVisibility(GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnLoadMoreListener == null || mLoadingMore) {
            return;
        }
        // The footer spinner always counts as a row, so a list holding only the footer does not
        // count as having rows.
        boolean hasRows = totalItemCount > getFooterViewsCount();
        // visibleItemCount < totalItemCount skips lists that fit on one screen. Example: with 20
        // items, first visible 12 and 8 visible reach 20 and fire.
        if (hasRows && visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount >= totalItemCount) {
            mLoadingMore = true;
            mFooterView.setVisibility(VISIBLE);
            mOnLoadMoreListener.onLoadMore();
        }
    }
}
