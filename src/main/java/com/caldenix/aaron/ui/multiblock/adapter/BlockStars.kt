/*
 * A single row holding a sideways RecyclerView of teachers. One StarAdapter is shared by every
 * bind of this block, so a rebind only attaches it again; the teacher list itself is read from
 * lData on each call.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.databinding.ItemStarBinding
import com.caldenix.aaron.ui.multiblock.data.LinkData

/**
 * The recommended teachers of a channel, in one row that scrolls sideways; a tap opens the
 * teacher's page.
 */
class BlockStars(val lData: LinkData) : BaseMultiMode(R.layout.item_stars) {

    /**
     * Inner so it reads lData directly; the list is read live on every bind.
     */
    inner class StarAdapter : RecyclerView.Adapter<BaseHolder>() {
        override fun onBindViewHolder(holder: BaseHolder, position: Int) {
            // position comes from getItemCount, which reads the same list, so it is in range as
            // long as the list is not changed between count and bind.
            val star = lData.data.star[position]
            val binding = ItemStarBinding.bind(holder.itemView)
            binding.cover.setImageUriAsCircle(star.cover)
            binding.tvTitle.text = star.name
            // The text is the teacher's school_count followed by 支舞.
            binding.count.text = "${star.school_count}支舞"
            // The listener holds this row's teacher; a recycled view gets a new listener on its
            // next bind.
            holder.itemView.setOnClickListener {
                RouterApp.startSuperStarDetailActivity(it.context, star)
            }
        }

        override fun getItemCount(): Int = lData.data.star.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
            return BaseHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_star, parent, false))
        }
    }

    val adapter by lazy { StarAdapter() }

    override fun bindData(holder: BaseHolder, position: Int) {
        val stars = holder.getView<RecyclerView>(R.id.stars)
        // A recycled row keeps its set-up.
        if (stars.layoutManager == null) {
            // Focus and nested scrolling are turned off so that the inner list does not take focus
            // or scroll together with the outer list.
            stars.isFocusable = false
            stars.isFocusableInTouchMode = false
            stars.isNestedScrollingEnabled = false
            stars.layoutManager = LinearLayoutManager(stars.context, LinearLayoutManager.HORIZONTAL, false)
        }
        stars.adapter = adapter
    }

    /**
     * The whole block is a single row of the outer list.
     */
    override fun getItemCount(): Int = 1
}
