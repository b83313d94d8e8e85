/*
 * Shows live chat text messages as scrolling right-to-left danmaku over a video. The host calls
 * setInit once: it registers a callback whose prepared() starts drawing, then prepares the view
 * with an empty parser and the shared DanmakuContext. Incoming chat arrives through handleMessage,
 * which drops it unless onStart has run and display is on, then addMessage and addDanmuEvent build
 * a styled danmaku and add it. onStart and onStop resume or pause the view only once it is
 * prepared, and onConfigurationChanged rewrites line limits and margins on the same context.
 */
package com.live.tiao.video

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Message
import android.text.Spanned
import android.text.TextPaint
import android.util.AttributeSet

import com.live.tiao.ui.OnlineActivity2
import com.caldenix.aaron.config.AppConfig
import com.caldenix.aaron.expression.SpannableUtils
import com.caldenix.aaron.privateletter.utils.RongUtils
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.DisplayUtils

import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage

import java.util.HashMap
import java.util.Random

import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.Duration
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.ui.widget.DanmakuView

class VideoDanmakuView : DanmakuView {

    /**
     * Set by onStart and onStop; while false, handleMessage discards messages instead of queuing
     * them, so chat sent while stopped is lost.
     */
    private var isResume = false
    /**
     * Toggled by showDanmuku; when false, new messages are dropped as well as the view being
     * hidden.
     */
    private var isShowDanmu = true

    /**
     * Resolves the host activity directly or one ContextWrapper level down; when neither matches
     * it is null, so sizing falls back to the landscape values and onConfigurationChanged does
     * nothing.
     */
    private val aty: BaseActivity? by lazy {
        when (context) {
            is BaseActivity -> context as BaseActivity
            is ContextWrapper -> if ((context as ContextWrapper).baseContext != null && (context as ContextWrapper).baseContext is BaseActivity) ((context as ContextWrapper).baseContext as BaseActivity) else null
            else -> null
        }
    }

    private val textSizePx by lazy { DisplayUtils.dipToPx(context, 12f) }
    private val textSizePxMin by lazy { DisplayUtils.dipToPx(context, 9f) }
    /**
     * The padding values are exclusive upper bounds for the random padding, so 4dp gives a padding
     * from 0 up to just under 4dp.
     */
    private val paddingText by lazy { DisplayUtils.dipToPx(context, 4f).toInt() }
    private val paddingTextMin by lazy { DisplayUtils.dipToPx(context, 2f).toInt() }
    private val spanUtils: SpannableUtils by lazy { SpannableUtils(context) }
    /**
     * Must stay lazy: it reads mCacheStufferAdapter, which is declared and initialized after this
     * property. Its 8 lines and margin 40 match the landscape branch of onConfigurationChanged,
     * which later mutates this same instance.
     */
    private val mDanmakuContext: DanmakuContext by lazy {
        val maxLinesPair = HashMap<Int, Int>()
        maxLinesPair[BaseDanmaku.TYPE_SCROLL_RL] = 8 // 滚动弹幕最大显示8行
        val overlappingEnablePair = HashMap<Int, Boolean>()
        overlappingEnablePair[BaseDanmaku.TYPE_SCROLL_RL] = true
        overlappingEnablePair[BaseDanmaku.TYPE_FIX_TOP] = true
        DanmakuContext.create()
                .setDanmakuStyle(3, 1f, 0.8f, 255f) // 投影样式
                .setDuplicateMergingEnabled(false) // 是否合并重复弹幕
                .setScrollSpeedFactor(1.5f) // 滚动弹幕速度
                .setScaleTextSize(1.2f) // 弹幕文字相对大小比例
                .setCacheStuffer(SpannedCacheStuffer(), mCacheStufferAdapter)  // 绘制类及资源释放代理
                .setMaximumLines(maxLinesPair)  // 弹幕最大行数
                .setMaximumVisibleSizeInScreen(0) // 最大显示弹幕数量,0为不限制
                .preventOverlapping(overlappingEnablePair) // 重叠设置,避免弹幕重叠
                .setDanmakuMargin(40) // 设置弹幕上下间距
    }
    private val random = Random()

    /**
     * releaseResource blanks only Spanned text, the emoji-rich kind built by addDanmuEvent, when
     * the library releases a cached danmaku; plain String text is left untouched.
     */
    internal val mCacheStufferAdapter: BaseCacheStuffer.Proxy = object : BaseCacheStuffer.Proxy() {

        override fun prepareDrawing(danmaku: BaseDanmaku, fromWorkerThread: Boolean) {

        }

        override fun releaseResource(danmaku: BaseDanmaku?) {
            // 释放时清空Spanned内容
            if (danmaku != null && (danmaku.text is Spanned)) {
                danmaku.text = ""
            }
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context,
                attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context,
                attrs: AttributeSet,
                defStyle: Int) : super(context, attrs, defStyle)

    fun setInit() {
        initDanmuView()
    }

    /**
     * Returns true on every path so the message counts as handled. what 0 marks another user's
     * message and 1 the user's own; other what values, or an obj that is not a TextMessage, add
     * nothing.
     */
    fun handleMessage(msg: Message?): Boolean {
        if (!isResume) {
            //如果activity不显示，不往handler添加任何东西
            return true
        }
        if (!isShowDanmu) {
            return true
        }
        msg?.apply {
            val tm = obj
            when (what) {
                0 -> addMessage(tm as? TextMessage, false)
                1 -> addMessage(tm as? TextMessage, true)
            }
        }
        return true
    }

    private fun addMessage(message: TextMessage?, isSelf: Boolean) {
        message?.apply {
            val content: String = this.content
            // A message without userInfo is treated as user "0" for the admin check.
            val userId: String = this.userInfo?.userId ?: "0"
            addDanmuEvent(isSelf, content, userId)
        }
    }

    fun showDanmuku(isShow: Boolean) {
        isShowDanmu = isShow
        if (isShowDanmu) {
            show()
        } else {
            hide()
        }
    }

    fun onDestory() {
        release()
    }

    /**
     * Resuming is skipped before the prepared callback, but the flag is still set so messages
     * start being accepted at once.
     */
    fun onStart() {
        isResume = true
        if (isPrepared) {
            resume()
        }
    }

    fun onStop() {
        isResume = false
        if (isPrepared) {
            pause()
        }
    }

    /**
     * Each message gets a start time 0 to 3000 ms after the current time, so a burst is spread
     * out: a random double of 0.5 gives 1500 ms. Non-admin guests get 8000 ms, white text and
     * priority 0; the user's own messages and admins' get 9000 ms and priority 1, sky blue if own
     * and green otherwise.
     */
    private fun addDanmuEvent(isSelf: Boolean, content: String, userId: String) {
        mDanmakuContext?.apply {
            if (mDanmakuFactory != null) {
                // mDanmakuFactory comes from the DanmakuContext receiver of apply, and the danmaku
                // is sized against the view's current width and height.
                val danmaku = mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, viewWidth, viewHeight, 1f, 1.5f)
                if (danmaku != null) {
                    // The library's userId field gets a random number, not the sender's id.
                    danmaku.userId = random.nextInt(999999)
                    danmaku.isGuest = !isSelf //非本人发送
                    if (!isSelf && !AppConfig.isAdmin(userId)) {
                        danmaku.setTime(currentTime + (3000 * random.nextDouble()).toLong())
                        danmaku.setDuration(Duration(8000))
                        danmaku.textColor = Color.WHITE
                        danmaku.priority = 0  // 可能会被各种过滤器过滤并隐藏显示
                    } else {
                        danmaku.setTime(currentTime + (3000 * random.nextDouble()).toLong())
                        danmaku.setDuration(Duration(9000))
                        danmaku.textColor = Color.parseColor(if (isSelf) "#87CEEB" else "#56F800")
                        danmaku.priority = 1  // 一定会显示, 一般用于本弹幕
                    }
                    // Portrait hosts get 9dp text with padding below 2dp; otherwise 12dp text with
                    // padding below 4dp.
                    val textSize = if (aty != null && aty!!.isPortrait) textSizePxMin else textSizePx
                    danmaku.textSize = textSize
                    danmaku.padding = random.nextInt(if (aty != null && aty!!.isPortrait) paddingTextMin else paddingText)
                    danmaku.isLive = true
                    // Emoji spans are built at the same text size as the danmaku, and a shadow
                    // colour of 0 turns the shadow off for them.
                    if (spanUtils.isHaveFace(content)) {
                        danmaku.text = spanUtils.handleText(content, textSize)
                        danmaku.textShadowColor = 0// 带表情的弹幕不显示阴影
                    } else {
                        danmaku.text = content
                        danmaku.textShadowColor = Color.BLACK  // 黑色阴影
                    }
                    addDanmaku(danmaku)
                }
            }
        }
    }

    private fun initDanmuView() {
        // The callback is set before prepare so that prepared() can call start().
        setCallback(object : DrawHandler.Callback {
            override fun updateTimer(timer: DanmakuTimer) {

            }

            override fun drawingFinished() {

            }

            override fun danmakuShown(danmaku: BaseDanmaku) {
            }

            override fun prepared() {
                start()
            }
        })
        prepare(object : BaseDanmakuParser() {
            // The parser yields an empty list because every danmaku is added live through
            // addDanmaku.
            override fun parse(): Danmakus {
                return Danmakus()
            }
        }, mDanmakuContext)

        if (OnlineActivity2.debug) {
            this.showFPS(true)
        }
        enableDanmakuDrawingCache(true)
    }

    /**
     * Portrait allows 5 scrolling lines with margin 10; landscape restores 8 lines with margin 40.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        aty?.apply {
            val maxLinesPair = HashMap<Int, Int>()
            if (isPortrait) { //竖屏弹幕=5行
                maxLinesPair[BaseDanmaku.TYPE_SCROLL_RL] = 5 // 滚动弹幕最大显示5行
                mDanmakuContext.setMaximumLines(maxLinesPair)
                        .setDanmakuMargin(10)// 设置弹幕上下间距
            } else {//横屏弹幕=8行

                maxLinesPair[BaseDanmaku.TYPE_SCROLL_RL] = 8 // 滚动弹幕最大显示8行
                mDanmakuContext.setMaximumLines(maxLinesPair)
                        .setDanmakuMargin(40)// 设置弹幕上下间距
            }

        }
    }

    /**
     * Adds 30 guest danmaku for user "1" on a background thread, one every 200 ms, cycling through
     * three texts by i % 3; it calls addDanmuEvent directly, so the isResume and isShowDanmu
     * checks do not apply.
     */
    fun test1() {
        Thread {
            for (i in 0..29) {
                if (i % 3 == 0)
                    addDanmuEvent(false, i.toString() + "张三[/玫瑰]2B=" + i, "1")
                else if (i % 3 == 1)
                    addDanmuEvent(false, i.toString() + "东东[/呲牙]葡萄[/流汗][/流汗][/流汗][/流汗][/偷笑][/敲打]2B=" + i, "1")
                else if (i % 3 == 2)
                    addDanmuEvent(false, i.toString() + "华仔华仔[/玫瑰][/抓狂][/抓狂][/猪头][/流汗][/大哭][/抓狂]华仔==" + i, "1")

                try {
                    Thread.sleep(200)

                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }
        }.start()
    }

    companion object {
        /**
         * Sends 30 text messages through RongUtils.sendMessage at 200 ms intervals rather than
         * adding them to a view, using the same three texts as test1.
         */
        fun testDanmuList() {
            Thread {
                for (i in 0..29) {
                    if (i % 3 == 0)
                        RongUtils.sendMessage(TextMessage.obtain(i.toString() + "张三[/玫瑰]2B=" + i) as MessageContent?)
                    else if (i % 3 == 1)
                        RongUtils.sendMessage(TextMessage.obtain(i.toString() + "东东[/呲牙]葡萄[/流汗][/流汗][/流汗][/流汗][/偷笑][/敲打]2B=" + i) as MessageContent?)
                    else if (i % 3 == 2)
                        RongUtils.sendMessage(TextMessage.obtain(i.toString() + "华仔华仔[/玫瑰][/抓狂][/抓狂][/猪头][/流汗][/大哭][/抓狂]华仔=" + i) as MessageContent?)

                    try {
                        Thread.sleep(200)

                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                }
            }.start()


        }
    }

    /**
     * Subclasses the spanned stuffer so measuring is unchanged but stroke and background drawing
     * draw nothing.
     */
    private class BackgroundCacheStuffer : SpannedCacheStuffer() {
        // 通过扩展SimpleTextCacheStuffer或SpannedCacheStuffer个性化你的弹幕样式
        internal val paint: Paint = Paint()

        override fun measure(danmaku: BaseDanmaku, paint: TextPaint, fromWorkerThread: Boolean) {
            super.measure(danmaku, paint, fromWorkerThread)
        }

        override fun drawStroke(danmaku: BaseDanmaku, lineText: String?, canvas: Canvas, left: Float, top: Float, paint: Paint) {
            // 禁用
        }

        override fun drawBackground(danmaku: BaseDanmaku, canvas: Canvas, left: Float, top: Float) {
            // 禁用
        }
    }

}
