/*
 * Builds its children in code: a full-size cover, a centred buffering box of spinner and text, and
 * a centred error text, both hidden at first. It keeps the row's task and where, which the list
 * player reads through task and videoPath. setListStateInit and setJumpWindows find the list
 * player through the context, which must implement VideoPlayerWindowProvider; when it does not,
 * the first only resets this view and the second does nothing.
 */
package com.caldenix.aaron.video.list.manager

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.caldenix.aaron.kotlindata.data.Task2Items
import com.caldenix.aaron.video.list.impl.VideoPlayerWindowProvider
import com.caldenix.aaron.view.DraweeView

/**
 * The video place of a list row: it shows the video's cover, and while the row's video plays in
 * the list player (VideoPlayerWindowMaxView laid over this view) it shows the buffering state and
 * the error text for it.
 */
class VideoPlayerWindowMinView : FrameLayout {

    /**
     * Public so the list player can hide and show it around playback.
     */
    val layoutCover: DraweeView
    val bufferLayout: LinearLayout
    val bufferText: TextView
    private val errorText: TextView

    /** The row's video, set by setDataListItems; null while the row shows no video. */
    var task: Task2Items? = null
        private set
    /**
     * Empty until setDataListItems runs, and set only there.
     */
    var where: String = ""
        private set

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutCover = DraweeView(context)
        // Added first so the buffering and error views draw on top of it.
        addView(layoutCover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        bufferText = TextView(context)
        bufferLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context))
            addView(bufferText)
            visibility = GONE
        }
        addView(bufferLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        errorText = TextView(context).apply {
            text = "视频加载失败"
            visibility = GONE
        }
        addView(errorText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Back to the state before any video: the cover shows, buffering and error are hidden. A
     * recycled row that still hosts the list player gives it up.
     */
    fun setListStateInit() {
        val maxView = (context as? VideoPlayerWindowProvider)?.getVideoPlayerMaxView()
        // The identity check lets only the row that holds the player stop it.
        if (maxView != null && maxView.minListWindowView === this) {
            maxView.onDetachedLastListMinView()
        }
        // A null task makes videoPath empty, so the list skips this row when it picks the next one
        // to play.
        task = null
        layoutCover.visibility = VISIBLE
        bufferLayout.visibility = GONE
        errorText.visibility = GONE
    }

    /**
     * Takes the row's video: its cover is shown, and the list player plays its video when the
     * row is the one in view.
     */
    fun setDataListItems(task: Task2Items, where: String) {
        this.task = task
        this.where = where
        layoutCover.setImageURI(task.cover)
    }

    /**
     * Before the row's details page opens: when the list player plays this row's video, the
     * playing video is handed on to the next window (or stopped when it can not be).
     */
    fun setJumpWindows() {
        val maxView = (context as? VideoPlayerWindowProvider)?.getVideoPlayerMaxView()
        if (maxView != null && maxView.minListWindowView === this) {
            maxView.jumpWindowsToBack()
        }
    }

    /**
     * Showing the error hides the buffering box; hiding the error leaves the buffering state as it
     * is.
     */
    fun showError(isShow: Boolean) {
        errorText.visibility = if (isShow) VISIBLE else GONE
        if (isShow) bufferLayout.visibility = GONE
    }

    /** The video this row plays, or an empty path when it has none. */
    fun videoPath(): String = task?.video ?: ""
}
