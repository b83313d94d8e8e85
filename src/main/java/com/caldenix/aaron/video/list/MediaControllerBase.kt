/*
 * Drives the controls shared by the small and full-screen players around a PlayerBase set from
 * outside. attachWindow starts a once-a-second loop that copies the player's position, duration
 * and buffer into the seek bar, the times and the thin progress line; dettachWindow and closeAll
 * stop it. show and hide swap the bars against the thin line and rearm the auto-hide. A seek bar
 * drag holds both the thumb updates and the auto-hide until release, and only then seeks.
 */
package com.caldenix.aaron.video.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.video.base.PlayerBase
import com.caldenix.aaron.video.list.impl.ControllerImpl
import com.caldenix.aaron.video.list.impl.VideoPlayerOnClickEventListener
import com.caldenix.aaron.video.list.impl.VideoState

/**
 * Common part of the small and full-screen player controllers: the player, the play/pause button,
 * the seek bar and times, and the up and down bars. Tapping the video shows the bars; they hide
 * after a few seconds. Subclasses inflate their layout, hand over its views through the abstract
 * properties and then call [initController].
 */
abstract class MediaControllerBase : FrameLayout, ControllerImpl {

    protected var videoPlayer: PlayerBase? = null
        private set
    protected var clickEvent: VideoPlayerOnClickEventListener? = null
        private set
    var videoState: VideoState = VideoState.IDLE
        private set

    /** True while a video is open in this controller. */
    var isAttach = false
        private set
    private var isShowing = false
    /**
     * Set while the user drags the seek bar, so onProgress does not move the thumb under the
     * finger.
     */
    private var isDragging = false

    /** Tapping it shows or hides the bars. */
    protected abstract val conterLayout: View
    protected abstract val playPauseView: View
    protected abstract val seekBarView: SeekBar
    /** Current time, next to the seek bar. */
    protected abstract val time1View: TextView
    /** Duration, next to the seek bar. */
    protected abstract val time2View: TextView
    protected abstract val upLayout: View
    protected abstract val downLayout: View
    protected abstract val mirrorView: View
    /** Shown and hidden with the bars. */
    protected open val lockView: View? get() = null
    /** Thin progress line shown while the bars are hidden. */
    protected open val progressLine: ProgressBar? get() = null
    /** Shows the time while the seek bar is dragged. */
    protected open val seekTimeView: TextView? get() = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Sets up the bar toggle, play/pause and the seek bar; called once the layout is inflated.
     */
    protected fun initController() {
        conterLayout.setOnClickListener {
            if (isShowing) hide() else show()
        }
        playPauseView.setOnClickListener {
            // Does nothing until a player is set; after toggling, show restarts the auto-hide
            // delay.
            videoPlayer?.let { player ->
                if (player.isPlaying) player.pause() else player.start()
                updatePausePlay()
                show()
            }
        }
        // Both bars use per-mille progress, so positions map to 0..1000 whatever the video length.
        seekBarView.max = 1000
        progressLine?.max = 1000
        seekBarView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                val duration = videoPlayer?.duration ?: 0
                // Only user drags update the times. With duration 200000 ms and progress 250, the
                // label shows generateTime(50000), "00:50", before the player has seeked.
                val time = StringUtils.generateTime(duration * progress / 1000)
                time1View.text = time
                seekTimeView?.let {
                    it.text = time
                    it.visibility = View.VISIBLE
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isDragging = true
                // Keeps the bars up for the whole drag; show in onStopTrackingTouch rearms the
                // timer.
                removeCallbacks(hideRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isDragging = false
                seekTimeView?.visibility = View.GONE
                videoPlayer?.let { player ->
                    if (player.canControl()) {
                        // The seek happens once, on release, and only when the player reports it
                        // can be controlled. Otherwise the thumb stays where it was dropped until
                        // the next onProgress.
                        player.seekTo(player.duration * (seekBar?.progress ?: 0) / 1000)
                    }
                }
                show()
            }
        })
    }

    fun setVideoPlayer(player: PlayerBase?) {
        videoPlayer = player
    }

    fun setOnClickListenerEvent(listener: VideoPlayerOnClickEventListener?) {
        clickEvent = listener
    }

    open fun setVideoState(state: VideoState) {
        videoState = state
    }

    fun setMirrorState(isMirror: Boolean) {
        mirrorView.isSelected = isMirror
    }

    override fun show() {
        // A controller with no open video never shows its bars.
        if (!isAttach) return
        isShowing = true
        lockView?.visibility = View.VISIBLE
        upLayout.visibility = View.VISIBLE
        downLayout.visibility = View.VISIBLE
        progressLine?.visibility = View.GONE
        updatePausePlay()
        // Removing first keeps a single pending hide, so each call restarts the full SHOW_TIME.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, SHOW_TIME)
    }

    override fun hide() {
        isShowing = false
        removeCallbacks(hideRunnable)
        upLayout.visibility = View.GONE
        downLayout.visibility = View.GONE
        lockView?.visibility = View.GONE
        // The thin line replaces the bars only while a video is open.
        progressLine?.visibility = if (isAttach) View.VISIBLE else View.GONE
    }

    /**
     * A video was opened here: the controller starts following the player.
     */
    override fun attachWindow() {
        isAttach = true
        visibility = View.VISIBLE
        // Removing before posting keeps a single progress loop even when attachWindow is called
        // again.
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
            // Example: a position of 30000 ms in 120000 ms gives 250. The buffer percentage times
            // 10 puts 0..100 on the same 0..1000 scale.
            val progress = (position * 1000 / duration).toInt()
            seekBarView.progress = progress
            progressLine?.progress = progress
            seekBarView.secondaryProgress = player.bufferPercentage * 10
            time1View.text = StringUtils.generateTime(position)
            time2View.text = StringUtils.generateTime(duration)
        }
        // Runs even while dragging or before the duration is known, so the play/pause state stays
        // current.
        updatePausePlay()
    }

    override fun closeAll() {
        // Stops both timers without touching isAttach or the controller's own visibility.
        isShowing = false
        removeCallbacks(hideRunnable)
        removeCallbacks(progressRunnable)
        upLayout.visibility = View.GONE
        downLayout.visibility = View.GONE
        lockView?.visibility = View.GONE
        progressLine?.visibility = View.GONE
        seekTimeView?.visibility = View.GONE
    }

    private fun updatePausePlay() {
        playPauseView.isSelected = videoPlayer?.isPlaying == true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
        // Stops pending posts once the view is off screen. isAttach is left as it is, so the loop
        // restarts only through attachWindow.
        removeCallbacks(progressRunnable)
    }

    private val hideRunnable = Runnable { hide() }

    private val progressRunnable = object : Runnable {
        override fun run() {
            if (!isAttach) return
            onProgress()
            // Reposts itself every second and ends on the first run after isAttach turns false.
            postDelayed(this, 1000)
        }
    }

    companion object {
        private const val SHOW_TIME = 4000L
    }
}
