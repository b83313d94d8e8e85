/*
 * Renders one banner block of a multi-block list from a LinkData. getLayoutId picks the banner
 * layout or a game-ad layout, and onBindViewHolder fills only the banner layout. Each bind refills
 * the banner list, which the single lazily built BannerAdapter reads, before attaching the adapter
 * and scrolling. Tapping a slide stamps the ad with blockWhere and the block's where, then hands
 * it to RouterApp.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.view.View
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BannerAdapter
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.adapter.BaseViewHolder
import com.caldenix.aaron.mode.home.ADBean
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.view.IndicatorView
import com.caldenix.utils.ui.BannerView

class BlockBanner(private val lData: LinkData, val blockWhere: String = "") : VAdapter() {
    /**
     * Read on each bind of the banner layout to show or hide bannerViewBg.
     */
    var isShowBg = false

    // The block's ads: an "ads_imgtext" block carries one ad, the other banner blocks ads_slide.
    private val ads: List<ADBean>
        get() = if ("ads_imgtext" == lData.data.type) listOfNotNull(lData.data.ads_imgtext) else lData.data.ads_slide

    override fun getLayoutId(position: Int): Int {
        // Example: an "ads_slide" block gets layout_banner2 even if its first ad has skip_type
        // "9".
        return if ("ads_slide" == lData.data.type) {
            R.layout.layout_banner2
        } else {
            // Non-slide blocks pick the game layout from the first ad only; with no ads the
            // banner layout is used.
            if (ads.firstOrNull()?.skip_type == "9")
                R.layout.item_ad_game
            else
                R.layout.layout_banner2
        }
    }

    /**
     * Shared with the adapter below; it is cleared and refilled on every bind, so it holds the
     * current ads before the adapter is attached.
     */
    private val banner: ArrayList<ADBean> by lazy {
        ArrayList<ADBean>()
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Holders for item_ad_game get nothing bound here.
        if (holder.itemViewType == R.layout.layout_banner2) {
            banner.clear()
            if (ads.isNotEmpty()) {
                val bannerView = holder.getView<BannerView>(R.id.banner)
                // initStyle runs only when the BannerView has no adapter yet, which means its
                // first bind.
                if (bannerView.adapter == null) {
                    bannerView.initStyle()
                }
                // Only slide blocks auto-scroll, so the single image-text ad stays still.
                bannerView.autoScroll = "ads_slide" == lData.data.type 
                banner.addAll(ads)
                // The adapter is assigned only when the view holds a different one, for example
                // one from another block.
                if (bannerView.adapter != adapter) {
                    bannerView.adapter = adapter
                }
                bannerView.toMidPos()
                // The indicator count comes from banner.size, which was just refilled.
                holder.getView<IndicatorView>(com.live.tiao.R.id.indicator)
                    .attachBannerView(bannerView, banner.size)

                holder.getView<View>(R.id.bannerViewBg).visibility =
                    if (isShowBg) View.VISIBLE else View.GONE
            } else {
                // With no ads the banner is hidden, and the indicator and background are left as
                // they were.
                holder.setShow(R.id.banner, false)
            }
        }
    }

    /**
     * Created once per BlockBanner over the banner list, so every bind reuses this instance.
     */
    val adapter: BannerAdapter by lazy {
        object : BannerAdapter(
            banner
        ) {
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                holder.itemView.setOnClickListener {
                    // The ADBean is changed in place before routing, so blockWhere and where stay
                    // set on it afterwards.
                    banner[position].apply {
                        this.blockWhere = this@BlockBanner.blockWhere
                        this.where = lData.where
                    }
                    RouterApp.jumpTo(banner[position])
                }
            }
        }
    }
}
