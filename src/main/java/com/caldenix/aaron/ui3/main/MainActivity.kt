package com.caldenix.aaron.ui3.main

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import com.caldenix.aaron.R
import com.caldenix.aaron.cache.PrefCache
import com.caldenix.aaron.contacts.TOpen
import com.caldenix.aaron.databinding.ActivityMain4Binding
import com.caldenix.aaron.db.DBTolls
import com.caldenix.aaron.event.MLinkEvent
import com.caldenix.aaron.jpush.Jpush
import com.caldenix.aaron.mode.dao.HistoryDao
import com.caldenix.aaron.msg.MsgManager
import com.caldenix.aaron.reciver.PushEvent
import com.caldenix.aaron.server.UpdateApp
import com.caldenix.aaron.tools.LiveDataProvider
import com.caldenix.aaron.tools.LiveObserver
import com.caldenix.aaron.ui.main.Task333Fragment
import com.caldenix.aaron.ui.main.Task4Fragment
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui3.base.BaseActivityBinding
import com.caldenix.aaron.ui3.main.task1.Task1Fragment
import com.caldenix.aaron.video.list.impl.VideoPlayerWindowProvider
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView
import com.caldenix.utils.kt._i
import de.greenrobot.event.EventBus
import io.rong.push.notification.PushNotificationMessage

/**
 * Main screen: three tabs (home, follow feed, me) shown and hidden in main_content, the
 * "last watched" bar, the unread-message dot and the shared full-window video player.
 */
class MainActivity : BaseActivityBinding<ActivityMain4Binding>(), VideoPlayerWindowProvider {

    companion object {
        private const val HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION"
        private val TAB_TAGS = arrayOf("task1", "task2", "task3")

        private var isCreate = false

        /**
         * Does nothing while an instance exists.
         */
        @JvmStatic
        fun start(context: Context?) {
            if (isCreate || context == null) {
                return
            }
            val starter = Intent(context, MainActivity::class.java)
            if (context !is android.app.Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }

        @JvmStatic
        fun isCreate(): Boolean = isCreate
    }

    /** Selected tab 0..2; the layout selects mainTab1..3 from it. */
    val currentIndex = ObservableInt(0)

    private val fragments = arrayOfNulls<Fragment>(3)

    private var isQuit = false

    private var updateDialog: Dialog? = null

    private var history: HistoryDao? = null

    override fun bindLayout(): Int = R.layout.activity_main4

    override fun getVideoPlayerMaxView(): VideoPlayerWindowMaxView = binding.videoPlayerMain

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreate = true
        binding.aty = this
        initFragment(savedInstanceState)
        EventBus.getDefault().register(this)
        // A deep link that arrived before this screen existed was posted sticky.
        EventBus.getDefault().getStickyEvent(MLinkEvent::class.java)?.let {
            EventBus.getDefault().removeStickyEvent(it)
            onEventMainThread(it)
        }
        // The observer skips its first delivery as the replay of a held value; with none held yet,
        // the first tap must not be skipped.
        val notiLive = LiveDataProvider.get().getLiveData(PushNotificationMessage::class.java)
        notiClick.isFirst = notiLive.hasValue
        notiLive.observeForever(notiClick)
        Jpush.updateLoginStatus(this, userStorage.isLogin)
        FirstCheck.attachLife(this)

        if (PrefCache.isFirstUseBaseUserInfo(this)) {
            MsgManager.unReadMsg.user_info = 1
            MsgManager.updateUnread()
        }
        MsgManager.liveUnread.observer(this) {
            it?.let { unread -> binding.redMsg.visibility = if (unread.unReadAll() > 0) View.VISIBLE else View.GONE }
        }
        initHistory()
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        val manager = supportFragmentManager
        var index = 0
        if (savedInstanceState != null) {
            // The fragment manager has re-added the tabs already; they are found by tag.
            TAB_TAGS.forEachIndexed { i, tag -> fragments[i] = manager.findFragmentByTag(tag) }
            index = savedInstanceState.getInt(HOME_CURRENT_TAB_POSITION, 0)
        }
        val transaction = manager.beginTransaction()
        if (fragments[0] == null) fragments[0] = Task1Fragment().also { transaction.add(R.id.main_content, it, TAB_TAGS[0]) }
        if (fragments[1] == null) fragments[1] = Task333Fragment().also { transaction.add(R.id.main_content, it, TAB_TAGS[1]) }
        if (fragments[2] == null) fragments[2] = Task4Fragment().also { transaction.add(R.id.main_content, it, TAB_TAGS[2]) }
        fragments.forEachIndexed { i, f -> if (i == index) transaction.show(f!!) else transaction.hide(f!!) }
        transaction.commitAllowingStateLoss()
        currentIndex.set(index)
    }

    /**
     * Shows tab i (0 home, 1 follow feed, 2 me) and hides the others. Leaving a tab stops the
     * video playing in the shared player.
     */
    fun changeTabIndex(i: Int) {
        if (i < 0 || i >= fragments.size) return
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { index, f ->
            f?.let { if (index == i) transaction.show(it) else transaction.hide(it) }
        }
        transaction.commitAllowingStateLoss()
        if (currentIndex.get() != i) {
            binding.videoPlayerMain.onStopVideo()
        }
        currentIndex.set(i)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(HOME_CURRENT_TAB_POSITION, currentIndex.get())
    }

    /**
     * The bar starts hidden and shows the newest watch-history entry 2 s after start; it closes by
     * itself 6 s later.
     */
    private fun initHistory() {
        binding.lastLook.visibility = View.GONE
        val historyFirst = DBTolls.getInstace().historyFrist ?: return
        history = historyFirst
        var name = historyFirst.title
        if (TextUtils.isEmpty(name)) {
            name = historyFirst.nicheng
            name = if (TextUtils.isEmpty(name)) "上次观看的作品。" else name + "的作品。"
        }
        binding.lastLookTitle.text = name
        binding.lastLook.postDelayed({
            if (isFinishing) return@postDelayed
            binding.lastLook.visibility = View.VISIBLE
            binding.lastLook.postDelayed({ closeHistory() }, 6000)
        }, 2000)
    }

    /**
     * Opens the course (or, for type 2, the work) of the last watched entry.
     */
    fun jumpHistory() {
        val entry = history ?: return
        closeHistory()
        if (entry.type == HistoryDao.typeStar) {
            RouterApp.elegant(entry.id, "上次观看")
        } else {
            RouterApp.school(entry.id, "上次观看")
        }
    }

    fun closeHistory() {
        if (binding.lastLook.visibility != View.GONE) {
            binding.lastLook.visibility = View.GONE
        }
    }

    fun onEventMainThread(ev: MLinkEvent) {
        TOpen.mlinkOpen(this, ev.type, ev.id)
    }

    fun onEventMainThread(ev: PushEvent) {
        _i(tag, "push ${ev.extra}")
        TOpen.openPush(this, ev.extra)
    }

    fun onEventMainThread(ev: UpdateApp.AppUpadteEvent) {
        updateDialog = UpdateApp.getEvent(this, ev).apply { show() }
    }

    private val notiClick = object : LiveObserver<PushNotificationMessage>() {
        override fun onFutureChanged(t: PushNotificationMessage) {
            TOpen.notifiClick(this@MainActivity, t)
        }
    }

    override fun onBackPressed() {
        if (binding.videoPlayerMain.onBackPressed()) {
            return
        }
        // Quitting needs a second back press within 2 s.
        if (isQuit) {
            finish()
        } else {
            isQuit = true
            binding.mainTab1.postDelayed({ isQuit = false }, 2000)
            toast(binding.mainTab1, R.string.t_quit_retry)
        }
    }

    override fun onStart() {
        super.onStart()
        binding.videoPlayerMain.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayerMain.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayerMain.onPause()
        updateDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        updateDialog = null
    }

    override fun onStop() {
        super.onStop()
        binding.videoPlayerMain.onStop()
    }

    override fun onDestroy() {
        isCreate = false
        super.onDestroy()
        LiveDataProvider.get().getLiveData(PushNotificationMessage::class.java).removeObserver(notiClick)
        EventBus.getDefault().unregister(this)
    }
}
