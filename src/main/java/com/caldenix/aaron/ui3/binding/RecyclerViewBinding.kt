/*
 * Binding adapters that set a RecyclerView's layout manager or add item decorations from layout
 * attributes. The layout-manager adapters replace whatever manager was set before. The decoration
 * adapters add a new ItemDecoration on every call, and it runs on each layout pass, keyed on each
 * child's adapter position. Offset values arrive in dp and pass through dip before they are
 * written into the Rect.
 */
package com.caldenix.aaron.ui3.binding

import android.graphics.Rect
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.caldenix.aaron.ui3.main.task1.FixGridLayoutManager
import com.caldenix.utils.dip

@BindingAdapter("layoutGridFix")
fun bindGridLayoutManagerFix(recyclerView: RecyclerView, count: Int) {
    // Vertical grid, so count is the number of columns.
    recyclerView.layoutManager = FixGridLayoutManager(recyclerView.context, count, GridLayoutManager.VERTICAL, false)
}

@BindingAdapter("layoutGrid")
fun bindGridLayoutManager(recyclerView: RecyclerView, count: Int) {
    // This grid runs horizontally, so count is the number of rows, not columns.
    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, count, GridLayoutManager.HORIZONTAL, false)
}

/**
 * 横向
 */
@BindingAdapter("layoutLinear")
fun bindLinearLayoutManager(recyclerView: RecyclerView, count: Int) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
}

/**
 * 纵向，禁止滚动
 */
@BindingAdapter("recyclerViewEnable")
fun bindLinearLayoutManagerEnable(recyclerView: RecyclerView, count: Int) {
    // Both scroll checks return false, so this RecyclerView never scrolls on its own.
    recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false) {
        override fun canScrollHorizontally(): Boolean {
            return false
        }

        override fun canScrollVertically(): Boolean {
            return false
        }
    }
    // suppressLayout(true) also holds back layout and scroll calls and ignores touch events until
    // suppressLayout(false) is called.
    recyclerView.suppressLayout(true)
}

@BindingAdapter("layoutStaggeredGrid")
fun bindStaggeredGridLayoutManager(recyclerView: RecyclerView, count: Int) {
    // Horizontal staggered grid with count as the span count, which here means rows.
    recyclerView.layoutManager = StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.HORIZONTAL)
}

@BindingAdapter("layoutTop")
fun bindLayoutTop(recyclerView: RecyclerView, topDip: Int) {
    recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the child at adapter position 0 gets a top offset; getChildAdapterPosition
            // returns NO_POSITION for views without a position, so those never match.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, topDip.dip, 0, 0)
            }
        }
    })
}

/**
 * 获取第一位  较特殊的情况
 */
@BindingAdapter("layoutTopPosition1")
fun bindLayoutTop1(recyclerView: RecyclerView, topDip: Int) {
    recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // This matches adapter position 1, the second item, so the first item gets no offset
            // from this decoration.
            if (parent.getChildAdapterPosition(view) == 1) {
                outRect.set(0, topDip.dip, 0, 0)
            }
        }
    })
}

/**只处理第一位*/
@BindingAdapter("layoutItemOffset0")
fun bindLayoutOffset0(recyclerView: RecyclerView, offsetList: List<Int>) {
    recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // offsetList must hold at least four values in Rect.set order (left, top, right,
            // bottom). For example, [8, 0, 8, 0] gives the first item 8dp of space on the left and
            // right. A shorter list throws when the first item is laid out.
            if (parent.getChildAdapterPosition(view) == 0) {

                outRect.set(
                    offsetList[0].dip,
                    offsetList[1].dip,
                    offsetList[2].dip,
                    offsetList[3].dip
                )
            }
        }
    })
}

@BindingAdapter("layoutItemOffset")
fun bindLayoutOffset(recyclerView: RecyclerView, offsetList: List<Int>) {
    recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // The same four dp values go to every item, position 0 included, so each item is inset
            // alike.
            outRect.set(
                offsetList[0].dip,
                offsetList[1].dip,
                offsetList[2].dip,
                offsetList[3].dip
            )
        }
    })
}
