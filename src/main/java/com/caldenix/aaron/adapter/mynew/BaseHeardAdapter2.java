/*
 * Adds pull-to-refresh to the paged adapter. A swipe calls reSetData, and startPost and overPost
 * drive the spinner and lock swiping while a request is pending. isListItem is fixed to true, so
 * every response goes through the list path, and the base's load-more trigger is routed to
 * onLoadMore.
 */
package com.caldenix.aaron.adapter.mynew;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

/**
 * 在 BaseHeardAdapter1 基础上增加下拉刷新
 */
public abstract class BaseHeardAdapter2<T> extends BaseHeardAdapter1<T> {

    private boolean isDestroy = false;

    public void onDestroy() {
        isDestroy = true;
    }

    //刷新
    private SwipeRefreshLayout swipeRefresh;

    public BaseHeardAdapter2(FragmentActivity mContext, RecyclerView mRecyclerView, SwipeRefreshLayout swipeRefresh) {
        super(mContext);
        // A null SwipeRefreshLayout is allowed, and both hooks below check for null before using
        // it.
        if (swipeRefresh != null) {
            this.swipeRefresh = swipeRefresh;
            this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    reSetData();
                }
            });
            this.swipeRefresh.setColorSchemeColors(
                    Color.RED, Color.RED, Color.RED, Color.RED);
        }

        if (mRecyclerView != null)
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        default:
                            break;
                    }
                }
            });

    }


    @Override
    protected boolean isListItem() {
        return true;
    }

    @Override
    protected void onLoadMoreItem() {
        onLoadMore();
    }

    @Override
    public void startPost() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(true);
            // Disabling the layout blocks a second pull from starting a refresh while this request
            // is pending.
            swipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void overPost() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            swipeRefresh.setEnabled(true);
        }
    }

    /**
     * This is left empty because isListItem always returns true, so list responses never reach
     * this method.
     */
    @Override
    protected void onPostSuccess(T mData) {

    }


}
