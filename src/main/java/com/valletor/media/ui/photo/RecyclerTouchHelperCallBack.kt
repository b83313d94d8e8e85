/*
 * Drag-only ItemTouchHelper callback that reorders a list in place while the user drags an item.
 * onMove is called for each step past a neighbour; it updates the list and the adapter, then
 * reports the same positions to the optional listener. The list is expected to be the adapter's
 * backing data, so the data and the views stay in step.
 */
package com.valletor.media.ui.photo

import android.support.v7.widget.helper.ItemTouchHelper
import android.support.v7.widget.RecyclerView
import java.util.Collections

class RecyclerTouchHelperCallBack<T>(private val list: ArrayList<T>, private val mAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) : ItemTouchHelper.Callback() {

    var onDragListener: OnDragListener? = null

    /**
     * Moves the item one place at a time, so the items between keep their order: [A,B,C,D] from 0
     * to 2 swaps (0,1), then (1,2), giving [B,C,A,D].
     */
    private fun onItemMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(list, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(list, i, i - 1)
            }
        }
        mAdapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun getMovementFlags(recyclerView: RecyclerView,
                                  viewHolder: RecyclerView.ViewHolder): Int {
        // Allows dragging in all four directions and no swipe directions.
        val dragFlags = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        return dragFlags
    }

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Swiping is disabled
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val sourcePosition = viewHolder.adapterPosition
        val targetPosition = target.adapterPosition
        // -1 means a holder has no adapter position, for example while it is being removed, so the
        // move is refused.
        if (sourcePosition == -1 || targetPosition == -1) {
            return false
        }
        onItemMoved(sourcePosition, targetPosition)
        onDragListener?.onDragItemListener(sourcePosition, targetPosition)
        return true
    }


    /**
     * Returns this so calls can be chained.
     */
    fun setOnDragItemListener(listener: OnDragListener): RecyclerTouchHelperCallBack<T> {
        this.onDragListener = listener
        return this
    }
}
