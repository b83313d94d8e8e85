/*
 * Repeats a playback range of a PlayerBase and drives the ABLoopView range bar. openABLoop stores
 * the player and controller and picks a five-second range near the current position. It passes
 * that range to the bar as fractions of the duration and starts a poll every 250 ms. Each poll
 * moves the thumb and seeks back to abStartTime once playback reaches abEndTime. The constructors'
 * range listener turns thumb drags into new bounds and shows the dragged time in the controller's
 * fastForwardView.
 */
package com.caldenix.aaron.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.video.base.PlayerBase
import com.caldenix.aaron.video.list.MediaControllerMax

/**
 * Both constructors install the same listener. control and playerBase stay null until openABLoop,
 * so before then every callback does nothing.
 */
class ABLoopVideoView : ABLoopView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChangedFinish(view: ABLoopView?, minThumb: Float, maxThumb: Float) {
                control?.show()
                control?.fastForwardView?.apply {
                    if (this.visibility != View.GONE) {
                        this.visibility = View.GONE
                    }
                }
                var duration = playerBase?.duration
                // Thumbs are fractions of the duration: with duration 60000 and thumbs 0.25 and
                // 1.0, abStartTime becomes 15000 and abEndTime becomes 59000.
                if ((duration ?: 0) > 0 && playerBase?.isPrepare() == true) {
                    abStartTime = (minThumb * (duration ?: 0)).toLong()
                    abEndTime = (maxThumb * (duration ?: 0)).toLong()
                    // A thumb at the very end stops the loop one second before the end, the same
                    // margin openABLoop uses.
                    if (maxThumb == 1.0f) {
                        abEndTime -= 1000L
                    }
                    playerBase?.seekTo(abStartTime)
                }
            }

            override fun onRangeChanged(
                view: ABLoopView?,
                leftThumb: Float,
                rightThumb: Float,
            ) {
                // The label tracks whichever thumb is pressed, e.g. 0.5 of 60000 shows
                // generateTime(30000).
                if (view?.pressedA == true) {
                    playerBase?.let { it ->
                        control?.fastForwardView?.apply {
                            if (this.visibility != View.VISIBLE) {
                                this.visibility = View.VISIBLE
                            }
                        }
                        control?.fastForwardView?.text =
                            StringUtils.generateTime((it.duration * (leftThumb)).toLong())
                    }
                } else if (view?.pressedB == true) {
                    playerBase?.let { it ->
                        control?.fastForwardView?.apply {
                            if (this.visibility != View.VISIBLE) {
                                this.visibility = View.VISIBLE
                            }
                        }
                        control?.fastForwardView?.text =
                            StringUtils.generateTime((it.duration * (rightThumb)).toLong())
                    }
                }
            }

            override fun onProgressChanged(progress: Float) {
                control?.show()
                var duration = playerBase?.duration
                if ((duration ?: 0) > 0 && playerBase?.isPrepare() == true) {
                    // Progress is a fraction of the loop range, not of the media: range
                    // 10000..15000 at progress 0.4 seeks to 12000.
                    playerBase?.seekTo(((abEndTime - abStartTime) * progress + abStartTime).toLong())
                }
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChangedFinish(view: ABLoopView?, minThumb: Float, maxThumb: Float) {
                control?.show()
                control?.fastForwardView?.apply {
                    if (this.visibility != View.GONE) {
                        this.visibility = View.GONE
                    }
                }
                var duration = playerBase?.duration
                if ((duration ?: 0) > 0 && playerBase?.isPrepare() == true) {
                    abStartTime = (minThumb * (duration ?: 0)).toLong()
                    abEndTime = (maxThumb * (duration ?: 0)).toLong()
                    if (maxThumb == 1.0f) {
                        abEndTime -= 1000L
                    }
                    playerBase?.seekTo(abStartTime)
                }
            }

            override fun onRangeChanged(
                view: ABLoopView?,
                leftThumb: Float,
                rightThumb: Float,
            ) {
                if (view?.pressedA == true) {
                    playerBase?.let { it ->
                        control?.fastForwardView?.apply {
                            if (this.visibility != View.VISIBLE) {
                                this.visibility = View.VISIBLE
                            }
                        }
                        control?.fastForwardView?.text =
                            StringUtils.generateTime((it.duration * (leftThumb)).toLong())
                    }
                } else if (view?.pressedB == true) {
                    playerBase?.let { it ->
                        control?.fastForwardView?.apply {
                            if (this.visibility != View.VISIBLE) {
                                this.visibility = View.VISIBLE
                            }
                        }
                        control?.fastForwardView?.text =
                            StringUtils.generateTime((it.duration * (rightThumb)).toLong())
                    }
                }
            }

            override fun onProgressChanged(progress: Float) {
                control?.show()
                var duration = playerBase?.duration
                if ((duration ?: 0) > 0 && playerBase?.isPrepare() == true) {
                    playerBase?.seekTo(((abEndTime - abStartTime) * progress + abStartTime).toLong())
                }
            }
        })
    }

    /**
     * Loop bounds, in the same units as PlayerBase.duration. The range listener and openABLoop
     * write them; abLoop and onProgressChanged read them.
     */
    var abStartTime = 0L
    var abEndTime = 0L
    /**
     * When false, abLoop returns without rescheduling, which ends the poll.
     */
    private var isABLoop = false
    var control: MediaControllerMax? = null
    var playerBase: PlayerBase? = null
    /**
     * True while a delayed abLoop call is pending, so startABLoop queues at most one per call
     * chain.
     */
    private var isABLooping = false
    fun closeABLoop() {
        isABLoop = false
    }

    fun openABLoop(videoPlayer: PlayerBase?, control: MediaControllerMax?) {
        isABLoop = true
        isABLooping = false
        this.control = control
        this.playerBase = videoPlayer
        videoPlayer?.let { player ->
            if (player.currentPosition + 7000 > player.duration) {
                abStartTime = player.duration - 6000
                abEndTime = player.duration - 1000
            } else {
                abStartTime = player.currentPosition
                abEndTime = player.currentPosition + 5000
            }
            if ((player?.duration ?: 0) > 0) {
                // The range 20000..25000 of 60000 becomes 0.333..0.417, and the 3000 minimum gap
                // becomes 0.05.
                setBound(abStartTime / (player?.duration?.toFloat() ?: 0f),
                    abEndTime / (player?.duration?.toFloat() ?: 0f))
                setMinValue(3000f / (player?.duration?.toFloat() ?: 0f)
                )
                startABLoop(player)
            }
        }
    }

    /**
     * The flag is cleared before abLoop runs, so abLoop can schedule the next tick.
     */
    private fun startABLoop(videoPlayer: PlayerBase) {
        if (isABLooping) return
        isABLooping = true
        postDelayed(Runnable {
            isABLooping = false
            abLoop(videoPlayer)
        }, 250L)
    }

    private fun abLoop(videoPlayer: PlayerBase?) {
        if (!isABLoop) return
        if ((videoPlayer?.duration ?: 0) > 0 && isABLoop) {
            var progress =
                (videoPlayer?.currentPosition?.toFloat()?.minus(abStartTime)) ?: 0f
            // Position 12000 in 10000..15000 gives 2000 / 5000 = 0.4.
            setThumbProgress(progress / (abEndTime - abStartTime))
            // Reaching or passing abEndTime jumps back to abStartTime, which makes the range
            // repeat.
            if ((videoPlayer?.currentPosition
                    ?: 0) >= abEndTime
            ) {
                videoPlayer?.seekTo(abStartTime)
            }
            // The chain ends only when isABLoop is false or the duration is not positive.
            startABLoop(videoPlayer!!)
        }
    }
}
