/*
 * Builds the VIP home list from the "vip/index" response by turning each BlockBean into one or
 * more block adapters, chosen by the bean's type. loadApi stops any playing video, resets paging,
 * parses the JSON on the request chain and hands the list to the base adapter's onNext; covertData
 * delegates to covertDataList. During conversion the adapter keeps a reference to the video block
 * and records where the user-info block sits. Attach and detach of position 0, together with the
 * host's lifecycle calls, start and stop that video through the shared isShowVideo flag.
 */
package com.caldenix.aaron.ui.vip.home

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.AppConfig
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui.multiblock.adapter.BlockBanner
import com.caldenix.aaron.ui.multiblock.adapter.BlockLine
import com.caldenix.aaron.ui.multiblock.adapter.BlockMultiMode
import com.caldenix.aaron.ui.multiblock.adapter.BlockSchool
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.ui.multiblock.adapter3.Block3SchoolVip
import com.caldenix.aaron.ui.multiblock.adaptervip.BlockVipMore
import com.caldenix.aaron.ui.multiblock.adaptervip.BlockVipTimeLine
import com.caldenix.aaron.ui.multiblock.adaptervip.BlockVipTitle
import com.caldenix.aaron.ui.multiblock.adaptervip.BlockVipUserInfo
import com.caldenix.aaron.ui.multiblock.adaptervip.BlockVipVideo
import com.caldenix.aaron.ui.multiblock.base.AgencyAdapter
import com.caldenix.aaron.ui.multiblock.data.BlockBean
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.view.TiaoPullRefresh2
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.ResultData

class TaskVipAdapter(val refresh2: TiaoPullRefresh2, val fragment: TaskVipFragment, val where: String) : AgencyAdapter<BlockBean>() {

    /**
     * Set only when a "top_video" bean is converted and null until then; every video call goes
     * through safe calls, so they do nothing when no video block exists.
     */
    var blockVipVideo: BlockVipVideo? = null
    /**
     * True only while the item at position 0 is attached; reStartVideo checks it before starting
     * playback.
     */
    var isShowVideo = false
    /**
     * Position of the user-info block in the converted list, or -1 when there is none;
     * covertDataList rewrites it on every conversion.
     */
    var userIndex: Int = -1

    init {
        useLoadMore = false
        autoLoadMore = false
        useStateView = false
        userIndex = -1
    }

    override fun covertData(t: List<BlockBean>): List<VAdapter> {
        return covertDataList(t)
    }

    override fun onViewAttachedToWindow(holder: BaseHolder) {
        super.onViewAttachedToWindow(holder)
        // Only the first item drives playback; a holder with no position reports -1 and is
        // ignored.
        if (holder.adapterPosition == 0) {
            isShowVideo = true

            // The restart runs 200 ms later and rechecks isShowVideo at that moment, so a detach
            // inside that window stops it from starting.
            holder.itemView?.postDelayed({
                reStartVideo()
            }, 200)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseHolder) {
        if (holder.adapterPosition == 0) {
            isShowVideo = false
            onStopVideo()
        }
        super.onViewDetachedFromWindow(holder)
    }

    fun reStartVideo() {
        // Playback starts only when the first item is visible and the player reports isPrepare as
        // false; a missing player gives null, which is not equal to false, so nothing happens.
        if (isShowVideo && blockVipVideo?.videoPlayer?.isPrepare == false) {
            blockVipVideo?.videoPlayer?.startPlay()
        }
    }

    fun onResume() {
        blockVipVideo?.videoPlayer?.onResume()
    }

    fun onPause() {
        blockVipVideo?.videoPlayer?.onPause()
    }

    fun onStopVideo() {
        blockVipVideo?.videoPlayer?.onStop()
    }

    fun loadApi() {
        // The playing video is stopped first because the list is about to be rebuilt from the new
        // response.
        onStopVideo()
        resetPage()
        val map = Api.requestHelper.map
        Api.interfaceBase("vip/index", map)
                .map { json ->
                    val type = object : TypeToken<List<BlockBean>>() {}.getType()
                    ApiTools.gsonUtils.fromJson<List<BlockBean>>(json, type)
                }
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<List<BlockBean>>() {
                    // On failure the pull-to-refresh indicator is ended and the fragment shows its
                    // error state.
                    override fun onError() {
                        refresh2?.setRefreshState(false)
                        fragment.showError(false)
                    }

                    override fun onNext(data: List<BlockBean>) {
                        refresh2?.setRefreshState(false)
                        // Qualified so the adapter's own onNext receives the list, not the
                        // subscriber's.
                        this@TaskVipAdapter.onNext(data)
                    }
                })
    }


    fun notifyUser() {
        onStopVideo()
        val maxLine = itemCount - 1
        // The range starts at 1, so a user block at position 0 is never refreshed; with an empty
        // list the range is empty and nothing is notified.
        if (userIndex in 1..maxLine) {
            notifyItemChanged(userIndex)
        }
    }

    /**
     * 创建 LinkData
     */
    fun createLinkData(blockBean: BlockBean): LinkData {
        // Every block shares the same placeholder TitleItem together with this adapter's where
        // label.
        val titleItem = TitleItem("0", "")
        val linkData = LinkData(blockBean, where, titleItem)
        return linkData
    }

    fun covertDataList(data: List<BlockBean>): List<VAdapter> {
        val adatp = mutableListOf<VAdapter>()
        data.forEach { blockBean ->
            if (AppConfig.showLog) {
                Log.i("yyl", "2222   blockBean.type=" + blockBean.type)
            }
            val linkData = createLinkData(blockBean)
            // A bean whose type matches no branch adds nothing and is dropped from the list.
            when (blockBean.type) {
                "ads_slide" -> {
                    adatp.add(BlockBanner(linkData,"Banner"))
                }

                "user_info" -> {  //用户信息
                    adatp.add(BlockVipUserInfo(linkData))
                }
                "top_video" -> {
                    // Each "top_video" bean replaces the stored reference, so with several of them
                    // only the last is controlled.
                    blockVipVideo = BlockVipVideo(linkData)
                    adatp.add(blockVipVideo!!)
                }
                "vip_event_banner" -> {
                    if (AppConfig.showLog) {
                        Log.i("yyl", "vip  Type_School_vip_banner")
                    }
                    adatp.add(BlockMultiMode(Block3SchoolVip(linkData)))
                    adatp.add(BlockLine())
                }
                "school_plan" -> {
                    adatp.add(BlockVipTimeLine(linkData))
                    adatp.add(BlockLine())
                }
                "today_school_vip" -> {
                    val pageName = where + "-推荐位x4"
                    adatp.add(BlockSchool(linkData, pageName))
                    adatp.add(BlockLine())
                }
                "school_count_5" -> {
                    // Title, more link and school list share one page name built from the where
                    // label and the bean's title.
                    val pageName = where + "-" + blockBean.title
                    adatp.add(BlockVipTitle(linkData, pageName))
                    adatp.add(BlockSchool(linkData, pageName))
                    adatp.add(BlockVipMore(linkData, pageName))
                    adatp.add(BlockLine())
                }
            }
        }
        // Reset before scanning so an index from a previous load never survives a list without a
        // user block.
        userIndex = -1
        adatp.forEachIndexed { index, vAdapter ->
            if (vAdapter.getLayoutId(0) == R.layout.layout_block_vip_userinfo) {
                userIndex = index
            }
        }
        return adatp;
    }

}
