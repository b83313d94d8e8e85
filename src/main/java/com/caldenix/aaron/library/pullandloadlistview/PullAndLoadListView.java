/*
 * Adds the same load-more footer as LoadMoreListView on top of PullToRefreshListView, with its own
 * nested OnLoadMoreListener type. Load-more does not start while a refresh is running.
 */
package com.caldenix.aaron.library.pullandloadlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh list that also loads more rows: when the last row scrolls into view a footer
 * spinner shows and the load-more listener is called; {@link #onLoadMoreComplete()} hides it.
 */
public class PullAndLoadListView extends PullToRefreshListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener mOnLoadMoreListener;
    private final ProgressBar mFooterView;
    private boolean mLoadingMore;

    public PullAndLoadListView(Context context) {
        this(context, null);
    }

    public PullAndLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooterView = new ProgressBar(context);
        mFooterView.setVisibility(GONE);
        addFooterView(mFooterView, null, false);
        // Scroll events come to this view itself, while pull-to-refresh touch handling stays in
        // the superclass's onTouchEvent.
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
        // While a pull refresh runs, scrolling to the end does nothing until onRefreshComplete.
        if (mOnLoadMoreListener == null || mLoadingMore || isRefreshing()) {
            return;
        }
        // header and footer rows are counted in totalItemCount
        boolean hasRows = totalItemCount > getHeaderViewsCount() + getFooterViewsCount();
        // Example: header, 10 rows and footer make 12 items; first visible 5 with 7 visible reach
        // 12 and fire, while 12 items that all fit on screen never do.
        if (hasRows && visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount >= totalItemCount) {
            mLoadingMore = true;
            mFooterView.setVisibility(VISIBLE);
            mOnLoadMoreListener.onLoadMore();
        }
    }
}
