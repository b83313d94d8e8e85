/*
 * Lays out ItemBean entries as two-per-row grid cells. Each cell is bound to its bean and opens
 * the elegant page for its id, with where, when tapped.
 */
package com.caldenix.aaron.ui3.main.block

import android.graphics.Rect
import androidx.databinding.DataBindingUtil

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ItemElegantListBinding
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.utils.DipUtils
import com.caldenix.utils.kt.onClickOnce

class BlockElegant(val listItemBean: List<ItemBean>, val where: String): BaseMultiMode(R.layout.item_elegant_list) {
    override fun bindData(holder: BaseHolder, position: Int) {
        val bean = listItemBean[position]
        DataBindingUtil.bind<ItemElegantListBinding>(holder.itemView)?.apply {
            entity = bean
        }
        holder.itemView.onClickOnce {
            RouterApp.elegant(bean.id, where)
        }
    }

    override fun getItemCount(): Int {
        return listItemBean.size
    }

    override fun getGridSpanSize(spanCount: Int, position: Int): Int {
        // Each cell takes half the span count. With spanCount 4, each cell spans 2; an odd count
        // such as 3 rounds down to 1.
        return spanCount / 2
    }

    override fun getItemOffsets(outRect: Rect, position: Int) {
        // Even positions are treated as the left column: 15dp outside and 7.5dp inside. Odd
        // positions mirror this, so the gap between two cells adds up to 15dp.
        if(position % 2 == 0) {
            outRect.set(DipUtils.dp15, 0, DipUtils.dp7_5, 0)
        }else {
            outRect.set(DipUtils.dp7_5, 0, DipUtils.dp15, 0)
        }
    }
}
