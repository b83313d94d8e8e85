/*
 * Shows one live session: start() launches it with an id only when the login check passes, and
 * loadData fetches "live/details" for that id and hands the LiveData to initOnlineData. That
 * method fills the host header, share button and VideoWindows, then initChatRoom wires LiveChatUi
 * so chat messages and viewer counts flow into VideoWindows while InputAty sends go out through
 * RongUtils. mData keeps the last loaded data so the chat-room retry can rebuild the chat.
 * Lifecycle, back presses and orientation changes are forwarded to VideoWindows and LiveChatUi.
 */
package com.live.tiao.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.live.tiao.LiveData
import com.live.tiao.R
import com.live.tiao.video.VideoDanmakuView
import com.live.tiao.video.VideoWindows
import com.caldenix.aaron.api.ApiTools
import com.caldenix.aaron.api.Observer
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.config.AppConfig
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.input.InputAty
import com.caldenix.aaron.view.DraweeView
import com.caldenix.aaron.privateletter.utils.RongUtils
import com.caldenix.utils.view.StatusView2

class OnlineActivity2 : BaseActivity() {

    companion object {
        val debug
            get() = AppConfig.debug

        /**
         * Returns without launching when userStorage.loginCheck returns true; otherwise passes the
         * id as the "id" extra that onlineId reads.
         */
        fun start(context: Context, id: String,userStorage: UserStorage) {
            if(userStorage.loginCheck(context)) return
            val intent = Intent(context, OnlineActivity2::class.java)
                .putExtra("id", id)
            context.startActivity(intent)
        }

        // 最多弹幕长度
        const val maxDanmuLength = 25
    }

    /**
     * Read once, on first use, from the extra that start() puts.
     */
    private val onlineId: String by lazy { intent.getStringExtra("id") }

    /**
     * Holds an empty LiveData until a load succeeds, so a space_room retry before then binds the
     * chat to that empty instance.
     */
    var mData: LiveData = LiveData()
    override fun initContentView(): Int {
        return R.layout.activity_online
    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        // The login check runs again here, so an activity reached without passing it closes before
        // any view is wired.
        if(userStorage.loginCheck(context)) {
            finish()
            return
        }

        findViewById<ImageView>(R.id.online_back).setOnClickListener {
            // In debug builds the back icon runs VideoDanmakuView.testDanmuList instead of closing
            // the screen.
            if (debug) {
                VideoDanmakuView.testDanmuList()
            } else {
                finish()
            }
        }
        findViewById<StatusView2>(R.id.status_view).setOnRetryClickListener {
            loadData()
        }
        findViewById<StatusView2>(R.id.space_room).setOnRetryClickListener {
            initChatRoom(mData)
        }

        // 全局销毁上次缓存的内容
        InputAty.clearLastInput()

    }


    override fun loadData() {
        findViewById<StatusView2>(R.id.status_view).showLoading()
        val map = helper.map
        map["id"] = onlineId
        subscription = api.getInterface(
            ApiTools.getGson(LiveData::class.java),
            "live/details",
            map
        )
            .subscribe(object : Observer<LiveData>() {
                override fun onError(msg: String) {
                    findViewById<StatusView2>(R.id.status_view)?.showError()
                }

                // Results that arrive after the activity is destroyed are dropped before any view
                // is touched.
                override fun onNext(t: LiveData) {
                    if (isDestroy) return
                    findViewById<StatusView2>(R.id.status_view)?.showContent()
                    initOnlineData(t)
                }
            })
    }

    fun initOnlineData(data: LiveData){
        mData = data
        // Header views are filled only when user_items is present; the share button and video
        // still bind either way.
        data.user_items?.let { userItem->
            findViewById<FollowLiveBtn>(R.id.followBtn).bindUser(data.user_items)
            findViewById<DraweeView>(R.id.online_user_icon).setImageURI(
                QiniuImageSuffix.getFace(false, userItem.face)
            )
            val tvName = findViewById<TextView>(R.id.online_name)
            tvName.text = userItem.nicheng
        }
        // 加载分享
        findViewById<ShareLiveBtn>(R.id.share_btn).bindData(data)

        // The video window is made visible here, then given the data.
        val videoWindow = findViewById<VideoWindows>(R.id.videoWindows)
        videoWindow.visibility  = View.VISIBLE
        findViewById<VideoWindows>(R.id.videoWindows).setData(data)

        initChatRoom(data)
    }

    /**
     * 创建聊天室
     */
    private fun initChatRoom(data: LiveData){

        // Each chat message added in LiveChatUi is also passed to VideoWindows.addMessage, so it
        // shows on the video too.
        findViewById<LiveChatUi>(R.id.live_chat).onMsgAdd = { msg ->
            findViewById<VideoWindows>(R.id.videoWindows)?.addMessage(msg)
        }

        // The like icon is shown, and the count, click and animation views are assigned to
        // LiveChatUi before bindData(data) runs.
        findViewById<ImageView>(R.id.iv_prise).visibility = View.VISIBLE
        findViewById<LiveChatUi>(R.id.live_chat).priseCountView = findViewById(R.id.tv_prise)
        findViewById<LiveChatUi>(R.id.live_chat).priceClickView = findViewById(R.id.iv_prise)
        findViewById<LiveChatUi>(R.id.live_chat).animView = findViewById(R.id.animView)
        // Viewer counts reported by LiveChatUi are shown as text on VideoWindows.
        findViewById<LiveChatUi>(R.id.live_chat).onRefreshUserCount = {
            findViewById<VideoWindows>(R.id.videoWindows).setOnlineCount(it.toString())
        }
        findViewById<LiveChatUi>(R.id.live_chat).bindData(data)

        // onSendClick is reached through the InputAty class, not an instance, so this assignment
        // replaces any earlier handler; each send goes to RongUtils.sendMsgTxt and then closes the
        // input.
        InputAty.onSendClick = { inputAty, content ->
            RongUtils.sendMsgTxt(content)
            inputAty.closeAll()
        }
        // The emoji button and the text field open the same non-full input capped at
        // maxDanmuLength; only this one opens on the emoji panel.
        findViewById<View>(R.id.iv_emoji).setOnClickListener {
            InputAty.show(context, "来发弹幕呗～",
                firstShowEmoji = true,
                isFull = false, // 竖屏状态下, 不需要 横版输入框
                maxLength = maxDanmuLength
            )
        }
        findViewById<TextView>(R.id.input_content).setOnClickListener {
            InputAty.show(
                context,
                "来发弹幕呗～",
                firstShowEmoji = false,
                isFull = false,
                maxLength = maxDanmuLength
            )
        }
    }

    override fun onBackPressed() {
        // VideoWindows gets the back press first; the activity closes only if it returns false or
        // the view is missing.
        if (findViewById<VideoWindows>(R.id.videoWindows)
                ?.onBackPressed() == true
        )
            return
        super.onBackPressed()
    }

    /**
     * VideoWindows follows the activity's start and stop.
     */
    override fun onStart() {
        super.onStart()
        findViewById<VideoWindows>(R.id.videoWindows).onStart()
    }

    override fun onStop() {
        super.onStop()
        findViewById<VideoWindows>(R.id.videoWindows).onStop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In landscape the back icon, share button and space_room are hidden and the chat is
        // closed via setOpen(false); portrait restores them.
        val portrait = isPortrait()
        findViewById<ImageView>(R.id.online_back).visibility =
            if (portrait) View.VISIBLE else View.GONE
        findViewById<ShareLiveBtn>(R.id.share_btn).visibility =
            if (portrait) View.VISIBLE else View.GONE
        findViewById<StatusView2>(R.id.space_room).visibility = if (portrait) View.VISIBLE else View.GONE
        findViewById<LiveChatUi>(R.id.live_chat).setOpen(portrait)
    }

    override fun getThemeMode(): Boolean {
        return false
    }


}
