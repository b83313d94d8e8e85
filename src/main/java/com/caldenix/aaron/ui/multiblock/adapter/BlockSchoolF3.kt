/*
 * Fills a single-row block with up to three ad images from lData.data.ads_f3, one per fixed
 * DraweeView slot, and on tap records a tracking action and routes to the ad's link. Each ad's
 * where is copied from the parent block at bind time and again at click time. Entries past the
 * third are ignored, and a null list leaves the slots showing whatever they held before.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.home.convertTitle
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.view.DraweeView
import com.caldenix.utils.kt.onClickOnce

class BlockSchoolF3(val lData: LinkData) : BaseMultiMode(R.layout.item_school_f3) {
    override fun bindData(holder: BaseHolder, position: Int) {
        lData.data.ads_f3?.forEachIndexed { index, linkData ->
            linkData.where = lData.where
            // Index 0, 1 and 2 map to f3_thumb1, f3_thumb2 and f3_thumb3; any other index matches
            // no branch.
            when (index) {
                0 -> {
                    (holder.getView(R.id.f3_thumb1) as DraweeView).let {
                        it.loadImageResize(linkData.cover)
                        it.onClickOnce {
                            // Tracking runs first with area "F3" and the ad's converted title;
                            // where is then re-copied so jumpTo sees any change to lData.where
                            // made after bind.
                            Track3.action2(lData.where, "F3", linkData.convertTitle())
                            linkData.where = lData.where
                            RouterApp.jumpTo(linkData)
                        }
                    }
                }
                1 -> {
                    (holder.getView(R.id.f3_thumb2) as DraweeView).let {
                        it.loadImageResize(linkData.cover)
                        it.onClickOnce {
                            Track3.action2(lData.where, "F3", linkData.convertTitle())
                            linkData.where = lData.where
                            RouterApp.jumpTo(linkData)
                        }
                    }
                }
                2 -> {
                    (holder.getView(R.id.f3_thumb3) as DraweeView).let {
                        it.loadImageResize(linkData.cover)
                        it.onClickOnce {
                            Track3.action2(lData.where, "F3", linkData.convertTitle())
                            linkData.where = lData.where
                            RouterApp.jumpTo(linkData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Always one row, since all three slots live in the single layout.
     */
    override fun getItemCount(): Int = 1
}
