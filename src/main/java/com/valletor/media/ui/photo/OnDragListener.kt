package com.valletor.media.ui.photo

/**
 * Callback fired after a drag in the preview grid, with the moved item's positions.
 */
interface OnDragListener {
    /**
     * 拖拽事件调用监听
     *
     * @param fromPosition 起始位置
     * @param toPosition   结束位置
     */
    fun onDragItemListener(fromPosition: Int, toPosition: Int)
}
