/*
 * Binds the lead video card. It sets up a looping YylVideoView from lData.data.top_video, fills
 * the title and description, and sends taps on search, the voice button and the card to RouterApp
 * screens. The openVoice flag is shared by the voice button and the media listener. Both set the
 * player's volume from it through videoPlayer, so the sound follows the button.
 */
package com.caldenix.aaron.ui.multiblock.adaptervip

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.multiblock.adapter.VAdapter
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.video.base.MediaListenerEvent
import com.caldenix.aaron.video.base.YylVideoView

class BlockVipVideo(val lData: LinkData) : VAdapter() {

    var videoPlayer: YylVideoView? = null
    /**
     * Lives on the adapter, so a rebind restores the button's selected state from it. It starts
     * false, with the button unselected.
     */
    private var openVoice = false

    override fun getLayoutId(position: Int): Int = R.layout.layout_block_vip_video

    override fun bindData(holder: BaseHolder?, position: Int) {
        holder ?: return
        val item = lData.data.top_video
        videoPlayer = holder.getView(R.id.videoPlayerView)
        videoPlayer?.run {
            setPath(item.url)
            setLoop(true)
            savePosition(false)
            setMediaListenerEvent(event)
            setCacheControler(false)
        }
        holder.getView<TextView>(R.id.vipTitle1).text = item.title
        holder.getView<TextView>(R.id.vipTitle2).text = item.description
        holder.getView<ImageView>(R.id.vip_search).setOnClickListener {
            RouterApp.startSearchAty(it.context, "", lData.where, false)
        }
        holder.getView<ImageView>(R.id.vipVoice).setOnClickListener {
            // The new state is the inverse of the button's selection. An unselected button turns
            // sound on at volume 1f, and a selected one mutes at 0f.
            openVoice = !it.isSelected
            val f = if (openVoice) 1f else 0f
            videoPlayer?.setVolume(f, f)
            it.isSelected = openVoice
        }
        holder.getView<ImageView>(R.id.vipVoice).isSelected = openVoice
        holder.itemView.setOnClickListener {
            val activity = it.context as? Activity
            RouterApp.startSchoolDetailsActivity(
                activity,
                item.id,
                lData.where,
                "会员专区-主推课程作品视频",
                "",
                "",
                null
            )
        }
    }

    /**
     * This is set up in the constructor, before any bindData call, so it is already non-null when
     * setMediaListenerEvent receives it.
     */
    private val event = object : MediaListenerEvent {
        override fun eventPlayInit(openSuccess: Boolean) {
        }

        override fun eventStop() {
        }

        override fun eventEvent(actionEvent: Int, show: Boolean) {
            if (actionEvent == -10009) {
                // keep the player's volume in line with the voice toggle
                val f = if (openVoice) 1f else 0f
                videoPlayer?.setVolume(f, f)
            }
        }

        override fun eventError(show: Boolean, msg: String?, error: Int) {
        }
    }
}
