/*
 * Not the type PullToRefreshListView takes; that view declares its own nested OnRefreshListener.
 */
package com.caldenix.aaron.library.pullandloadlistview;

/**
 * Called when the user pulls a list down to refresh it.
 */
public interface OnRefreshListener {
    void onRefresh();
}
