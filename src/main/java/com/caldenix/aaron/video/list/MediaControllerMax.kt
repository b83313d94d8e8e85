package com.caldenix.aaron.video.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.YylVideoplayerMaxBinding
import com.caldenix.aaron.mode.dao.VideoTagDao
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.video.base.PlayerBase
import com.caldenix.aaron.video.list.impl.ControllerImpl
import com.caldenix.aaron.video.list.impl.VideoPlayerOnClickEventListener
import com.caldenix.aaron.video.list.impl.VideoState

/**
 * Controller of the full-screen player: title, back, play/pause, next, seek bar and times, speed,
 * mirror, A-B loop, rotation lock, share, cast and the video's chapter tags. Tapping the video
 * shows the bars; they hide after a few seconds.
 */
class MediaControllerMax : FrameLayout, ControllerImpl {

    private lateinit var bind: YylVideoplayerMaxBinding

    /** Shows the time while seeking or dragging an A-B loop thumb. */
    lateinit var fastForwardView: TextView
        private set

    private var videoPlayer: PlayerBase? = null
    private var clickEvent: VideoPlayerOnClickEventListener? = null
    var videoState: VideoState = VideoState.IDLE
        private set

    var isAttach = false
        private set
    private var isShowing = false
    private var isDragging = false
    private var isABLoop = false
    /** Playback speeds offered by the speed button (res array "speed"). */
    private val speeds: List<Float> by lazy {
        resources.getStringArray(R.array.speed).mapNotNull { it.toFloatOrNull() }.ifEmpty { listOf(1.0f) }
    }
    private var speedIndex = 0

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
        bind = YylVideoplayerMaxBinding.inflate(LayoutInflater.from(context), this, true)
        fastForwardView = bind.maxFastForward
        bind.maxConterLayout.setOnClickListener {
            if (isShowing) hide() else show()
        }
        bind.maxBack.setOnClickListener { clickEvent?.onBackEvent(true) }
        bind.maxPlayPause.setOnClickListener {
            videoPlayer?.let { player ->
                if (player.isPlaying) player.pause() else player.start()
                updatePausePlay()
                show()
            }
        }
        bind.maxNext.setOnClickListener { clickEvent?.onNextEvent(true) }
        bind.maxShare.setOnClickListener { clickEvent?.onShareOrMoreEvent(true) }
        bind.maxMirror.setOnClickListener { clickEvent?.onMirrorEvent(true) }
        bind.maxProjection.setOnClickListener { clickEvent?.onShowTV(true) }
        bind.maxPlaymode.setOnClickListener {
            // Single-video loop on or off.
            videoPlayer?.let { player ->
                player.setLoop(!player.isLoop)
                bind.maxPlaymode.isSelected = player.isLoop
            }
            show()
        }
        bind.maxSpeed.setOnClickListener {
            speedIndex = (speedIndex + 1) % speeds.size
            applySpeed()
            show()
        }
        bind.maxAb.setOnClickListener {
            if (isABLoop) closeABLoop() else openABLoop()
            show()
        }
        bind.maxSeekbar.max = 1000
        bind.maxSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                val duration = videoPlayer?.duration ?: 0
                val time = StringUtils.generateTime(duration * progress / 1000)
                bind.maxTime1.text = time
                fastForwardView.text = time
                fastForwardView.visibility = View.VISIBLE
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isDragging = true
                removeCallbacks(hideRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isDragging = false
                fastForwardView.visibility = View.GONE
                videoPlayer?.let { player ->
                    if (player.canControl()) {
                        player.seekTo(player.duration * (seekBar?.progress ?: 0) / 1000)
                    }
                }
                show()
            }
        })
        fastForwardView.visibility = View.GONE
        bind.abLoopView.visibility = View.GONE
        closeAll()
    }

    fun setVideoPlayer(player: PlayerBase?) {
        videoPlayer = player
    }

    fun setOnClickListenerEvent(listener: VideoPlayerOnClickEventListener?) {
        clickEvent = listener
    }

    /**
     * Course pages have chapters (next, speed, A-B loop); list and work videos only play through.
     */
    fun setVideoState(state: VideoState) {
        videoState = state
        val course = if (state == VideoState.School || state == VideoState.SchoolFull) View.VISIBLE else View.GONE
        bind.maxSpeed.visibility = course
        bind.maxAb.visibility = course
        bind.maxVideoTag.visibility = course
    }

    fun setFileName(name: String?) {
        bind.maxTitle.text = name ?: ""
    }

    /**
     * One tappable entry per chapter tag that has a title and a time; tapping seeks there.
     * play_time is in seconds.
     */
    fun setVideoTag(tags: List<VideoTagDao>?) {
        bind.maxVideoTag.removeAllViews()
        tags?.filter { it.isShowTime }?.forEach { tag ->
            val view = TextView(context)
            view.text = tag.title
            view.setPadding(12, 6, 12, 6)
            view.setOnClickListener {
                videoPlayer?.let { player ->
                    if (player.canControl()) player.seekTo(tag.seekTime * 1000)
                }
                show()
            }
            bind.maxVideoTag.addView(view)
        }
    }

    /**
     * Back to normal speed (a new video starts at 1x).
     */
    fun setSpeedState() {
        speedIndex = speeds.indexOf(1.0f).coerceAtLeast(0)
        applySpeed()
    }

    private fun applySpeed() {
        val speed = speeds[speedIndex]
        videoPlayer?.setPlaybackSpeedMedia(speed)
        bind.maxSpeed.text = "${speed}X"
    }

    fun setMirrorState(isMirror: Boolean) {
        bind.maxMirror.isSelected = isMirror
    }

    private fun openABLoop() {
        isABLoop = true
        bind.maxAb.isSelected = true
        bind.abLoopView.visibility = View.VISIBLE
        bind.abLoopView.openABLoop(videoPlayer, this)
    }

    private fun closeABLoop() {
        isABLoop = false
        bind.maxAb.isSelected = false
        bind.abLoopView.closeABLoop()
        bind.abLoopView.visibility = View.GONE
    }

    override fun show() {
        if (!isAttach) return
        isShowing = true
        bind.maxLock.visibility = View.VISIBLE
        bind.maxUpLayout.visibility = View.VISIBLE
        bind.maxDownLayout.visibility = View.VISIBLE
        updatePausePlay()
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, SHOW_TIME)
    }

    override fun hide() {
        isShowing = false
        removeCallbacks(hideRunnable)
        bind.maxUpLayout.visibility = View.GONE
        bind.maxDownLayout.visibility = View.GONE
        bind.maxLock.visibility = View.GONE
    }

    override fun showNext(showNext: Boolean) {
        bind.maxNext.visibility = if (showNext) View.VISIBLE else View.GONE
    }

    override fun showLast(showLast: Boolean) {
        // The full-screen bar has no last button; chapters are picked from the list or the tags.
    }

    override fun attachWindow() {
        isAttach = true
        visibility = View.VISIBLE
        removeCallbacks(progressRunnable)
        post(progressRunnable)
        show()
    }

    override fun dettachWindow() {
        isAttach = false
        if (isABLoop) closeABLoop()
        closeAll()
    }

    override fun onProgress() {
        val player = videoPlayer ?: return
        val duration = player.duration
        val position = player.currentPosition
        if (duration > 0 && !isDragging) {
            bind.maxSeekbar.progress = (position * 1000 / duration).toInt()
            bind.maxSeekbar.secondaryProgress = player.bufferPercentage * 10
            bind.maxTime1.text = StringUtils.generateTime(position)
            bind.maxTime2.text = StringUtils.generateTime(duration)
        }
        updatePausePlay()
    }

    override fun closeAll() {
        isShowing = false
        removeCallbacks(hideRunnable)
        removeCallbacks(progressRunnable)
        bind.maxUpLayout.visibility = View.GONE
        bind.maxDownLayout.visibility = View.GONE
        bind.maxLock.visibility = View.GONE
        fastForwardView.visibility = View.GONE
    }

    private fun updatePausePlay() {
        bind.maxPlayPause.isSelected = videoPlayer?.isPlaying == true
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
