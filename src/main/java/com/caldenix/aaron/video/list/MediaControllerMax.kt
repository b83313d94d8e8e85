/*
 * Binds the full-screen layout to the shared controller logic and adds the buttons only this
 * screen has. Each constructor runs init, which inflates the binding, hands its views to
 * MediaControllerBase through the overridden properties, calls initController and starts with
 * everything closed. Button taps either go to the VideoPlayerOnClickEventListener or change the
 * player directly (loop, speed, A-B loop). dettachWindow ends an open A-B loop before the base
 * closes the bars.
 */
package com.caldenix.aaron.video.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.YylVideoplayerMaxBinding
import com.caldenix.aaron.mode.dao.VideoTagDao
import com.caldenix.aaron.video.list.impl.VideoState

/**
 * Controller of the full-screen player: title, back, play/pause, next, seek bar and times, speed,
 * mirror, A-B loop, rotation lock, share, cast and the video's chapter tags. Tapping the video
 * shows the bars; they hide after a few seconds.
 */
class MediaControllerMax : MediaControllerBase {

    /**
     * Set in init, which runs after the base constructor; the view getters below throw if they are
     * read before that.
     */
    private lateinit var bind: YylVideoplayerMaxBinding

    /** Shows the time while seeking or dragging an A-B loop thumb. */
    lateinit var fastForwardView: TextView
        private set

    override val conterLayout: View get() = bind.maxConterLayout
    override val playPauseView: View get() = bind.maxPlayPause
    override val seekBarView: SeekBar get() = bind.maxSeekbar
    override val time1View: TextView get() = bind.maxTime1
    override val time2View: TextView get() = bind.maxTime2
    override val upLayout: View get() = bind.maxUpLayout
    override val downLayout: View get() = bind.maxDownLayout
    override val mirrorView: View get() = bind.maxMirror
    override val lockView: View get() = bind.maxLock
    /**
     * Pointing the base's drag label at fastForwardView makes seek bar drags show their time
     * there.
     */
    override val seekTimeView: TextView get() = fastForwardView

    private var isABLoop = false
    /** Playback speeds offered by the speed button (res array "speed"). */
    private val speeds: List<Float> by lazy {
        // Entries that do not parse as floats are dropped, and an empty result falls back to 1x,
        // so the modulo below never divides by zero.
        resources.getStringArray(R.array.speed).mapNotNull { it.toFloatOrNull() }.ifEmpty { listOf(1.0f) }
    }
    /**
     * Starts at the first entry of speeds; setSpeedState moves it to 1x.
     */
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
        initController()
        bind.maxBack.setOnClickListener { clickEvent?.onBackEvent(true) }
        bind.maxNext.setOnClickListener { clickEvent?.onNextEvent(true) }
        bind.maxShare.setOnClickListener { clickEvent?.onShareOrMoreEvent(true) }
        bind.maxMirror.setOnClickListener { clickEvent?.onMirrorEvent(true) }
        bind.maxProjection.setOnClickListener { clickEvent?.onShowTV(true) }
        bind.maxPlaymode.setOnClickListener {
            // Single-video loop on or off.
            videoPlayer?.let { player ->
                player.setLoop(!player.isLoop)
                // Reads isLoop back after setting it, so the button shows the player's actual
                // state.
                bind.maxPlaymode.isSelected = player.isLoop
            }
            show()
        }
        bind.maxSpeed.setOnClickListener {
            // Cycles through speeds and wraps around: with four entries, a tap at index 3 goes
            // back to 0.
            speedIndex = (speedIndex + 1) % speeds.size
            applySpeed()
            show()
        }
        bind.maxAb.setOnClickListener {
            if (isABLoop) closeABLoop() else openABLoop()
            show()
        }
        fastForwardView.visibility = View.GONE
        bind.abLoopView.visibility = View.GONE
        closeAll()
    }

    /**
     * Course pages have chapters (next, speed, A-B loop); list and work videos only play through.
     */
    override fun setVideoState(state: VideoState) {
        super.setVideoState(state)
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
        // Clearing first means a repeated call replaces the entries instead of adding to them; a
        // null list just clears them.
        bind.maxVideoTag.removeAllViews()
        tags?.filter { it.isShowTime }?.forEach { tag ->
            val view = TextView(context)
            view.text = tag.title
            view.setPadding(12, 6, 12, 6)
            // A tap seeks to seekTime times 1000 ms, only when the player can be controlled, and
            // always shows the bars again.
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
        // indexOf gives -1 when 1.0 is missing from the array, which is coerced to the first
        // entry.
        speedIndex = speeds.indexOf(1.0f).coerceAtLeast(0)
        applySpeed()
    }

    private fun applySpeed() {
        val speed = speeds[speedIndex]
        videoPlayer?.setPlaybackSpeedMedia(speed)
        // Float's toString always has a decimal point, so 1x reads "1.0X" and 1.5x reads "1.5X".
        bind.maxSpeed.text = "${speed}X"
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

    override fun showNext(showNext: Boolean) {
        bind.maxNext.visibility = if (showNext) View.VISIBLE else View.GONE
    }

    override fun showLast(showLast: Boolean) {
        // The full-screen bar has no last button; chapters are picked from the list or the tags.
    }

    override fun dettachWindow() {
        // Closing the loop first hides its view and clears isABLoop, so a later video starts
        // without a loop.
        if (isABLoop) closeABLoop()
        super.dettachWindow()
    }
}
