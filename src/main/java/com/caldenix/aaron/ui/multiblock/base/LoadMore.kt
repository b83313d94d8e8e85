/*
 * Renders a footer row for a load-more state. Loading and Init show a spinner with loading text,
 * Error shows failure text and retries on tap, and End shows end text. The owner sets the state
 * with onStateChange, and the view changes only when the row is bound again.
 */
package com.caldenix.aaron.ui.multiblock.base

import android.view.View
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter

open class LoadMore(val loadMore: () -> Unit) : VAdapter() {

    companion object {
        val State_LoadMore_Loading = 1 // 加载中
        val State_LoadMore_Error = 2 // 出错
        val State_LoadMore_End = 3 // 到了末尾
        val State_LoadMore_Init = 4
    }

    /**
     * Starts at Init, which displays the same as Loading.
     */
    var state = State_LoadMore_Init

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        when (state) {
            State_LoadMore_Loading -> {
                holder.setShow(R.id.loading_progress, true)
                holder.setText(R.id.loading_text, R.string.loading)
            }

            State_LoadMore_Error -> {
                holder.setShow(R.id.loading_progress, false)
                holder.setText(R.id.loading_text, R.string.load_failed)
                // The listener stays on the reused view after the state leaves Error, so
                // loadMoreClick rechecks the state before it calls the loadMore lambda.
                holder.itemView.setOnClickListener { v ->
                    loadMoreClick(v)
                }

            }

            State_LoadMore_End -> {
                holder.setShow(R.id.loading_progress, false)
                holder.setText(R.id.loading_text, R.string.load_end)

            }

            State_LoadMore_Init -> {
                holder.setShow(R.id.loading_progress, true)
                holder.setText(R.id.loading_text, R.string.loading)
            }
        }
    }

    /**
     * Only stores the value and redraws nothing.
     */
    fun onStateChange(s: Int) {
        state = s
    }

    private fun loadMoreClick(v: View) {
        if (state == State_LoadMore_Error) {
            loadMore.invoke()
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.block_view_load_more
    }
}
