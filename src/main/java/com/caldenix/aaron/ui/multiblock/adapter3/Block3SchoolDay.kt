/*
 * Single-item block for the daily school list. A data-binding layout receives this block and a
 * flag for whether more items exist. DaySchoolAdapter holds the visible window of items, and a tap
 * anywhere on the block advances that window.
 */
package com.caldenix.aaron.ui.multiblock.adapter3

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.LayoutBlockSchoolEverydayBinding
import com.caldenix.aaron.ui.multiblock.data.LinkData

class Block3SchoolDay(val lData: LinkData) : BaseMultiMode(R.layout.layout_block_school_everyday) {


    /**
     * The list reference is captured on first access, so a later reassignment of today_school_vip
     * is not seen by the adapter.
     */
    val adapter: DaySchoolAdapter by lazy { DaySchoolAdapter(lData.data.today_school_vip, lData.where) }

    override fun bindData(holder: BaseHolder, position: Int) {
        val mBinding: LayoutBlockSchoolEverydayBinding? = DataBindingUtil.bind<LayoutBlockSchoolEverydayBinding>(holder.itemView)
        mBinding?.let {
            // The flag is true only with more than four items: 5 gives true, 4 gives false, and
            // null counts as 0.
            it.showMore = (lData.data.today_school_vip?.size ?: 0) > 4
            it.schoolDay = this
        }
        holder.itemView.setOnClickListener {
            adapter.changeMore()
        }
    }

    override fun getItemCount(): Int = 1
}
