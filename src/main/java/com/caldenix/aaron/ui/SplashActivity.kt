/*
 * Runs the app's launch screen. On creation it either finishes at once, when the debug main route
 * is active or the main screen already exists, or continues to the splash flow. The splash flow
 * plays a bundled intro video if more than a day has passed since the last one, then shows a
 * cached ad with a countdown skip label. Ad taps, skips and the end of the label's ring animation
 * all funnel through stop into onEnd. onEnd opens the main screen, then either the notification or
 * the login screen, forwards push extras and finishes.
 */
package com.caldenix.aaron.ui

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.core.view.ViewCompat

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.caldenix.aaron.R
import com.caldenix.aaron.cache.PrefCache
import com.caldenix.aaron.contacts.TOpen
import com.caldenix.aaron.drawable.RoundRenderer
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.login.LoginAty
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui3.main.MainActivity
import com.caldenix.aaron.utils.AnimatorUtils
import com.caldenix.aaron.view.DraweeView
import com.caldenix.base.AppConfigBase
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt.launchUI

import io.rong.push.notification.PushNotificationMessage

/**
 * 闪屏页
 */
class SplashActivity : BaseActivity() {

    /**
     * Back is handled without calling super, so the back key does not close the splash; any
     * exception from onStateNotSaved is swallowed.
     */
    override fun onBackPressed() {
        try {
            onStateNotSaved()
        } catch (e: Exception) {

        }
    }

    override fun onCreateFinish(): Boolean {
        _i(tag, "onCreateFinish")
        if (RouterApp.debugMain()) {
            finish()
            return true
        }
        // When the main screen already exists, the push extra is handed straight to TOpen and no
        // splash UI is shown.
        val isCreate = MainActivity.isCreate()
        if (isCreate) {
            _i(tag, "onCreateFinish  isCreate  TOpen.openPush")
            val jpushExtra = intent?.getStringExtra("jpushExtra")
            TOpen.openPush(context, jpushExtra)
            mlinkRouter(intent)
            // Replacing the intent leaves later reads of this activity's extras with nothing to
            // find.
            this.intent = Intent()
            finish()
            return true
        }
        initMW()
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.decorView?.setBackground(null)
        return super.onCreateFinish()
    }

    override fun initContentView(): Int {
        return R.layout.activity_splash_new
    }

    override fun onResume() {
        super.onResume()
        // isTimeSeek only becomes true once splashAds has started the ring renderer, so the
        // renderer is resumed and paused with the activity only while an ad is on screen.
        if (isTimeSeek) {
            seekBg.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isTimeSeek) {
            seekBg.pause()
        }
    }

    override fun initUiAndListener(bundle: Bundle?) {
        //隐藏状态栏
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).transparentBar().init()

        AppConfigBase.firstUseApp = PrefCache.IsFirstUse(context)
        if (needShowVideo()) {
            showVideo()
        } else {
            checkPermission()
        }
    }

    private fun showVideo() {
        val layout = findViewById<FrameLayout>(R.id.videoLayout)
        layout.visibility = View.VISIBLE
        val videoView = findViewById<VideoView>(R.id.videoView)
        videoView
                .setOnInfoListener(object : MediaPlayer.OnInfoListener {
                    override fun onInfo(player: MediaPlayer, i: Int, i1: Int): Boolean {
                        //MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
                        if (i == 3) {
                            // The cover view stays over the video until the first frame renders,
                            // which hides the blank surface shown before playback.
                            val videoForground = findViewById<View>(R.id.videoForground)
                            videoForground.visibility = View.GONE
                        }
                        return true
                    }
                })
        // Normal completion and playback errors both move on to the ad step.
        findViewById<VideoView>(R.id.videoView).setOnCompletionListener { launchUI { checkPermission() } }
        // Returning true marks the error as handled, so VideoView neither shows its own error
        // handling nor fires the completion listener.
        videoView.setOnErrorListener { player, i, i1 -> launchUI { checkPermission() };true }
        try {
            val path = Uri.parse("android.resource://" + packageName + "/" + R.raw.start)
            findViewById<VideoView>(R.id.videoView).setVideoURI(path)
            findViewById<VideoView>(R.id.videoView).start()
        } catch (e: Exception) {
            e.printStackTrace()
            // If the video URI cannot be set or started, the video is skipped and the ad step runs
            // at once.
            checkPermission()
        }

    }

    fun checkPermission() {
        splashAds()
    }

    private fun initMW() {

    }

    private fun mlinkRouter(intent: Intent) {

    }


    /**
     * Created on first use. When the renderer's animation ends, stop is called, and that is how
     * the ad closes by itself without a tap.
     */
    private val seekBg: RoundRenderer by lazy {
        val roundRenderer = RoundRenderer(context)
        roundRenderer.addRenderListener(object : AnimatorUtils.SimpleAnimListener() {
            override fun onAnimationEnd(animation: Animator) {
                stop()
            }
        })
        return@lazy roundRenderer
    }


    private var isTimeSeek = false

    private fun splashAds() {
        val adBean = PrefCache.getAdsBean(context)
        // With no cached ad, or an empty one, navigation happens immediately.
        if (adBean == null || adBean.isEmpty()) {
            onEnd()
            return
        }

        val imageView = findViewById<DraweeView>(R.id.adImageView)
        if (imageView.visibility != View.VISIBLE) {
            imageView.visibility = View.VISIBLE
        }
        val detail = findViewById<TextView>(R.id.to_detail)
        if (detail.visibility != View.VISIBLE) {
            detail.visibility = View.VISIBLE
        }
        findViewById<DraweeView>(R.id.adImageView).setWrapImage(adBean.style_value)

        val videoLayout = findViewById<FrameLayout>(R.id.videoLayout)
        if (videoLayout.visibility != View.GONE) {
            videoLayout.visibility = View.GONE
        }
        val tv_seek = findViewById<TextView>(R.id.tv_seek)
        tv_seek.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_seek).setOnClickListener {
            stop()
        }
        findViewById<TextView>(R.id.to_detail).setOnClickListener {
            stop()
            TOpen.openAd(context, adBean)
            Track.onEventBanner(context, "闪屏广告", adBean.id)
            Track.splash(adBean)
        }
        // Set before the renderer starts, so onResume, onPause and stop treat it as running.
        isTimeSeek = true
        ViewCompat.setBackground(findViewById<TextView>(R.id.tv_seek), seekBg)
        timer.start()
        seekBg.start()


    }

    fun stop() {
        if (isTimeSeek) {
            seekBg.stop()
        }
        onEnd()
    }

    /**
     * The countdown lasts 6000 ms and ticks each second. It only updates the label, and integer
     * division truncates the value: 5400 ms left shows "跳过 5s".
     */
    var timer: CountDownTimer = object : CountDownTimer(6000L, 1000L) {

        override fun onTick(millisUntilFinished: Long) {
            val tvSeek = findViewById<TextView>(R.id.tv_seek)
            tvSeek.text = "跳过 " + millisUntilFinished / 1000 + "s"
        }

        override fun onFinish() {
        }
    }


    private fun needShowVideo(): Boolean {
        val lastTime = PrefCache.getLastOpenTime(context)
        // 24 * 60 * 60 * 1000 = 86,400,000 ms. The time is saved only when the video is chosen, so
        // the video plays at most once per day counted from its last showing.
        val needShowVideo = System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000
        if (needShowVideo) {
            PrefCache.setLastOpenTime(context, System.currentTimeMillis())
        }
        return needShowVideo

    }

    private var isToMain = false

    /**
     * stop can be reached from the skip label, the detail button and the animation end. The
     * synchronized isToMain check makes navigation and finish run once.
     */
    @Synchronized private fun onEnd() {
        if (isToMain) return
        isToMain = true
        RouterApp.main(context)
        // The main screen is opened first, then the notification target or the login screen is
        // opened on top of it.
        if (userStorage.isLogin) {
            val message = intent.getParcelableExtra<PushNotificationMessage>("notification")//RongCloud
            TOpen.notifiClick(context, message)
        } else {
            LoginAty.start(this)
        }
        val jpush = intent.getStringExtra("jpushExtra")
        TOpen.openPush(context, jpush)
        mlinkRouter(intent)
        this.intent = Intent()
        finish()
    }

    val handler = Handler()

}
