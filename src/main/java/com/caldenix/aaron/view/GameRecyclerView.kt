/*
 * A horizontal item strip: each constructor runs the init block, which installs a left-to-right
 * LinearLayoutManager and an item decoration that puts a gap after every item and a wider leading
 * inset before the first one.
 */
package com.caldenix.aaron.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.caldenix.aaron.utils.DisplayUtils

class GameRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        // 设置布局排列
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                //判断view处于第一个位置时，设置主边距
                if (parent?.getChildAdapterPosition(view) == 0) {
                    outRect?.set(DisplayUtils.dp15, 0, DisplayUtils.dp10, 0)
                } else {
                    outRect?.set(0, 0, DisplayUtils.dp10, 0)
                }
            }
        })
    }

}
