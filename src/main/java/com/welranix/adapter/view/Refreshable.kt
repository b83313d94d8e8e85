package com.welranix.adapter.view

/**
 *  下拉刷新监听器
 *  Refreshable 可刷新View设配器
 *  刷新事件回抛
 */
interface Refreshable {
    /**
     * 回调
     */
    interface CallBack {
        /**
         * Called when the user pulls down to refresh; the view should later call finishRefresh.
         */
        fun onRefresh()
    }

    /**
     * 回调
     */
    interface CallBackMore {
        /**
         * Separate interface so load-more can be supported independently of pull-to-refresh.
         */
        fun onLoadMore()
    }

    /**
     * 下拉刷新回调
     */
    fun setOnRefresh(callback: CallBack)

    /**
     * 下拉刷新回调
     * lockTime 不允许时间
     */
    fun setOnRefreshTime(callback: CallBack, lockTime: Long)

    /**
     * 结束刷新
     */
    fun finishRefresh()
}
