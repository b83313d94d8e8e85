package com.caldenix.aaron.video.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import com.caldenix.aaron.databinding.YylVideoplayerSmallBinding
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.video.base.PlayerBase
import com.caldenix.aaron.video.list.impl.ControllerImpl
import com.caldenix.aaron.video.list.impl.VideoPlayerOnClickEventListener
import com.caldenix.aaron.video.list.impl.VideoState

/**
 * Controller of the small (in-page) player: play/pause, seek bar and times, full-screen switch,
 * mirror, more/share and TV cast. Tapping the video shows the bars; they hide after a few seconds,
 * leaving the thin progress line.
 */
class MediaControllerSmall : FrameLayout, ControllerImpl {

    private lateinit var bind: YylVideoplayerSmallBinding

    private var videoPlayer: PlayerBase? = null
    private var clickEvent: VideoPlayerOnClickEventListener? = null
    var videoState: VideoState = VideoState.IDLE
        private set

    /** True while a video is open in this controller. */
    var isAttach = false
        private set
    private var isShowing = false
    private var isDragging = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        bind = YylVideoplayerSmallBinding.inflate(LayoutInflater.from(context), this, true)
        bind.minConterLayout.setOnClickListener {
            if (isShowing) hide() else show()
        }
        bind.minPlayPause.setOnClickListener {
            videoPlayer?.let { player ->
                if (player.isPlaying) player.pause() else player.start()
                updatePausePlay()
                show()
            }
        }
        bind.minChange.setOnClickListener { clickEvent?.onWindowChangeEvent(false) }
        bind.minMirror.setOnClickListener { clickEvent?.onMirrorEvent(false) }
        bind.minMore.setOnClickListener { clickEvent?.onShareOrMoreEvent(false) }
        bind.minProjection.setOnClickListener { clickEvent?.onProjectionEvent(false) }
        bind.minTV.setOnClickListener { clickEvent?.onShowTV(false) }
        bind.minSeekBar.max = 1000
        bind.minProgress.max = 1000
        bind.minSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                val duration = videoPlayer?.duration ?: 0
                bind.minTime1.text = StringUtils.generateTime(duration * progress / 1000)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isDragging = true
                removeCallbacks(hideRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isDragging = false
                videoPlayer?.let { player ->
                    if (player.canControl()) {
                        player.seekTo(player.duration * (seekBar?.progress ?: 0) / 1000)
                    }
                }
                show()
            }
        })
        closeAll()
    }

    fun setVideoPlayer(player: PlayerBase?) {
        videoPlayer = player
    }

    fun setOnClickListenerEvent(listener: VideoPlayerOnClickEventListener?) {
        clickEvent = listener
    }

    /**
     * The list state has no full-screen and cast buttons in the small window; course and work pages
     * have all of them.
     */
    fun setVideoState(state: VideoState) {
        videoState = state
        val full = if (state == VideoState.List) View.GONE else View.VISIBLE
        bind.minTV.visibility = full
        bind.minProjection.visibility = full
    }

    fun setMirrorState(isMirror: Boolean) {
        bind.minMirror.isSelected = isMirror
    }

    override fun show() {
        if (!isAttach) return
        isShowing = true
        bind.minUpLayout.visibility = View.VISIBLE
        bind.minDownLayout.visibility = View.VISIBLE
        bind.minProgress.visibility = View.GONE
        updatePausePlay()
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, SHOW_TIME)
    }

    override fun hide() {
        isShowing = false
        removeCallbacks(hideRunnable)
        bind.minUpLayout.visibility = View.GONE
        bind.minDownLayout.visibility = View.GONE
        bind.minProgress.visibility = if (isAttach) View.VISIBLE else View.GONE
    }

    override fun showNext(showNext: Boolean) {
        // The small window has no next button; the full-screen controller shows it.
    }

    override fun showLast(showLast: Boolean) {
        // The small window has no last button.
    }

    /**
     * A video was opened here: the controller starts following the player.
     */
    override fun attachWindow() {
        isAttach = true
        visibility = View.VISIBLE
        removeCallbacks(progressRunnable)
        post(progressRunnable)
        show()
    }

    /**
     * The video was closed: the bars go away and the progress stops updating.
     */
    override fun dettachWindow() {
        isAttach = false
        closeAll()
    }

    override fun onProgress() {
        val player = videoPlayer ?: return
        val duration = player.duration
        val position = player.currentPosition
        if (duration > 0 && !isDragging) {
            val progress = (position * 1000 / duration).toInt()
            bind.minSeekBar.progress = progress
            bind.minProgress.progress = progress
            bind.minSeekBar.secondaryProgress = player.bufferPercentage * 10
            bind.minTime1.text = StringUtils.generateTime(position)
            bind.minTime2.text = StringUtils.generateTime(duration)
        }
        updatePausePlay()
    }

    override fun closeAll() {
        isShowing = false
        removeCallbacks(hideRunnable)
        removeCallbacks(progressRunnable)
        bind.minUpLayout.visibility = View.GONE
        bind.minDownLayout.visibility = View.GONE
        bind.minProgress.visibility = View.GONE
    }

    private fun updatePausePlay() {
        bind.minPlayPause.isSelected = videoPlayer?.isPlaying == true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
        removeCallbacks(progressRunnable)
    }

    private val hideRunnable = Runnable { hide() }

    private val progressRunnable = object : Runnable {
        override fun run() {
            if (!isAttach) return
            onProgress()
            postDelayed(this, 1000)
        }
    }

    companion object {
        private const val SHOW_TIME = 4000L
    }
}
