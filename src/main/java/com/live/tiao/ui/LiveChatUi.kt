/*
 * Drives a live-room chat panel: it fills in the viewer count, like count, face strip and title,
 * then joins a RongIM chat room and shows connection status lines. IM events come in on a
 * background HandlerThread through mHandler. Each one is copied and posted to the main thread,
 * where it is routed to the chat list, the heart animation or the viewer refresh. Local like taps
 * animate at once, build up in priseCount, and are sent in one batch two seconds after the last
 * tap. When the owning activity is destroyed, the thread is stopped, pending likes are sent, the
 * handler is unregistered and the room is left.
 */
package com.live.tiao.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.core.app.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.bindToRecyclerView
import com.chad.library.adapter.base.mData
import com.live.tiao.LiveData
import com.live.tiao.R
import com.live.tiao.animation.HeartAnimView
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.AppConfig
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.lifecycle.LifeObserver
import com.caldenix.aaron.mode.UserEntity
import com.caldenix.aaron.privateletter.msg.GiftMessage
import com.caldenix.aaron.privateletter.utils.RongUtils
import com.caldenix.aaron.ui.base.Component
import com.caldenix.aaron.utils.MemoryUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.utils.kt._toast

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.MessageContent
import io.rong.message.InformationNotificationMessage
import io.rong.message.TextMessage

import java.util.Random

/**
 * 直播聊天组件
 */
class LiveChatUi : Component, Handler.Callback {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(context, attributeSet, style)
    constructor(context: Context, attributeSet: AttributeSet?, style: Int, style2: Int) :
            super(context, attributeSet, style, style2)

    /**
     * Cached total device memory in bytes; 0 means it has not been read yet, and it is filled on
     * the first read of heart.
     */
    private var allMemory: Long = 0
    override fun contentLayoutId(): Int {
        return R.layout.layout_live_chat
    }

    /**
     * Makes initUI run once, however often bindData is called.
     */
    var inited = false
    /**
     * Started in init, so its looper already exists when mHandler is first created.
     */
    val threadQueue = HandlerThread("LiveChatUi")
    val MSG_Prise = 1
    /**
     * Created with no looper argument, so it posts to the looper of the constructing thread;
     * handleMessage uses it to hand work back to the UI.
     */
    private val handlerMain = Handler()

    init {
        // Uncaught errors on the chat thread are only logged, and only when logging is enabled.
        threadQueue.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { thread, ex ->
            if (AppConfig.showLog) {
                Log.i("yyl", "发生了不可能的错误")
            }
        };
        threadQueue.start()
    }

    private val faceAdapter by lazy {
        FaceAdapter()
    }

    private val chatRoomAdapter by lazy {
        ChatAdapter(context)
    }

    /**
     * Runs handleMessage on the background looper; initUI registers it with RongUtils, and the
     * destroy observer unregisters it.
     */
    val mHandler: Handler by lazy {
        Handler(threadQueue.looper, this)
    }

    private val random by lazy {
        Random()
    }

    @SuppressLint("NewApi")
    fun initUI() {
        if (inited) {
            return
        }
        RongUtils.addEventHandler(mHandler)
        findViewById<RecyclerView>(R.id.list_chat).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.list_face).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        faceAdapter.bindToRecyclerView(findViewById(R.id.list_face))
        // Turns off item animations for the frequent inserts, and for the removals at the 500-item
        // cap.
        findViewById<RecyclerView>(R.id.list_chat).itemAnimator = null
        chatRoomAdapter.bindToRecyclerView(findViewById(R.id.list_chat))
        // The new-message indicator turns auto-follow back on and hides itself.
        findViewById<ImageView>(R.id.iv_new_msg).setOnClickListener {
            toBottom(false)
            needToBottom = true
            findViewById<ImageView>(R.id.iv_new_msg).visibility = View.GONE
        }

        // Finds the activity either from the context itself or one wrapper level down; if none is
        // found, no destroy cleanup is registered.
        val activity = if (context is ComponentActivity) {
            context as ComponentActivity
        } else if (context is ContextWrapper) {
            val ctx = (context as ContextWrapper).baseContext
            if (ctx != null && ctx is ComponentActivity) {
                ctx
            } else {
                null
            }
        } else {
            null
        }
        if (activity != null) {
            // On destroy, pending like taps are sent before the handler is removed and the room is
            // left, so no taps are lost.
            activity.lifecycle?.addObserver(object : LifeObserver() {
                override fun onDestroy() {
                    if (threadQueue.isAlive) {
                        threadQueue.quit()
                    }
                    RongUtils.sendMsgPrise(priseCount)
                    priseCount = 0
                    RongUtils.removeEventHandler(mHandler)
                    RongUtils.quitChatRoom(null)
                }
            })
        }
        inited = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.i("Live", "onMeasure")
    }

    @SuppressLint("SetTextI18n")
    fun bindData(data: LiveData) {
        initUI()
        // Below API 21, hearts are off: the like views are hidden and animView stays null, so
        // showPrise returns early.
        if (Build.VERSION.SDK_INT < 21) {
            animView = null
            priseCountView?.apply {
                if (visibility != View.INVISIBLE) {
                    visibility = View.INVISIBLE
                }
            }
            priceClickView?.apply {
                if (visibility != View.INVISIBLE) {
                    visibility = View.INVISIBLE
                }
            }
        }

        findViewById<ImageView>(R.id.iv_new_msg).visibility = View.GONE
        totalMemberCount = data.online_count.toInt()
        refreshUserCount()
        prise = data.like_count.toInt()
        updatePrise()
        if (!data.user_list.isNullOrEmpty()) {
            refreshFace(data.user_list)
        }
        findViewById<TextView>(R.id.tv_des).text = data.title

        addStartInfo("弹幕连接中...")
        // If sendMsgJoin returns false, a locally created join message is shown instead.
        RongUtils.joinChatRoom(data.id, 1, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                addStartInfo("弹幕连接成功！")
                if (!RongUtils.sendMsgJoin()) {
                    val msg = RongUtils.createMsgJoin()
                    addMsgContent(msg)
                }
            }

            override fun onError(p0: RongIMClient.ErrorCode?) {
                addStartInfo("连接失败！")
            }

        })
    }

    fun addStartInfo(info: String) {
        val msg = InformationNotificationMessage.obtain(info)
        // The "start" marker makes ChatAdapter color the whole line, instead of building a welcome
        // text.
        msg.extra = "start"
        chatRoomAdapter.addData(msg)
    }

    fun addMsgContent(msg: MessageContent) {
        // While setOpen(false) is in effect, incoming chat content is dropped rather than queued.
        if (openHeartAnim) {
            chatRoomAdapter.addData(msg)
            toBottom()
        }
    }


    var needToBottom = true

    /**
     * While the user drags and the list can still scroll down, auto-follow stops and the indicator
     * appears; otherwise it jumps to the last item (for example position 9 when there are 10
     * items).
     */
    private fun toBottom(anim: Boolean = true) {
        if (!needToBottom) {
            return
        }
        if (findViewById<RecyclerView>(R.id.list_chat).scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (findViewById<RecyclerView>(R.id.list_chat).canScrollVertically(1)) {
                findViewById<ImageView>(R.id.iv_new_msg).visibility = View.VISIBLE
                needToBottom = false
            }
        } else {
            findViewById<RecyclerView>(R.id.list_chat).scrollToPosition(chatRoomAdapter.data.size - 1)
        }
    }

    /**
     * 开启送出点赞消息计时
     */
    private val timerHander = Handler(Handler.Callback {
        if (it != null && it.what == MSG_Prise) {
            RongUtils.sendMsgPrise(priseCount)
            priseCount = 0
        }
        true
    })

    var onRefreshUserCount: (Int) -> Unit = {}

    override fun handleMessage(msg: Message): Boolean {
        // The copy is needed because the original Message can be recycled once this callback
        // returns, before the posted lambda runs.
        val copy = Message.obtain(msg)
        handlerMain.post {
            handleMessage1(copy)
        }
        // onMsgAdd gets the original message, on the background thread.
        onMsgAdd(msg)
        try {
            // Sleeping here paces the queue, so the chat thread handles at most about ten events
            // per second.
            Thread.sleep(100)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return true
    }


    private fun handleMessage1(msg: Message): Boolean {
        // Message codes: -1 shows a toast for a failed text send, 0 adds chat lines or applies
        // gift effects, and 1 adds the content directly.
        val content = msg.obj as? MessageContent
        if (content != null) {
            when (msg.what) {
                -1 -> {
                    if (content is TextMessage) {
                        _toast("发送失败")
                    }
                }
                0 -> {
                    when (content) {
                        is TextMessage, is InformationNotificationMessage -> {
                            addMsgContent(content)
                        }
                        is GiftMessage -> {
                            // A like gift plays up to heart animations; a refresh gift replaces
                            // the viewer count and the face strip.
                            if (content.isPrise) {
                                //跳动
                                showPrise(content.priseCount)
                            }
                            if (content.isRefresh) {
                                totalMemberCount = StringUtils.convertInt(content.online_count)
                                refreshUserCount()
                                val list = content.userEntities
                                refreshFace(list!!)
                            }
                        }
                    }
                }
                1 -> {
                    addMsgContent(content)
                }
            }
        } else {
            return true
        }
        return false
    }

    private fun refreshFace(list: List<UserEntity>) {
        // Replaces the whole face list instead of merging it, so the server list is taken as
        // complete.
        faceAdapter.data.clear()
        faceAdapter.data.addAll(list)
        faceAdapter.notifyDataSetChanged()
    }

    /**
     * Throttle flag: showPrise clears it and a delayed post sets it again after 1000/heart ms.
     */
    var canShow = true

    @SuppressLint("SetTextI18n")
    private fun refreshUserCount() {
        findViewById<TextView>(R.id.tv_count).text = "观众" + StringUtils.getOmitChar2("" + totalMemberCount)
        onRefreshUserCount(totalMemberCount)
    }

    private val uiHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * A single runnable is posted many times; each run adds one heart and adds one to the
     * displayed likes.
     */
    private val priseTask by lazy { PriseTask(this) }


    private var openHeartAnim = true


    class PriseTask(val lcUI: LiveChatUi) : Runnable {
        override fun run() {
            if (lcUI.openHeartAnim) {
                lcUI.animView?.addHeart()
            }
            lcUI.prise++
            lcUI.updatePrise()
        }

    }

    /**
     * Debounce: each tap cancels the pending send and starts the 2000 ms delay again, so five taps
     * within a second are sent as one batch of 5.
     */
    private fun timerCommitPriseCount() {
        timerHander.removeMessages(MSG_Prise)
        timerHander.sendEmptyMessageDelayed(MSG_Prise, 2000)
    }

    /**
     * Heart cap from total memory: up to 1 GiB gives 1, up to 2 GiB gives 2, up to 3 GiB gives 3,
     * up to 4 GiB gives 4, above that 5. Exactly 3 GiB gives 3. It is computed once.
     */
    private val heart: Int by lazy {
        if (allMemory == 0L) {
            allMemory = MemoryUtils.getAllMemoryLong(context)
        }
        if (allMemory > 1024L * 1024 * 512) {
            if (allMemory > 1024L * 1024 * 1024) {
                if (allMemory <= 1024L * 1024 * 1024 * 2) {
                    2
                } else if (allMemory <= 1024L * 1024 * 1024 * 3) {
                    3
                } else if (allMemory <= 1024L * 1024 * 1024 * 4) {
                    4
                } else {
                    5
                }
            } else {
                1
            }
        } else {
            1
        }

    }

    /**
     * While throttled, non-click likes are only counted. Otherwise the surplus over the cap is
     * counted at once. Example: count 7 with heart 3 adds 4 to prise and schedules 3 hearts at
     * 400, 800 and 1200 ms. Taps post with a delay of 0.
     */
    fun showPrise(count: Int, isClik: Boolean = false) {
        if (animView == null) {
            return
        }
        val heart = heart
        var count = count
        if (!canShow && !isClik) {
            prise += count
            updatePrise()
            return
        }
        if (count > heart) {
            prise += count - heart
            updatePrise()
            count = heart
        }
        for (index in 1..count) {
            if (!canShow && !isClik) {
                prise++
                updatePrise()
            } else {
                uiHandler.postDelayed(priseTask, if (isClik) {
                    0
                } else {
                    ((index * 400).toLong())
                })
            }
        }
        // Uses View.postDelayed, so re-enabling runs on the UI thread; with heart 3 the pause is
        // 333 ms.
        if (canShow) {
            canShow = false
            postDelayed({
                canShow = true
            }, (1000 / heart).toLong())
        }
    }

    var onMsgAdd: (Message) -> Unit = {}

    /**
     * Each tap adds to the pending count, animates one heart right away and restarts the send
     * timer.
     */
    var priceClickView: View? = null
        set(value) {
            field = value
            field?.apply {
                setOnClickListener {
                    priseCount++
                    showPrise(1, true)
                    timerCommitPriseCount()
                }
            }
        }

    /**
     * Only stored on API 21 and above, and it picks up priceClickView at assignment time, so set
     * the click view first.
     */
    var animView: HeartAnimView? = null
        set(value) {
            if (Build.VERSION.SDK_INT >= 21) {
                field = value
                field?.setHertBtn(priceClickView)
            }
        }

    var priseCountView: TextView? = null

    /**
     * Taps not yet sent to the room; it is cleared after each batch send.
     */
    var priseCount = 0

    var totalMemberCount = 0


    /**
     * Total likes shown on screen, from the server count plus local and received increments.
     */
    var prise = 0
    @SuppressLint("SetTextI18n")
    fun updatePrise() {
        priseCountView?.text = StringUtils.getOmitChar2("" + prise)
    }

    fun setOpen(open: Boolean) {
        // Gates both the heart animation and adding chat lines.
        openHeartAnim = open
    }


    /**
     * Shows viewer faces with the newest first, at most 8 visible.
     */
    class FaceAdapter : BaseQuickAdapter<UserEntity, BaseHolder>(R.layout.item_live_face) {
        override fun convert(helper: BaseHolder, item: UserEntity) {
            if (helper == null || item == null) {
                return
            }
            if (helper.adapterPosition < 0) {
                return
            }
            helper.setImage(R.id.face, QiniuImageSuffix.getFace(false, item.face))
        }

        @Synchronized
        override fun addData(data: UserEntity) {
            // The trim happens only when the size is above max, so storage can reach 9 (size 9 →
            // remove → 8 → add → 9); getItemCount hides the extra one.
            if (mData.size > max) {
                mData.removeAt(mData.size - 1)
            }
            mData.add(0, data)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            val count = super.getItemCount()
            return if (count > max) {
                max
            } else {
                count
            }
        }

        val max = 8

    }


    class ChatAdapter(val ctx: Context) : BaseQuickAdapter<MessageContent, BaseHolder>(R.layout.item_live_chat) {
        override fun convert(helper: BaseHolder, item: MessageContent) {
            if (helper == null || item == null) {
                return
            }
            var content: CharSequence = ""
            when (item) {
                is InformationNotificationMessage -> {

                    // A "start" status line is colored in full; otherwise a welcome line is built
                    // and only the name is colored.
                    if ("start" == item.extra) {
                        val builder = SpannableStringBuilder(item.message)
                        builder.setSpan(ForegroundColorSpan(color_info), 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        content = builder
                    } else {
                        val name = getName(item)
                        val builder = SpannableStringBuilder("欢迎 $name 来到直播间")
                        // The span starts at 3 to skip the two-character greeting and its space; a
                        // name of length 3 is colored over 3..6.
                        builder.setSpan(ForegroundColorSpan(color_info), 3, name.length + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        content = builder
                    }

                }
                is TextMessage -> {
                    val tips = getName(item)
                    val builder = SpannableStringBuilder("$tips：${item.content}")
                    // The span covers the name plus the full-width colon after it.
                    builder.setSpan(ForegroundColorSpan(color_name), 0, tips.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    content = builder
                }
            }

            helper.setText(R.id.tv_msg, content)
        }

        /**
         * Appends and notifies first, then drops the oldest item once the size goes above 500; the
         * 501st insert leaves 500 items.
         */
        override fun addData(data: MessageContent) {
            mData.add(data)
            val position = mData.size
            notifyItemInserted(position - 1)
            if (position > max) {
                mData.removeAt(0)
                notifyItemRemoved(0)
            }
        }

        fun getName(msg: MessageContent): String {
            // The display name falls back from a non-empty name, to the userId, to "游客".
            val user = msg.userInfo ?: return "游客"
            if (user.name != null) {
                if (user.name.isNotEmpty()) {
                    return user.name
                }
            }
            return user.userId ?: "游客"
        }

        val max = 500

        private val color_info by lazy { ContextCompat.getColor(ctx, R.color.text_orange4) }
        private val color_name by lazy { ContextCompat.getColor(ctx, R.color.text_content1) }
        /**
         * Caps the visible count at max, to match the trim done in addData.
         */
        override fun getItemCount(): Int {
            val count = super.getItemCount()
            return if (count > max) {
                max
            } else {
                count
            }
        }

    }
}
