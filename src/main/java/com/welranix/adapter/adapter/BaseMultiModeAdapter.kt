/*
 * Flattens blocks (BaseMultiMode) into rows: every add or set expands each block into as many
 * entries as its row count before the base adapter sees them, so positions in data are rows.
 * Binding, spans, margins and attach events find a row's block at data[row], and its position
 * inside the block by walking back over identical entries. View types come from each block. The
 * layout for a type is recorded when that type is asked for and used when a holder of that type is
 * made.
 */
package com.welranix.adapter.adapter

import android.graphics.Rect
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.GridSpanSizeLookup

/**
 * Paged list made of blocks (BaseMultiMode), each taking getItemCount rows with its own layout.
 *
 * A block is put in the list once per row it takes, so data holds one entry per row and the
 * paging, footer and empty view of the base adapter count rows; bindData gets the row's position
 * inside its block. With modeLayout, a GridLayoutManager asks each block for the span of its rows
 * and the list asks each block for the margins of its rows.
 */
open class BaseMultiModeAdapter @JvmOverloads constructor(
    modes: List<BaseMultiMode?>? = null,
    private val modeLayout: Boolean = false
) : BaseRefreshAdapter<BaseMultiMode>(0, null) {

    /**
     * Maps view type to layout and is filled in getDefItemViewType. RecyclerView asks for a row's
     * type before creating a holder for it, so onCreateDefViewHolder finds the layout here.
     */
    private val layouts = SparseIntArray()
    /**
     * Data index of the row being bound, set in onBindViewHolder just before the base class calls
     * convert, which gets no position.
     */
    private var bindPosition = 0

    /**
     * Number of rows in the list (header, footer and load-more row not counted).
     */
    val defItemCount: Int
        /**
         * Named getRowCount for Java callers.
         */
        @JvmName("getRowCount") get() = data.size

    private val modeDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Header, footer, empty and load-more views have fixed types and get no block margins.
            if (position == RecyclerView.NO_POSITION || isFixedViewType(getItemViewType(position))) {
                return
            }
            val row = position - headerLayoutCount
            if (row >= 0 && row < data.size) {
                data[row].getItemOffsets(outRect, positionInMode(row))
            }
        }
    }

    init {
        if (modeLayout) {
            setGridSpanSizeLookup(object : GridSpanSizeLookup {
                override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
                    // The position is read as a data index; anything outside data spans the full
                    // width.
                    if (position < 0 || position >= this@BaseMultiModeAdapter.data.size) {
                        return gridLayoutManager.spanCount
                    }
                    return this@BaseMultiModeAdapter.data[position].getGridSpanSize(gridLayoutManager.spanCount, positionInMode(position))
                }
            })
        }
        if (!modes.isNullOrEmpty()) {
            // Null blocks are dropped here, and setList expands the rest into rows.
            setList(modes.filterNotNull())
        }
    }

    /**
     * One entry per row: each block repeated getItemCount times; null blocks are left out.
     */
    private fun rows(modes: Collection<BaseMultiMode?>?): MutableList<BaseMultiMode> {
        val rows = ArrayList<BaseMultiMode>()
        modes?.forEach { mode ->
            if (mode != null) {
                // Blocks A and B with row counts 2 and 1 give [A, A, B]. A count of 0 or less adds
                // no rows, and the count is read only here, so changing it later does not resize
                // the block.
                repeat(mode.itemCount) { rows.add(mode) }
            }
        }
        return rows
    }

    /**
     * Position of the row (index in data) inside its block.
     */
    fun positionInMode(row: Int): Int {
        if (row < 0 || row >= data.size) return 0
        val mode = data[row]
        var first = row
        // Blocks are told apart by identity, so for [A, A, B] row 1 gives 1 and row 2 gives 0; the
        // cost grows with the block's length.
        while (first > 0 && data[first - 1] === mode) {
            first--
        }
        return row - first
    }

    /**
     * Type of the nearest block with a type at or above the adapter position (header rows count as
     * the first row, rows past the end as the last); "" when no such block exists.
     */
    fun findUpFirstTypeByPosition(position: Int): String {
        // Header positions clamp to row 0 and positions past the end to the last row; with no data
        // the loop is skipped and "" is returned.
        var row = minOf(position - headerLayoutCount, data.size - 1)
        if (row < 0) row = 0
        while (row >= 0 && row < data.size) {
            val type = data[row].type
            if (type.isNotEmpty()) return type
            row--
        }
        return ""
    }

    /**
     * Adapter position of the first row whose block has the type; RecyclerView.NO_POSITION when
     * there is none.
     */
    fun findPositionFirstByType(type: String): Int {
        // Types are compared with equals, so "" finds the first untyped block.
        val row = data.indexOfFirst { it.type == type }
        return if (row < 0) RecyclerView.NO_POSITION else row + headerLayoutCount
    }

    /**
     * All add and set overrides expand blocks into rows first, so data only ever holds rows. In
     * the positional forms, position is a row index in data, not a block index.
     */
    override fun setList(list: Collection<BaseMultiMode>?) {
        super.setList(rows(list))
    }

    override fun setNewInstance(list: MutableList<BaseMultiMode>?) {
        super.setNewInstance(rows(list))
    }

    override fun addData(newData: Collection<BaseMultiMode>) {
        super.addData(rows(newData))
    }

    override fun addData(position: Int, newData: Collection<BaseMultiMode>) {
        super.addData(position, rows(newData))
    }

    override fun addData(data: BaseMultiMode) {
        super.addData(rows(listOf(data)))
    }

    override fun addData(position: Int, data: BaseMultiMode) {
        super.addData(position, rows(listOf(data)))
    }

    override fun getDefItemViewType(position: Int): Int {
        val mode = data[position]
        val viewType = mode.itemViewType
        layouts.put(viewType, mode.layoutId)
        return viewType
    }

    /**
     * A block without a layout (0) gets an empty row.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val layout = layouts.get(viewType, 0)
        // The empty row spans the width and wraps its content; bindData is still called on it.
        if (layout == 0) {
            val empty = FrameLayout(parent.context)
            empty.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return BaseHolder(empty)
        }
        return createBaseViewHolder(parent, layout)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Adapter position minus header count is the row's data index.
        bindPosition = position - headerLayoutCount
        super.onBindViewHolder(holder, position)
    }

    override fun convert(holder: BaseHolder, item: BaseMultiMode) {
        item.bindData(holder, positionInMode(bindPosition))
    }

    override fun onViewAttachedToWindow(holder: BaseHolder) {
        super.onViewAttachedToWindow(holder)
        val row = rowOf(holder)
        if (row >= 0) {
            data[row].onViewAttachedToWindow(holder, positionInMode(row))
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseHolder) {
        super.onViewDetachedFromWindow(holder)
        val row = rowOf(holder)
        if (row >= 0) {
            data[row].onViewDetachedFromWindow(holder, positionInMode(row))
        }
    }

    private fun rowOf(holder: BaseHolder): Int {
        // Returns -1 for fixed views and for positions outside data, so the callers skip them.
        if (isFixedViewType(holder.itemViewType)) return -1
        val row = holder.layoutPosition - headerLayoutCount
        return if (row >= 0 && row < data.size) row else -1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (modeLayout) {
            // Removing first keeps a second attach from adding the decoration twice.
            recyclerView.removeItemDecoration(modeDecoration)
            recyclerView.addItemDecoration(modeDecoration)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removed whether or not modeLayout added it.
        recyclerView.removeItemDecoration(modeDecoration)
    }
}
