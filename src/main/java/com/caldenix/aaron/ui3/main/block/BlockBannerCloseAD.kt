/*
 * Renders one banner-ad block whose close button opens CloseADDialog; when the dialog reports a
 * direct close, the block asks the page adapter to remove it. bindData binds the LinkData's
 * ads_opt to the layout after tagging it with the block's where value.
 */
package com.caldenix.aaron.ui3.main.block

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.BlockBannerCloseAdBinding
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.ui3.main.task1.CloseADDialog
import com.caldenix.aaron.ui3.main.task1.Task1PageAdapter

class BlockBannerCloseAD(
    val task1Adapter: Task1PageAdapter,
    val blockEntity: LinkData
) :
    BaseMultiMode(R.layout.block_banner_close_ad) {

    override fun bindData(holder: BaseHolder, position: Int) {
        val itemBinding = DataBindingUtil.bind<BlockBannerCloseAdBinding>(holder.itemView)
        itemBinding?.let { itemBd ->
            blockEntity.data.ads_opt.where = blockEntity.where
            itemBd.entity = blockEntity.data.ads_opt
            itemBd.showCloseAd.setOnClickListener {
                CloseADDialog.show(it.context, blockEntity.data.ads_opt) { closeDirect ->
                    if (closeDirect) {
                        // adapterPosition is read when the callback fires rather than at bind
                        // time, so it reflects where the holder sits by then.
                        task1Adapter.removeADBanner(this@BlockBannerCloseAD, holder.adapterPosition)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

}
