/*
 * Grid layout manager for lists whose data may change under a pending layout pass. An
 * IndexOutOfBoundsException from laying out children is logged and dropped, and predictive item
 * animations are turned off.
 */
package com.caldenix.aaron.ui3.main.task1

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldenix.utils.kt._i

/**
 * GridLayoutManager that survives the RecyclerView "Inconsistency detected" crash: when the
 * adapter's data changes between a notify and the next layout pass, the layout is skipped instead
 * of throwing, and the next pass lays out the new data.
 */
class FixGridLayoutManager : GridLayoutManager {

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)

    constructor(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
            super(context, spanCount, orientation, reverseLayout)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // Only IndexOutOfBoundsException is caught and logged under the class tag; that pass
            // leaves the children as they were, and any other exception still propagates.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            _i("FixGridLayoutManager", "onLayoutChildren $e")
        }
    }

    /**
     * With false, RecyclerView runs no predictive pre-layout pass for item animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
