/*
 * Shows the block's ads_slide entries in a TaskBanner carousel within one row. On bind it sets a
 * Task1BannerAdapter carrying the block's where, applies a gallery effect and adds a circle
 * indicator.
 */
package com.caldenix.aaron.ui3.main.block

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.view.banner.Task1BannerAdapter
import com.caldenix.aaron.view.banner.TaskBanner
import com.caldenix.utils.kt.launchException
import com.youth.banner.indicator.CircleIndicator

class BlockBannerMin(private val blockEntity: LinkData) : BaseMultiMode(R.layout.block_banner_min) {
    override fun bindData(holder: BaseHolder, position: Int) {
        // When the bannerSmall view is not found, the safe call skips the whole setup.
        holder.getView<TaskBanner>(R.id.bannerSmall)?.run {
            setAdapter(Task1BannerAdapter(blockEntity.data.ads_slide, blockEntity.where, false))
            setBannerGalleryEffect(7, 8, 0.9f)
            launchException {
                // The indicator is only set when the item view's context and its resources are
                // non-null. The resources object itself is not otherwise used.
                holder.itemView.context?.resources?.apply {
                    setIndicator(CircleIndicator(holder.itemView.context))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return 1
    }
}
