/*
 * Shows one looping video row whose playback follows two things: whether the row is attached to
 * the window and the hosting fragment's view lifecycle. bindData stores the player in videoPlayer.
 * Attaching or detaching position 0 sets isShowVideo, and reStartVideo and selectTaskMain act only
 * while that flag is true. openVoice keeps the mute choice across rebinding and player events.
 */
package com.caldenix.aaron.ui3.idols.adapter

import android.widget.ImageView
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.welranix.adapter.base.LifeObserver
import com.caldenix.aaron.R
import com.caldenix.aaron.ui3.idols.TaskIdolFragment
import com.caldenix.aaron.ui3.idols.bean.IdolTitle
import com.caldenix.aaron.video.base.MediaListenerEvent
import com.caldenix.aaron.video.base.YylVideoView
import com.caldenix.utils.kt._i

@Deprecated("暂时用不上了")
class VideoAdapter(val idol: IdolTitle, fragment: TaskIdolFragment) : BaseMultiMode(R.layout.idol_item_video) {

    var isShowVideo = false
    var videoPlayer: YylVideoView? = null
    val tag  = "VideoAdapter"
    /**
     * Starts false, so the video plays muted until the voice button is toggled; the volume is 1f
     * when true and 0f when false.
     */
    private var openVoice = false

    private val event = object : MediaListenerEvent{
        override fun eventPlayInit(openSuccess: Boolean) {

        }

        override fun eventError(show: Boolean, msg: String?, error: Int) {

        }

        override fun eventStop() {

        }

        override fun eventEvent(actionEvent: Int, show: Boolean) {
            // When this action code arrives, the current mute choice is applied to the player
            // again, keeping its volume in step with openVoice.
            if (actionEvent == -10009){
                val volume = if (openVoice)1f else 0f
                videoPlayer?.setVolume(volume, volume)
            }
        }

    }

    init {
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : LifeObserver(){

            // A player that is already prepared is just resumed; otherwise reStartVideo tries a
            // fresh start, which still needs isShowVideo to be true.
            override fun onResume() {
                if (videoPlayer != null) {
                    if (videoPlayer?.isPrepare == true)videoPlayer?.onResume()
                    else reStartVideo()
                }
            }

            override fun onPause() {
                videoPlayer?.onPause()
            }

            override fun onStop() {
                stopVideo()
            }

            // The observer removes itself so it is not kept on the lifecycle after the view is
            // destroyed.
            override fun onDestroy() {
                fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
            }

        })
    }

    override fun bindData(holder: BaseHolder, position: Int) {
        // Each bind replaces the shared reference, so lifecycle callbacks and restarts act on the
        // most recently bound player view.
        videoPlayer = holder.getView(R.id.videoPlayerView) as YylVideoView?
        videoPlayer?.setPath(idol.video)
        videoPlayer?.setLoop(true)
        videoPlayer?.setMediaListenerEvent(event)
        videoPlayer?.savePosition(false)
        videoPlayer?.setCacheControler(false)
        (holder.getView(R.id.vipVoice) as ImageView).isSelected = openVoice
        (holder.getView(R.id.vipVoice) as ImageView).setOnClickListener {
            // The new state is the inverse of the button's current selection, and the selection is
            // then set to match, so the button and openVoice stay together.
            openVoice = !it.isSelected
            val volume = if (openVoice)1f else 0f
            videoPlayer?.setVolume(volume, volume)
            it.isSelected = openVoice
        }
    }

    override fun onViewAttachedToWindow(holder: BaseHolder, position: Int) {
        _i(tag, "onViewAttachedToWindow  $position")
        if (position == 0){
            isShowVideo = true
            reStartVideo()
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseHolder, position: Int) {
        _i(tag, "onViewDetachedFromWindow  $position")

        if (position == 0){
            isShowVideo = false
            stopVideo()
        }
    }

    fun selectTaskMain(selectState : Boolean){
        if (isShowVideo){
            if (selectState){
                reStartVideo()
            } else {
                stopVideo()
            }
        }
    }

    fun stopVideo(){
        _i(tag, "stopVideo")
        videoPlayer?.onStop()
    }

    fun reStartVideo(){
        if (isShowVideo){
            // Starts play only when the player reports it is not prepared; with a null player the
            // check yields null rather than false, so nothing happens.
            if (videoPlayer?.isPrepare  == false) videoPlayer?.startPlay()
            _i(tag, "reStartVideo")
        }
    }

    override fun getItemCount() = 1

}
