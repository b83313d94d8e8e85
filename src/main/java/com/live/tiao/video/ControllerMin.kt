/*
 * Compact overlay controls: the view inflates controller_min into itself, sends window-switch and
 * danmu clicks to the attached VideoWindows, and shows the danmu state on the danmu icon. Two
 * parts, the down bar and the center view, open and hide with animations. Here the end listener
 * sits on the down bar's slide-out, which calls closeAll to set both parts GONE.
 * startOpenAnimation removes that listener before clearing, so a pending hide cannot undo a
 * reopen.
 */
package com.live.tiao.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.live.tiao.R

class ControllerMin : FrameLayout {
    /**
     * The owner assigns this after construction; clicks made before that do nothing because of the
     * safe calls.
     */
    var videoWindows: VideoWindows? = null

    /**
     * Each constructor repeats the same inflation and click wiring, so every way of building the
     * view ends in the same state.
     */
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.controller_min, this)
        findViewById<ImageView>(R.id.min_change).setOnClickListener{videoWindows?.changeWindow()}
        findViewById<ImageView>(R.id.min_danmu).setOnClickListener{videoWindows?.changeDanmu()}
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.controller_min, this)
        findViewById<ImageView>(R.id.min_change).setOnClickListener{videoWindows?.changeWindow()}
        findViewById<ImageView>(R.id.min_danmu).setOnClickListener{videoWindows?.changeDanmu()}
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.controller_min, this)
        findViewById<ImageView>(R.id.min_change).setOnClickListener{videoWindows?.changeWindow()}
        findViewById<ImageView>(R.id.min_danmu).setOnClickListener{videoWindows?.changeDanmu()}
    }

    /**
     * The icon's selected flag only reflects the state; the switching is done by
     * VideoWindows.changeDanmu.
     */
    fun setDanmuState(isOpen:Boolean) {
        findViewById<ImageView>(R.id.min_danmu).isSelected = isOpen
    }

    /**
     * This is safe to call repeatedly: missing views are skipped and views already GONE are left
     * alone. min_conter_layout is fetched as a plain View, so it need not be a FrameLayout.
     */
    fun closeAll(){
        findViewById<FrameLayout>(R.id.min_down_layout)?.run {
            if (visibility != View.GONE) visibility = View.GONE
        }
        findViewById<View>(R.id.min_conter_layout)?.run {
            if (visibility != View.GONE) visibility = View.GONE
        }
    }

    /**
     * Both parts become VISIBLE before animating, since a hide may have set them GONE.
     */
    fun startOpenAnimation() {
        findViewById<FrameLayout>(R.id.min_down_layout).visibility = View.VISIBLE
        findViewById<View>(R.id.min_conter_layout).visibility = View.VISIBLE
        // Clearing ends any pending hide; its end callback is taken off first, as clearing still
        // delivers it, so it cannot collapse the views that were just reopened.
        findViewById<FrameLayout>(R.id.min_down_layout).animation?.setAnimationListener(null)
        findViewById<FrameLayout>(R.id.min_down_layout).clearAnimation()
        findViewById<FrameLayout>(R.id.min_down_layout)
                .startAnimation(AnimationUtils.loadAnimation(context, R.anim.in_from_down))
        findViewById<View>(R.id.min_conter_layout).clearAnimation()
        findViewById<View>(R.id.min_conter_layout).startAnimation(AnimationUtils.loadAnimation(context, R.anim.in_from_fade))
    }

    fun startHideAnimation() {
        // The end listener goes on the down slide rather than the center fade, so both parts turn
        // GONE when the slide ends, whatever the fade is doing.
        AnimationUtils.loadAnimation(context, R.anim.out_from_down).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {
                }
                override fun onAnimationEnd(animation: Animation) {
                    closeAll()
                }
                override fun onAnimationStart(animation: Animation) {
                }
            })
        }.run {
            findViewById<FrameLayout>(R.id.min_down_layout).clearAnimation()
            findViewById<FrameLayout>(R.id.min_down_layout).startAnimation(this)
        }

        // The center view's fade has no callback; it becomes GONE only through closeAll from the
        // down bar's listener.
        findViewById<View>(R.id.min_conter_layout).clearAnimation()
        findViewById<View>(R.id.min_conter_layout).startAnimation(AnimationUtils.loadAnimation(context, R.anim.out_from_fade))
    }
}
