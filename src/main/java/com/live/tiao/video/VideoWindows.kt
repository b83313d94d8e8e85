/*
 * Frame layout that stacks the player, the danmaku view and both controllers at full size, in that
 * order, so the controllers lie on top. Full screen follows the activity's orientation:
 * changeWindow only requests an orientation, and onConfigurationChanged then changes the layout
 * height and the window's fullscreen flag. Playback starts once both onStart and setData have
 * happened, in either order. A tap toggles the controller of the current mode, and hideTask hides
 * it 4 seconds after it was last shown.
 */
package com.live.tiao.video

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Message
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import com.caldenix.aaron.video.base.IjkPlayerOnlineTextureView
import com.live.tiao.LiveData
import com.live.tiao.ShareLive

/**
 * The player window of the live room: the live stream, the danmaku over it and the two
 * controllers, ControllerMin in its place on the screen (portrait) and ControllerMax full screen
 * (landscape). A tap shows the controller of the current state, which hides again after a while.
 */
class VideoWindows : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val player = IjkPlayerOnlineTextureView(context)
    private val danmakuView = VideoDanmakuView(context)
    private val controllerMin = ControllerMin(context)
    private val controllerMax = ControllerMax(context)

    private var data: LiveData? = null
    private var isDanmuOpen = true
    private var isFull = false
    private var isStarted = false
    private var isControllerShow = false
    /** Height of the window in portrait, given back when leaving full screen. */
    private var normalHeight = 0

    private val hideTask = Runnable { hideController() }

    /**
     * Unwraps one level of ContextWrapper, so a view inflated with a wrapped Activity context
     * still finds it. With deeper wrapping this is null, and changeWindow, share and the
     * fullscreen flag then do nothing.
     */
    private val activity: Activity?
        get() = when (context) {
            is Activity -> context as Activity
            is ContextWrapper -> (context as ContextWrapper).baseContext as? Activity
            else -> null
        }

    init {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        addView(player, LayoutParams(match, match))
        addView(danmakuView, LayoutParams(match, match))
        addView(controllerMin, LayoutParams(match, match))
        addView(controllerMax, LayoutParams(match, match))
        controllerMin.videoWindows = this
        controllerMax.videoWindows = this
        // Both controllers start closed, and the danmaku state is pushed to them so their toggles
        // match isDanmuOpen from the start.
        controllerMin.closeAll()
        controllerMax.closeAll()
        controllerMin.setDanmuState(isDanmuOpen)
        controllerMax.setDanmuState(isDanmuOpen)
        danmakuView.setInit()
        setOnClickListener {
            if (isControllerShow) hideController() else showController()
        }
    }

    fun setData(data: LiveData) {
        this.data = data
        controllerMax.setTitle(data.title)
        controllerMax.setOnlineCount(data.online_count)
        // New data given while started switches the stream at once. Before onStart the path is
        // only stored.
        player.setPath(data.play_url)
        if (isStarted) {
            player.startPlay()
        }
    }

    /**
     * A chat room event (msg.what and obj as RongUtils hands them out), shown as danmaku.
     */
    fun addMessage(msg: Message) {
        danmakuView.handleMessage(msg)
    }

    fun setOnlineCount(count: String) {
        controllerMax.setOnlineCount(count)
    }

    fun changeDanmu() {
        isDanmuOpen = !isDanmuOpen
        danmakuView.showDanmuku(isDanmuOpen)
        controllerMin.setDanmuState(isDanmuOpen)
        controllerMax.setDanmuState(isDanmuOpen)
    }

    /**
     * Between the place on the screen (portrait) and full screen (landscape).
     */
    fun changeWindow() {
        val act = activity ?: return
        // Only requests an orientation. isFull changes later, in onConfigurationChanged, which a
        // view receives only when the activity handles orientation changes itself instead of being
        // recreated.
        act.requestedOrientation = if (isFull) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    fun share() {
        val live = data ?: return
        ShareLive.share(activity, live)
    }

    /**
     * Full screen is left first; true when the back press was used for that.
     */
    fun onBackPressed(): Boolean {
        // isFull stays true until the configuration change arrives, so a second back press before
        // then requests portrait again and also returns true.
        if (isFull) {
            changeWindow()
            return true
        }
        return false
    }

    fun onStart() {
        isStarted = true
        player.onActivityStart()
        if (data != null) {
            player.startPlay()
        }
        danmakuView.onStart()
    }

    fun onStop() {
        isStarted = false
        player.onStop()
        player.onActivityStop()
        danmakuView.onStop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val full = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Ignores configuration changes that keep the same orientation mode, such as a change in
        // screen size.
        if (full == isFull) return
        // Any controller on screen belongs to the old mode, so both are closed and the pending
        // hide is dropped.
        removeCallbacks(hideTask)
        isControllerShow = false
        controllerMin.closeAll()
        controllerMax.closeAll()
        isFull = full
        // Without layout params, isFull is already updated but the height and the fullscreen flag
        // are left unchanged.
        val params = layoutParams ?: return
        if (full) {
            normalHeight = params.height
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            params.height = normalHeight
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Setting layoutParams again makes the parent lay the view out with the new height.
        layoutParams = params
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideTask)
        danmakuView.onDestory()
    }

    private fun showController() {
        isControllerShow = true
        if (isFull) {
            controllerMax.startOpenAnimation()
        } else {
            controllerMin.startOpenAnimation()
        }
        removeCallbacks(hideTask)
        // Removing the task before posting it restarts the 4000 ms timer on each show, so hides do
        // not pile up.
        postDelayed(hideTask, 4000)
    }

    private fun hideController() {
        // Removed even when the controller is already hidden, so an early hide leaves no pending
        // task.
        removeCallbacks(hideTask)
        if (!isControllerShow) return
        isControllerShow = false
        if (isFull) {
            controllerMax.startHideAnimation()
        } else {
            controllerMin.startHideAnimation()
        }
    }
}
