/*
 * Shows the hot_tag list as a single block row holding a horizontally scrolling staggered grid of
 * tag chips. Construction overwrites lData.data.title, which HotAdapter then passes as the source
 * when a tapped tag opens its topic page. The inner RecyclerView gets its layout manager once and
 * reuses one lazily created HotAdapter across binds.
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
import com.caldenix.aaron.utils.StringUtils

class BlockHotTag(val lData: LinkData) : BaseMultiMode(R.layout.item_serarch_hots) {
    init {
        lData.data.title = "热门标签"
    }

    /**
     * Created once, so every bind reattaches the same instance reading lData's hot_tag list.
     */
    val adapter by lazy { HotAdapter(lData) }

    override fun bindData(holder: BaseHolder, position: Int) {


        (holder.getView(R.id.hots) as RecyclerView).let {
            // The layout manager is set only when absent, so a recycled view keeps its first span
            // count even if hot_tag's size later changes.
            if (it.layoutManager == null) {
                it.isNestedScrollingEnabled = false
                // More than three tags give two horizontal rows: 4 tags give 2 rows, 3 tags give
                // 1.
                val span = if (lData.data.hot_tag.size > 3) 2 else 1
                it.layoutManager = StaggeredGridLayoutManager(span, StaggeredGridLayoutManager.HORIZONTAL)
            }
            it.adapter = adapter
        }


    }


    override fun getItemCount(): Int = 1

    class HotAdapter(val lData: LinkData) : RecyclerView.Adapter<com.caldenix.aaron.adapter.BaseHolder>() {
        override fun onBindViewHolder(holder: com.caldenix.aaron.adapter.BaseHolder, position: Int) {
            val starBean = lData.data.hot_tag[position]
            val textView = holder.getView(R.id.tv_str) as TextView
            textView.text = StringUtils.getTag(starBean.name)
            textView.setOnClickListener {
                RouterApp.startTopicActivity(it.context, starBean.name, lData.data.title)
            }
        }

        /**
         * Reads the shared list on each call, so it tracks hot_tag's current size.
         */
        override fun getItemCount(): Int = lData.data.hot_tag.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): com.caldenix.aaron.adapter.BaseHolder {
            return com.caldenix.aaron.adapter.BaseHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_general_strs_item, parent, false))
        }

    }

}
