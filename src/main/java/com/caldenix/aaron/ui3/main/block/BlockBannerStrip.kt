/*
 * Shows the block's ads_imgtext as a single image row. Tapping it tags the ad with the block's
 * where, routes to it and records a tracking event with its converted title.
 */
package com.caldenix.aaron.ui3.main.block

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.home.convertTitle
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.view.DraweeView
import com.caldenix.utils.kt.onClickOnce

class BlockBannerStrip(val blockEntity: LinkData) : BaseMultiMode(R.layout.block_banner_strip) {
    /**
     * If the item view is not a DraweeView, no image or click handler is set.
     */
    override fun bindData(holder: BaseHolder, position: Int) {
        (holder.itemView as? DraweeView)?.run {
            // A null ads_imgtext passes a null cover to setWrapImage.
            setWrapImage(blockEntity.data.ads_imgtext?.cover)

            onClickOnce {
                // The tag is written before jumpTo so the routed entity carries it. If ads_imgtext
                // is null, the write is skipped, but jumpTo and tracking are still called.
                blockEntity.data.ads_imgtext?.where = blockEntity.where
                RouterApp.jumpTo(blockEntity.data.ads_imgtext)
                Track3.action2(blockEntity.where, "横幅广告", blockEntity.data.ads_imgtext.convertTitle())
            }

        }
    }

    override fun getItemCount(): Int {
        return 1
    }
}
