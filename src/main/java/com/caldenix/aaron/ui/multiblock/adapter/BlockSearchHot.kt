/*
 * Shows one block holding a horizontal row of hot-search strings read from the linked data. The
 * constructor fixes the block title, and the same title is passed along with the tapped string
 * when a search screen is opened. The inner adapter is created lazily, once per block, and is
 * attached to the nested list on every bind. It reads hot_search from lData live rather than from
 * a copy.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.ui.multiblock.data.LinkData

class BlockSearchHot(val lData: LinkData) : BaseMultiMode(R.layout.item_serarch_hots) {

    init {
        // This value overwrites whatever title lData carried, so every hot-search tap passes this
        // title.
        lData.data.title = "时下热搜"
    }

    inner class HotAdapter : RecyclerView.Adapter<BaseHolder>() {
        override fun onBindViewHolder(holder: BaseHolder, position: Int) {
            val s = lData.data.hot_search[position]
            holder.getView<TextView>(R.id.tv_str).apply {
                text = s
                setOnClickListener {
                    RouterApp.startSearchAty(it.context, s, lData.data.title, true)
                }
            }
        }

        override fun getItemCount(): Int = lData.data.hot_search.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
            return BaseHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_general_strs_item, parent, false)
            )
        }

    }

    val adapter by lazy { HotAdapter() }

    override fun bindData(holder: BaseHolder, position: Int) {
        val hots = holder.getView<RecyclerView>(R.id.hots)
        // The layout manager is only null on a freshly inflated list, so this setup runs once per
        // view and rebinds skip it.
        if (hots.layoutManager == null) {
            hots.isFocusable = false
            hots.isFocusableInTouchMode = false
            hots.isNestedScrollingEnabled = false
            hots.setHasFixedSize(true)
            // One span with orientation 0, which is horizontal, puts all strings in a single
            // scrolling row.
            hots.layoutManager = StaggeredGridLayoutManager(1, 0)
        }

        holder.getView<RecyclerView>(R.id.hots).adapter = adapter
    }

    override fun getItemCount(): Int = 1
}
