/*
 * Adds tag spacing to a list: a right gap on every item and a top gap on every row except the
 * first, using the given pixel size.
 */
package com.caldenix.aaron.ui.multiblock.adapter2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TagItemDecoration(private val dp15: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // three tags per row; the first row gets no top spacing
        val firstLine = position < 3
        // All three remainders take the same branch, so every column gets the same offsets. For
        // example, position 2 gets top 0 and position 4 gets top dp15, both with right dp15.
        when (position % 3) {
            0, 1, 2 -> {
                outRect.set(0, if (firstLine) 0 else dp15, dp15, 0)
            }
        }


    }
}
