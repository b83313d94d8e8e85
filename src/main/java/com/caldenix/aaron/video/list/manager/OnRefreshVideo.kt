/*
 * Callback that receives the index of the item to refresh.
 */
package com.caldenix.aaron.video.list.manager

// 用于刷新最近课程item状态
interface OnRefreshVideo {
    fun onRefresh(index: Int)
}
