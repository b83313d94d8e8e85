/*
 * Shows a casting control panel as an overlay on the video player, driving the shared TvManage
 * singleton and reflecting its playback state. onShow makes the panel visible and, unless screen
 * mirroring is active, starts a 200 ms polling loop that copies TvManage's position and duration
 * into the seek bar and time labels. The loop keeps going only while showTV is true, so hideView,
 * playVideo and detaching from the window all stop it. Seek-bar drags and button taps go back to
 * TvManage or to the host player listener. EventBus delivers play and connection errors only
 * between attach and detach.
 */
package com.caldenix.aaron.video.tv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.caldenix.aaron.R
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.video.list.impl.VideoPlayerOnClickEventListener
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt._toast
import com.caldenix.utils.kt.gone
import com.caldenix.utils.kt.launchUI
import com.caldenix.utils.kt.onClickOnce

import de.greenrobot.event.EventBus

class TvView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var trackEvent : () -> Unit = {}
    var player: VideoPlayerOnClickEventListener? = null
    var showTV = false
    /**
     * Set while the user holds the seek bar, so the polling loop does not overwrite the thumb
     * mid-drag.
     */
    private var mDragging = false
    val tv : TvManage = TvManage.instance
    fun canControl() : Boolean {
        return tv.canControl
    }
    fun playOrPause() {
        if (canControl()) {
            if (tv.isPause) {
                tv.resume()
            } else {
                tv.pause()
            }
        }
    }
    /**
     * The value is on the seek bar's 0–1000 scale. For example, progress 500 with a total of 120
     * seeks to 60.
     */
    fun seekVideo(value : Int) {
        if (canControl() && tv.progressTotal > 0) {
            val target = (value / 1000.0) * tv.progressTotal
            _i("  seekVideo =  $target")
            tv.seekVideo(target.toInt())
        }
    }
    fun exitTV() {
        tv.stop()
        tv.disconnect()
    }

    /**
     * Returns true when the panel was open and has been hidden, so the caller treats the back
     * press as consumed.
     */
    fun onBackPressed() : Boolean{
        if (showTV) {
            hideView()
            return true
        }
        return false
    }

    fun changeMirror() {

    }
    fun hideView() {
        showTV = false
        gone(true)
    }

    fun playVideo() {
        if (showTV) {
            showTV = false
            gone(true)
        }
    }

    fun onShow(isFull : Boolean) {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        // The loop starts only on the first show. If the panel is already showing, a second timer
        // chain is not started.
        if (!showTV && !tv.isMirrorState()) {
            loopSeekBar()
        }
        if (isFull) {
            findViewById<ImageView>(R.id.tvBack).visibility = View.VISIBLE
        }

        if (tv.isMirrorState()) {
            findViewById<TextView>(R.id.tvInfo).text = "正在镜像屏幕"
            findViewById<TextView>(R.id.startMirror).text = "播放视频"
            // Mirroring has no video position, so the bar and labels are zeroed.
            setTimeText(0, 0)
        } else {
            findViewById<TextView>(R.id.tvInfo).text = tv.errorText
            findViewById<TextView>(R.id.startMirror).text = "开启镜像"
        }
        showTV = true
    }

    /**
     * Re-posts itself every 200 ms. Clearing showTV breaks the chain at the next tick.
     */
    private fun loopSeekBar() {
        postDelayed({
            if (showTV) {
                initVideo()
                loopSeekBar()
            }
        }, 200)
    }



    init {
        LayoutInflater.from(context).inflate(R.layout.yyl_videoplayer_tv, this)
        findViewById<TextView>(R.id.startMirror).setOnClickListener {
            // When isLife is true, this starts mirroring and tells the player to play video.
            // Otherwise it hands playback back to the player via startPlay.
            if (tv.isLife()) {
                _toast("暂不支侍")
                tv.startMirror()
                hideView()
                player?.startPlayVideo()
                trackEvent()
            } else {
                hideView()
                player?.startPlay()
            }
        }
        findViewById<TextView>(R.id.exitTV).setOnClickListener {
            exitTV()
            hideView()
        }
        // swallows clicks so they don't reach the views underneath
        onClickOnce {
            
        }
        findViewById<ImageView>(R.id.tvPlayPause).setOnClickListener {
            playOrPause()
        }
        findViewById<SeekBar>(R.id.tvSeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            //表示进度条刚开始拖动，开始拖动时候触发的操作
            override fun onStartTrackingTouch(seekbar: SeekBar?) {
                mDragging = true
            }
            // The seek is sent only on release, using the final progress, rather than on every
            // change.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mDragging = false
                seekBar?.let { seekVideo(it.progress) }
            }

            //表示进度条进度发生改变时触发的操作。
            //参数一：进度条对象
            //参数二：当前的进度值
            //参数三：判断当前操作是否由用户引起。true：用户操作；false：程序操作
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

        })
        findViewById<ImageView>(R.id.tvBack).setOnClickListener { player?.onBackEvent(true) }
    }

    /**
     * The greenrobot EventBus calls this by name. The view updates are wrapped in launchUI because
     * delivery happens on the posting thread.
     */
    fun onEvent(event: TVEvent) {
        _i("event${event}  ")
        launchUI {
            when(event.errorAction) {
                TVEvent.PlayError -> {
                    findViewById<TextView>(R.id.tvInfo).text = event.errorText
                }
                TVEvent.ConnectError -> {
                    hideView()
                }
            }
        }
    }

    private fun initVideo() {
        if (mDragging) return
        setTimeText(tv.progressValue, tv.progressTotal)
    }

    private fun setTimeText(position: Long, duration: Long) {
        // This converts position to per-mille of duration. For example, 30 of 120 gives 250. It is
        // skipped while TvManage reports a seek in progress, and a zero duration resets the bar to
        // 0.
        if (duration > 0 && !tv.seeking) findViewById<SeekBar>(R.id.tvSeekBar).progress = (position * 1.0 / duration * 1000).toInt()
        if (duration == 0L) findViewById<SeekBar>(R.id.tvSeekBar).progress = 0
        // Both values are multiplied by 1000 before formatting.
        findViewById<TextView>(R.id.tvTime1)?.text = StringUtils.generateTime(position * 1000)
        findViewById<TextView>(R.id.tvTime2)?.text = StringUtils.generateTime(duration * 1000)
        // Selected means playing, which switches the play/pause icon.
        findViewById<ImageView>(R.id.tvPlayPause).isSelected = !tv.isPause
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }
    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        // Clearing the flag stops the polling loop, so it no longer touches a detached view.
        showTV = false
        super.onDetachedFromWindow()
    }

}
