/*
 * Presents a list of ADBean items as a single row whose view is a RecyclerView. The inner
 * BlockBannerEggItem adapter is built once per block and reattached on each bind.
 */
package com.caldenix.aaron.ui3.main.block

import androidx.recyclerview.widget.RecyclerView
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.home.ADBean

class BlockBannerEgg(adBeanList: List<ADBean>?, where: String) : BaseMultiMode(R.layout.block_banner_egg) {
    /**
     * A null list stays null; otherwise the adapter gets a mutable copy.
     */
    val adapter = BlockBannerEggItem(adBeanList?.toMutableList(), where)
    override fun bindData(holder: BaseHolder, position: Int) {
        val itemView = holder.itemView

        ((itemView as? RecyclerView))?.adapter = adapter
    }

    override fun getItemCount(): Int {
        return 1
    }
}
