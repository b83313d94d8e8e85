/*
 * Set through LoadMoreListView.setOnLoadMoreListener; called at most once until that view's
 * onLoadMoreComplete.
 */
package com.caldenix.aaron.library.pullandloadlistview;

/**
 * Called when a list is scrolled to its last row and more rows can be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
