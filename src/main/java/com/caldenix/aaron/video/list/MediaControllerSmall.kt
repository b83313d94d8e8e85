/*
 * Binds the small player's layout and hands its views to MediaControllerBase through the
 * overridden view properties, so the base controller drives play/pause, seeking, times, bars and
 * the progress line on these views. Every constructor calls init, which creates the binding first,
 * then runs initController, then wires the extra buttons to clickEvent, and ends with closeAll so
 * the controller starts hidden. setVideoState then decides which of the extra buttons show for the
 * current state.
 */
package com.caldenix.aaron.video.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import com.caldenix.aaron.databinding.YylVideoplayerSmallBinding
import com.caldenix.aaron.video.list.impl.VideoState

/**
 * Controller of the small (in-page) player: play/pause, seek bar and times, full-screen switch,
 * mirror, more/share and TV cast. Tapping the video shows the bars; they hide after a few seconds,
 * leaving the thin progress line.
 */
class MediaControllerSmall : MediaControllerBase {

    /**
     * Set in init before any overridden view property is read; reading a property earlier throws
     * because the binding is lateinit.
     */
    private lateinit var bind: YylVideoplayerSmallBinding

    override val conterLayout: View get() = bind.minConterLayout
    override val playPauseView: View get() = bind.minPlayPause
    override val seekBarView: SeekBar get() = bind.minSeekBar
    override val time1View: TextView get() = bind.minTime1
    override val time2View: TextView get() = bind.minTime2
    override val upLayout: View get() = bind.minUpLayout
    override val downLayout: View get() = bind.minDownLayout
    override val mirrorView: View get() = bind.minMirror
    override val progressLine: ProgressBar get() = bind.minProgress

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
        // Inflated into this view with attachToParent true, and kept first in init because every
        // overridden view property reads from the binding.
        bind = YylVideoplayerSmallBinding.inflate(LayoutInflater.from(context), this, true)
        initController()
        // Each click passes false so the handler knows it came from the small window; while
        // clickEvent is null a click does nothing.
        bind.minChange.setOnClickListener { clickEvent?.onWindowChangeEvent(false) }
        bind.minMirror.setOnClickListener { clickEvent?.onMirrorEvent(false) }
        bind.minMore.setOnClickListener { clickEvent?.onShareOrMoreEvent(false) }
        bind.minProjection.setOnClickListener { clickEvent?.onProjectionEvent(false) }
        bind.minTV.setOnClickListener { clickEvent?.onShowTV(false) }
        closeAll()
    }

    /**
     * The list state has no full-screen and cast buttons in the small window; course and work pages
     * have all of them.
     */
    override fun setVideoState(state: VideoState) {
        super.setVideoState(state)
        // Example: VideoState.List gives GONE for both the TV and projection buttons; any other
        // state, such as Elegent, makes both VISIBLE.
        val full = if (state == VideoState.List) View.GONE else View.VISIBLE
        bind.minTV.visibility = full
        bind.minProjection.visibility = full
    }

    override fun showNext(showNext: Boolean) {
        // The small window has no next button; the full-screen controller shows it.
    }

    override fun showLast(showLast: Boolean) {
        // The small window has no last button.
    }
}
