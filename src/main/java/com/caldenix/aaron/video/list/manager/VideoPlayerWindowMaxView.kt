/*
 * Hosts one player that serves three kinds of playback, told apart by videoState: list rows, a
 * course (schoolDetails) and a work (circleDetails), and starting one clears the details of the
 * others. In list mode a scroll listener on the attached RecyclerView picks the first fully shown
 * row with a video once scrolling stops, and lays this view over that row by copying its size and
 * moving it with translations, again on every scroll step. changeWindowsState stores that
 * placement before going full screen and restores it afterwards. onResume and onPause set
 * isResume, which gates list autoplay, and onDestory removes the scroll listener.
 */
package com.caldenix.aaron.video.list.manager

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.caldenix.aaron.mode.circle.CircleDetails
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.tools.ShareApp
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.utils.NetworkUtils
import com.caldenix.aaron.video.list.impl.VideoState
import com.caldenix.utils.kt._i

/**
 * The player window of a screen. It plays a course (setSchoolToVideo), a work (setCircleToVideo)
 * or, laid over the row's VideoPlayerWindowMinView, the video of the list row in view
 * (attachRecyclerView). It switches between its place on the screen and full screen, and follows
 * the activity's life (onResume, onPause, onStop, onDestory).
 */
class VideoPlayerWindowMaxView : VideoCourseLogic {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Set only by setCircleToVideo and cleared whenever a course or list row takes over; it
     * decides which work is tracked or shared.
     */
    var circleDetails: CircleDetails? = null
        private set

    /**
     * Held so a later attach can drop the listener from the earlier list, and so onResume can look
     * for a row to play again.
     */
    private var listRecyclerView: RecyclerView? = null

    /** Place of the window on the screen, kept while it is full screen. */
    private var normalWidth = 0
    private var normalHeight = 0
    private var normalTranslationX = 0f
    private var normalTranslationY = 0f

    /**
     * The idle state picks a row to play; every scroll step moves the window along with the row it
     * plays.
     */
    private val listScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) playVisibleListItem(recyclerView)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            followListMinView()
        }
    }

    // ---- list playback

    /**
     * The list whose rows hold VideoPlayerWindowMinViews: once it stops scrolling, the video of the
     * first row fully in view plays in this window, laid over that row.
     */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        // Attaching the same list again would add the listener twice, so a repeated call returns
        // at once.
        if (listRecyclerView === recyclerView) return
        listRecyclerView?.removeOnScrollListener(listScrollListener)
        listRecyclerView = recyclerView
        recyclerView.addOnScrollListener(listScrollListener)
        // Posted so the rows are laid out and measured before the full-visibility test runs.
        recyclerView.post { playVisibleListItem(recyclerView) }
    }

    private fun playVisibleListItem(recyclerView: RecyclerView) {
        // No list autoplay while full screen or while the activity is not resumed, and course or
        // work playback is never replaced here.
        if (isFullScreenState || !isResume) return
        if (videoState != VideoState.List && videoState != VideoState.IDLE) return
        var target: VideoPlayerWindowMinView? = null
        for (i in 0 until recyclerView.childCount) {
            val minView = findMinView(recyclerView.getChildAt(i)) ?: continue
            // Rows are scanned in child order, so the topmost fully shown row with a non-empty
            // path wins; hidden rows and rows without a video are skipped.
            if (minView.visibility == View.VISIBLE && minView.videoPath().isNotEmpty() && isFullyVisible(minView)) {
                target = minView
                break
            }
        }
        // Nothing to do when no row qualifies or the chosen row already plays.
        if (target == null || target === minListWindowView) return
        // The earlier row gives up the player before the path changes.
        onDetachedLastListMinView()
        // A list plays by itself only on Wi-Fi or from the cache.
        setVideoPath(target.videoPath())
        // When this returns, minListWindowView is still null after the detach above, so the row
        // keeps its cover and the window is not made visible.
        if (!isDownloadVideo && !NetworkUtils.isWifiConnected(context)) return
        minListWindowView = target
        schoolDetails = null
        circleDetails = null
        videoState = VideoState.List
        controllerMaxView.setVideoState(videoState)
        controllerMinView.setVideoState(videoState)
        controllerMaxView.setFileName(target.task?.title)
        // In list mode the row shows its own cover, so the window's cover is hidden;
        // onVideoOpenSuccess hides the row cover once the video opens.
        maxLayoutCover.visibility = View.GONE
        visibility = View.VISIBLE
        // The window is placed over the row before playback starts, so the first frame is drawn at
        // the row's spot.
        followListMinView()
        startPlay()
    }

    /**
     * Depth-first search of the row's view tree; returns the first min view found, or null when
     * the row has none.
     */
    private fun findMinView(view: View): VideoPlayerWindowMinView? {
        if (view is VideoPlayerWindowMinView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findMinView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private fun isFullyVisible(view: View): Boolean {
        val rect = Rect()
        // getGlobalVisibleRect gives the clipped on-screen part, so a height equal to the full
        // height means no part is cut by the list edges. Example: a 300 px view with 120 px
        // scrolled off gives a 180 px rect and fails; a zero-height view never counts.
        return view.isShown && view.getGlobalVisibleRect(rect) && rect.height() >= view.height && view.height > 0
    }

    /** Lays the window over the row playing, or lets the row go once it left the screen. */
    private fun followListMinView() {
        val minView = minListWindowView ?: return
        if (isFullScreenState) return
        // A row that was recycled or scrolled fully off screen has no visible rect, so playback
        // stops and the row is let go.
        if (!minView.isAttachedToWindow || !minView.getGlobalVisibleRect(Rect())) {
            onDetachedLastListMinView()
            return
        }
        // Both positions are taken in window coordinates; without a View parent there is nothing
        // to measure against.
        val parentView = parent as? View ?: return
        val minLocation = IntArray(2)
        val parentLocation = IntArray(2)
        minView.getLocationInWindow(minLocation)
        parentView.getLocationInWindow(parentLocation)
        val params = layoutParams
        // Layout params are written only when the size changes, since each assignment requests a
        // new layout and this runs on every scroll step.
        if (params.width != minView.width || params.height != minView.height) {
            params.width = minView.width
            params.height = minView.height
            layoutParams = params
        }
        // Translation moves the view from its laid-out spot (left, top in the parent) to the row's
        // spot. Example: row at window y 900, parent at y 100 and top 0 give translationY 800.
        translationX = (minLocation[0] - parentLocation[0] - left).toFloat()
        translationY = (minLocation[1] - parentLocation[1] - top).toFloat()
    }

    override fun onDetachedLastListMinView() {
        val minView = minListWindowView ?: return
        // The watched time is booked before the player stops.
        playTimeOver()
        playerBase.onStop()
        isVideoOpened = false
        showLoading(false)
        closeControllerView()
        // The row shows its cover again, since the window that covered it is hidden below.
        minView.layoutCover.visibility = View.VISIBLE
        minView.bufferLayout.visibility = View.GONE
        minListWindowView = null
        videoState = VideoState.IDLE
        // A list video in full screen goes back to its place first, which also returns the
        // activity to portrait.
        if (isFullScreenState) {
            isFullScreenState = false
            changeWindowsState()
        }
        visibility = View.INVISIBLE
    }

    // ---- course and work playback

    /** The course page that plays full screen only (VideoFileFullActivity). */
    fun setSchoolToVideo(data: CourseDetail, changeSpeed: Boolean, videoFileListOpen: Boolean, isLoop: Boolean, index: Int) {
        circleDetails = null
        videoViewSurface.setLoop(isLoop)
        // The five-argument overload comes from VideoCourseLogic; speed, next button and full
        // screen are adjusted after it.
        setSchoolToVideo(data, index, true, false, false)
        if (changeSpeed) setSpeed1X()
        // With the video list closed there is no next video to offer.
        if (!videoFileListOpen) controllerMaxView.showNext(false)
        attachFullScreen()
    }

    /**
     * Plays a work (a video post). isFull is a page that plays full screen only; otherwise the
     * cover shows until the video opens.
     */
    fun setCircleToVideo(data: CircleDetails, isFull: Boolean = false, isShowAnimation: Boolean = false, isReloadCoverUrl: Boolean = false,
                         changeSpeed: Boolean = false, videoFileListOpen: Boolean = true, isLoop: Boolean = !isFull) {
        circleDetails = data
        schoolDetails = null
        // A closed video list also means full screen only. Example: isFull false and
        // videoFileListOpen false give ElegentFull and call attachFullScreen.
        val full = isFull || !videoFileListOpen
        videoState = if (full) VideoState.ElegentFull else VideoState.Elegent
        controllerMaxView.setVideoState(videoState)
        controllerMinView.setVideoState(videoState)
        controllerMaxView.setFileName(data.title)
        showNext(false)
        showLast(false)
        // The cover is loaded in the small window unless an opening animation already shows a
        // visible cover and no reload was asked for.
        if (!full && (isReloadCoverUrl || !isShowAnimation || maxLayoutCover.visibility != View.VISIBLE)) {
            showCoverState(data.cover)
        }
        videoViewSurface.setLoop(isLoop)
        setVideoPath(data.video)
        if (changeSpeed) setSpeed1X()
        if (full) attachFullScreen()
        // autoPlay goes through checkNetWorkPlay, so that network check decides whether playback
        // starts.
        autoPlay()
    }

    /** The cover shown before the video opens. */
    fun showCoverState(coverUrl: String?) {
        maxLayoutCover.setImageURI(coverUrl)
        maxLayoutCover.isClickable = true
        maxLayoutCover.visibility = View.VISIBLE
    }

    /** The video playing in the small window of the app is taken over by this window. */
    fun jumpState() {
        maxLayoutCover.visibility = View.GONE
        videoViewSurface.jumpWindows()
    }

    /** Leaves the page: the time watched is booked and the video stops. */
    fun finishBack() {
        playTimeOver()
        playerBase.onStop()
        isVideoOpened = false
    }

    fun jumpWindowsToBack() {
        videoViewSurface.jumpWindowsToBack()
    }

    fun pauseVideo() {
        if (playerBase.isPlaying()) playerBase.pause()
    }

    fun resumeVideo() {
        // Restarts only when isVideoOpened is set, so a player that never opened a video is not
        // started.
        if (isVideoOpened && !playerBase.isPlaying()) playerBase.start()
    }

    /** Stops the video and shows the cover again. */
    fun onStopVideo() {
        // A list row is handed back through the detach path, which also resets the row's cover and
        // the state.
        if (videoState == VideoState.List) {
            onDetachedLastListMinView()
            return
        }
        // Time is booked only when a video was opened.
        if (isVideoOpened) playTimeOver()
        playerBase.onStop()
        isVideoOpened = false
        finishVideo()
    }

    // ---- life of the activity

    fun onStart() {
        videoViewSurface.onStart()
    }

    fun onResume() {
        isResume = true
        videoViewSurface.onResume()
        // Back from a pause, the list looks for a row to play again once layout has run.
        listRecyclerView?.let { recyclerView -> recyclerView.post { playVisibleListItem(recyclerView) } }
    }

    fun onPause() {
        isResume = false
        videoViewSurface.onPause()
    }

    fun onStop() {
        videoViewSurface.onActivityStop()
    }

    override fun onDestory() {
        // The parent's cleanup runs first; the list listener is then removed and the list
        // reference dropped.
        super.onDestory()
        listRecyclerView?.removeOnScrollListener(listScrollListener)
        listRecyclerView = null
        playerBase.onStop()
    }

    /** True when the back key was used here: to leave the TV control or the full screen. */
    fun onBackPressed(): Boolean {
        if (onTvBackPressed()) return true
        // SchoolFull and ElegentFull pages have no small window to return to, so the key is left
        // to the activity.
        if (isFullScreenState && videoState != VideoState.SchoolFull && videoState != VideoState.ElegentFull) {
            isFullScreenState = false
            changeWindowsState()
            return true
        }
        return false
    }

    // ---- window state

    private fun attachFullScreen() {
        // Guarded so a second call does not store MATCH_PARENT as the normal size.
        if (!isFullScreenState) {
            isFullScreenState = true
            changeWindowsState()
        }
    }

    override fun changeWindowsState() {
        val params = layoutParams
        if (isFullScreenState) {
            // The normal size and translations are saved before being overwritten, and the else
            // branch restores them; translations are zeroed because a list window is positioned
            // with them.
            if (params != null) {
                normalWidth = params.width
                normalHeight = params.height
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = params
            }
            normalTranslationX = translationX
            normalTranslationY = translationY
            translationX = 0f
            translationY = 0f
            // bringToFront lets the full-screen window draw over its siblings.
            bringToFront()
            aty.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            aty.hideStatus(true)
            layoutMaxView.visibility = View.VISIBLE
            controllerMinView.dettachWindow()
            // The full controller attaches only for an opened video; otherwise onVideoOpenSuccess
            // attaches it later.
            if (isVideoOpened) controllerMaxView.attachWindow()
        } else {
            if (params != null) {
                params.width = normalWidth
                params.height = normalHeight
                layoutParams = params
            }
            translationX = normalTranslationX
            translationY = normalTranslationY
            aty.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            aty.hideStatus(false)
            controllerMaxView.dettachWindow()
            layoutMaxView.visibility = View.GONE
            if (isVideoOpened) controllerMinView.attachWindow()
            // In list mode the window is laid over its row again, since the row may have moved
            // while full screen.
            followListMinView()
        }
    }

    // ---- player events

    override fun onVideoOpenSuccess() {
        // The row cover hides only while a list row plays; then the controller that matches the
        // current window mode is attached.
        minListWindowView?.layoutCover?.visibility = View.INVISIBLE
        if (isFullScreenState) controllerMaxView.attachWindow() else controllerMinView.attachWindow()
    }

    override fun onVideoOpenStartPlay() {
        maxLayoutCover.isClickable = false
        // Visibility is written only when it changes.
        if (maxLayoutCover.visibility != View.GONE) maxLayoutCover.visibility = View.GONE
    }

    override fun sendServerTruckEvent(success: Boolean) {
        _i("video open state=$videoState success=$success")
    }

    override fun autoPlay() {
        checkNetWorkPlay()
    }

    override fun trackTv() {
        // A course is tracked first; the work only when no course is set.
        schoolDetails?.let { Track.playTvVideo(it) } ?: circleDetails?.let { Track.playTvVideo2(it) }
    }

    override fun trackTvMirror() {
        schoolDetails?.let { Track.playTvVideoMirror(it) } ?: circleDetails?.let { Track.playTvVideo2Mirror(it) }
    }

    // ---- controller clicks

    override fun onLastEvent(isFullState: Boolean) {
        // Previous and next serve courses only; works and list rows ignore them.
        schoolDetails?.let { last(it.video_items) }
    }

    override fun onNextEvent(isFullState: Boolean) {
        schoolDetails?.let { next(it.video_items) }
    }

    override fun onShareOrMoreEvent(isFullState: Boolean) {
        val activity = aty as? FragmentActivity
        val course = schoolDetails
        val circle = circleDetails
        val task = minListWindowView?.task
        when {
            // Course first, then work, then the list row; with none of them nothing is shared, and
            // activity is null when the host is not a FragmentActivity.
            course != null -> ShareApp.share(activity, course)
            circle != null -> ShareApp.share(activity, circle)
            task != null -> ShareApp.share(activity, task)
        }
    }

    override fun onBackEvent(isFullState: Boolean) {
        // Pages that play full screen only close on back; a full-screen window returns to its
        // place; otherwise the activity handles back.
        if (videoState == VideoState.SchoolFull || videoState == VideoState.ElegentFull) {
            aty.finish()
        } else if (isFullState) {
            isFullScreenState = false
            changeWindowsState()
        } else {
            aty.onBackPressed()
        }
    }

    override fun onMirrorEvent(isFullState: Boolean) {
        // The new mirror state is the opposite of the surface's current one, and the same value
        // goes to the surface and to setMirror.
        val mirror = !videoViewSurface.getMirror()
        videoViewSurface.setMirror(mirror, false, true)
        setMirror(mirror)
    }

    override fun onProjectionEvent(isFullState: Boolean) {
        onShowTV(isFullState)
    }

    override fun onWindowChangeEvent(isFullState: Boolean): Boolean {
        // Pages that play full screen only return false. Otherwise the mode flips from the window
        // the click came from: a click from the small window (false) sets full screen.
        if (videoState == VideoState.SchoolFull || videoState == VideoState.ElegentFull) return false
        isFullScreenState = !isFullState
        changeWindowsState()
        return true
    }
}
