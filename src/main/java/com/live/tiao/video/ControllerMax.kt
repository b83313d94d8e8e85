/*
 * A full-size overlay of video controls: it inflates controller_max into itself and sends back,
 * share and danmu-toggle clicks to the attached VideoWindows, while the text field and the face
 * button open InputAty. Setters let the owner update the danmu icon's selected state, the title
 * and the max_share text. The up, center and down bars appear through startOpenAnimation and leave
 * through startHideAnimation. Only the center bar's fade-out carries an end listener, and it calls
 * closeAll to set all three bars GONE. startOpenAnimation removes that listener before clearing,
 * so a hide that ends late cannot collapse the bars again.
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
import android.widget.TextView
import com.live.tiao.R
import com.live.tiao.ui.OnlineActivity2
import com.caldenix.aaron.ui.input.InputAty

class ControllerMax : FrameLayout {
    /**
     * The owner sets this after construction; until then the back, share and danmu clicks do
     * nothing because of the safe calls.
     */
    var videoWindows: VideoWindows? = null

    /**
     * All three constructors repeat the same inflation and wiring, so the view behaves the same
     * whether it is built in code or inflated from XML through the two-argument form.
     */
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.controller_max, this)
        findViewById<ImageView>(R.id.max_back).setOnClickListener {
            // While the OnlineActivity2 debug flag is set, back calls
            // VideoDanmakuView.testDanmuList and does not reach VideoWindows at all.
            if (OnlineActivity2.debug){
                VideoDanmakuView.testDanmuList()
            }else{
                videoWindows?.onBackPressed()
            }
        }
        findViewById<TextView>(R.id.max_share).setOnClickListener { videoWindows?.share() }
        findViewById<ImageView>(R.id.max_danmu).setOnClickListener { videoWindows?.changeDanmu() }
        findViewById<TextView>(R.id.max_input_content).setOnClickListener {
            // The text field and max_face open InputAty with the same text and numbers; only the
            // third argument differs, false here and true for the face button.
            InputAty.show(this.context, "来发弹幕吧～", false, true, 25)
        }
        findViewById<View>(R.id.max_face).setOnClickListener {
            InputAty.show(this.context, "来发弹幕吧～", true, true, 25)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.controller_max, this)
        findViewById<ImageView>(R.id.max_back).setOnClickListener {
            if (OnlineActivity2.debug){
                VideoDanmakuView.testDanmuList()
            }else{
                videoWindows?.onBackPressed()
            }
        }
        findViewById<TextView>(R.id.max_share).setOnClickListener { videoWindows?.share() }
        findViewById<ImageView>(R.id.max_danmu).setOnClickListener { videoWindows?.changeDanmu() }
        findViewById<TextView>(R.id.max_input_content).setOnClickListener {
            InputAty.show(this.context, "来发弹幕吧～", false, true, 25)
        }
        findViewById<View>(R.id.max_face).setOnClickListener {
            InputAty.show(this.context, "来发弹幕吧～", true, true, 25)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.controller_max, this)
        findViewById<ImageView>(R.id.max_back).setOnClickListener {
            if (OnlineActivity2.debug){
                VideoDanmakuView.testDanmuList()
            }else{
                videoWindows?.onBackPressed()
            }
        }
        findViewById<TextView>(R.id.max_share).setOnClickListener { videoWindows?.share() }
        findViewById<ImageView>(R.id.max_danmu).setOnClickListener { videoWindows?.changeDanmu() }
        findViewById<TextView>(R.id.max_input_content).setOnClickListener {
            InputAty.show(this.context, "来发弹幕吧～", false, true, 25)
        }
        findViewById<View>(R.id.max_face).setOnClickListener {
            InputAty.show(this.context, "来发弹幕吧～", true, true, 25)
        }
    }

    /**
     * This only mirrors the danmu state on the icon's selected flag; the toggling itself is done
     * by VideoWindows.changeDanmu.
     */
    fun setDanmuState(isOpen: Boolean) {
        findViewById<ImageView>(R.id.max_danmu).isSelected = isOpen
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.max_title).text = title
    }

    /**
     * The count is written into max_share, the same view whose click triggers share.
     */
    fun setOnlineCount(count: String) {
        findViewById<TextView>(R.id.max_share).text = count
    }

    /**
     * The safe calls and the GONE check make this a no-op when a bar is missing or already hidden,
     * so calling it again, as the hide animation's end callback does, changes nothing.
     */
    fun closeAll() {
        findViewById<FrameLayout>(R.id.max_up_layout)?.run {
            if (visibility != View.GONE) visibility = View.GONE
        }
        findViewById<FrameLayout>(R.id.max_conter_layout)?.run {
            if (visibility != View.GONE) visibility = View.GONE
        }
        findViewById<FrameLayout>(R.id.max_down_layout)?.run {
            if (visibility != View.GONE) visibility = View.GONE
        }
    }

    /**
     * The bars are made VISIBLE before their enter animations start, because closeAll may have
     * left them GONE and a GONE view shows no animation.
     */
    fun startOpenAnimation() {
        findViewById<FrameLayout>(R.id.max_up_layout).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.max_conter_layout).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.max_down_layout).visibility = View.VISIBLE
        // Clearing first drops a running hide animation; its end callback is taken off first, as
        // clearing still delivers it, so it cannot fire closeAll and undo this open.
        findViewById<FrameLayout>(R.id.max_conter_layout).animation?.setAnimationListener(null)
        findViewById<FrameLayout>(R.id.max_conter_layout).clearAnimation()
        findViewById<FrameLayout>(R.id.max_conter_layout)
            .startAnimation(AnimationUtils.loadAnimation(context, R.anim.in_from_fade))
        // Clearing before each start makes every enter animation run from its beginning, even if
        // the bar was partway through sliding out.
        findViewById<FrameLayout>(R.id.max_up_layout).clearAnimation()
        findViewById<FrameLayout>(R.id.max_up_layout)
            .startAnimation(AnimationUtils.loadAnimation(context, R.anim.in_from_up))
        findViewById<FrameLayout>(R.id.max_down_layout).clearAnimation()
        findViewById<FrameLayout>(R.id.max_down_layout)
            .startAnimation(AnimationUtils.loadAnimation(context, R.anim.in_from_down))
    }

    fun startHideAnimation() {
        // Only the center fade gets an end listener, so the moment all three bars become GONE
        // depends on this fade ending alone.
        AnimationUtils.loadAnimation(context, R.anim.out_from_fade).apply {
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
            findViewById<FrameLayout>(R.id.max_conter_layout).clearAnimation()
            findViewById<FrameLayout>(R.id.max_conter_layout).startAnimation(this)
        }
        // The up and down slides have no callback; their bars stay VISIBLE after sliding out until
        // the center fade's listener runs closeAll.
        findViewById<FrameLayout>(R.id.max_up_layout).clearAnimation()
        findViewById<FrameLayout>(R.id.max_up_layout)
            .startAnimation(AnimationUtils.loadAnimation(context, R.anim.out_from_up))
        findViewById<FrameLayout>(R.id.max_down_layout).clearAnimation()
        findViewById<FrameLayout>(R.id.max_down_layout)
            .startAnimation(AnimationUtils.loadAnimation(context, R.anim.out_from_down))
    }
}
