/*
 * Shows a block whose looping BannerView pages through the schools in linkData.data.school, each
 * with a cover image sized from the screen width and a score. One inner adapter is created lazily
 * and kept, so each bindData call only swaps its data and attaches it if the banner holds a
 * different adapter. Tapping a page finds the hosting Activity from the clicked view's context and
 * opens the school details screen with the block's where and title.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.growingio.android.sdk.agent.VdsAgent
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.ui.multiblock.ScoreShowView
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.utils.ui.BannerView

class BlockSpecialClass(val linkData: LinkData):VAdapter() {

    /**
     * Created on first use and kept for this block's lifetime, so every bind reuses one adapter
     * whose click listeners read this block's linkData.
     */
    val mAdapter:BaseQuickAdapter<ItemBean,BaseHolder> by lazy {
        object :BaseQuickAdapter<ItemBean,BaseHolder>(R.layout.item_special_class_page){
            override fun convert(bH: BaseHolder, item: ItemBean) {
                if(bH!=null){
                    if(item!=null){
                        // The cover is requested square, with each side equal to the screen width
                        // minus dpInt(120); e.g. if width is 1080 and dpInt(120) gives 360, a
                        // 720x720 image is asked for.
                        val width2 = DisplayUtils.width - DisplayUtils.dpInt(120)
                        bH.setImage(R.id.draweeView,item.cover+QiniuImageSuffix.getWHN(width2,width2))
                        val scoreShowView = bH.getView(R.id.score_view) as ScoreShowView
                        val score = item.score
                        scoreShowView.setScore(score.toFloat())
                        bH.itemView.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                VdsAgent.onClick(this, v)
                                // Stays null when the context is neither an Activity nor a
                                // ContextWrapper whose baseContext is an Activity; only one level
                                // is unwrapped, and null is then handed to the router as is.
                                var activity: Activity? = null
                                val context = v!!.context
                                // Resolve the hosting Activity, unwrapping a ContextWrapper if needed
                                if (context is Activity) {
                                    activity = context
                                } else if (context is ContextWrapper) {
                                    if (context.baseContext != null && context.baseContext is Activity) {
                                        activity = context.baseContext as Activity
                                    }
                                }
                                // The last three arguments are two empty strings and null, whereas
                                // HotSchoolPageAdapter passes the cover url and view here.
                                RouterApp.startSchoolDetailsActivity(activity,item.id,linkData.where,linkData.data.title,"","",null)

                            }

                        })
                    }
                }
            }

        }
    }
    override fun bindData(holder: BaseHolder?, position: Int) {
        super.bindData(holder, position)
        if(holder!=null){
            val bannerView = holder.getView(R.id.sc_banner_view) as BannerView
            bannerView.oneLooper = true
            // The banner is styled only on the first bind, while it has no adapter; a recycled
            // view that already holds one skips initStyle2.
            if(bannerView.adapter==null){
                bannerView.initStyle2()
            }
            // Data is replaced on every bind so a reused holder shows this block's schools.
            mAdapter.setNewData(linkData.data.school)
            // The adapter is reassigned only when it differs, so binding again with the same
            // adapter does not reset it.
            if(bannerView.adapter!=mAdapter){
                bannerView.adapter = mAdapter
            }
            // Called last, once the new data and adapter are in place.
            bannerView.toMidPos()
        }
    }
    override fun getLayoutId(position: Int) = R.layout.item_special_class
}
