/*
 * Lets the user pick a sub-range of a local video to post. It plays the file in a loop, turns the
 * range chosen on a ShearView into start and end times in milliseconds, and hands the result to
 * PushVideoActivity through the shared PushVideoBean. The player's buffering callback supplies the
 * duration, which then sets the view's limits. A Handler loop runs from onResume until onPause to
 * move the progress marker and keep playback inside the range. Leaving a camera recording asks
 * whether to keep or delete the file.
 */
package com.valletor.media.ui.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.afollestad.materialdialogs.DialogAction
import com.caldenix.aaron.cache.FileRoot
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.DialogUtils
import com.caldenix.aaron.utils.FileUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.aaron.video.base.MediaListenerEvent
import com.caldenix.aaron.video.base.YylVideoView
import com.caldenix.aaron.widget.Navbar
import com.caldenix.utils.kt._i
import com.valletor.media.R
import com.valletor.media.model.PushVideoBean
import com.valletor.media.ui.ChoiceMediaActivity
import com.valletor.media.view.ShearView
import kotlinx.android.synthetic.main.activity_video_shear.*

import java.io.File

class VideoShearActivity : BaseActivity(), MediaListenerEvent {
    /**
     * Cut bounds in milliseconds; both stay 0 until initTime or the range listener sets them.
     */
    var startCutTime: Long = 0
    var endCutTime: Long = 0
    internal var isCamera: Boolean = false
    private val pushVideoBean = PushVideoBean.instance
    internal val videoPath by lazy {
        intent.getStringExtra(STR_VIDEO)
    }
    /**
     * Stays 0 until eventEvent reads it from the player; the range listener scales by it, so
     * before that every range maps to 0.
     */
    private var duration: Long = 0L
    private val minCutTime = 5 * 1000L
    private val maxCutTime = 3 * 60 * 1000L //最长3min，不是3s
    /**
     * Keeps the progressHandler loop going; onResume sets it and onPause clears it.
     */
    private var run = false

    companion object {
        private const val STR_VIDEO = "videoPath"
        private const val STR_CAMERA = "isCamera"

        /**
         * Puts the path and camera flag into the intent extras that this activity reads back.
         */
        fun start(context: Context, videoPath: String, isCamera: Boolean) {
            context.startActivity(Intent(context, VideoShearActivity::class.java)
                    .putExtra(STR_VIDEO, videoPath)
                    .putExtra(STR_CAMERA, isCamera))
        }
    }

    override fun initContentView(): Int = R.layout.activity_video_shear

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        // Without a path there is nothing to play or cut, so the screen closes at once.
        if (TextUtils.isEmpty(videoPath)) {
            finish()
            return
        }
        val maxTime = 3
        // The bundle is the intent's extras (BaseActivity passes them), so this reads the
        // STR_CAMERA extra set by the start helper.
        isCamera = savedInstanceState?.getBoolean(STR_CAMERA, false) ?: false

        // Resets the shared bean before a new edit; the description gets the topic tag wrapped in
        // '#' or stays empty.
        pushVideoBean.clear()
        pushVideoBean.description =
                if (TextUtils.isEmpty(ChoiceMediaActivity.topicTag)) ""
                else "#${ChoiceMediaActivity.topicTag}#"

        _i("videoPath=$videoPath")
        catMaxTime.text = "视频截取 (限${maxTime}min)"

        mPlayer.savePosition(false)
        mPlayer.setPath(videoPath)
        mPlayer.setLoop(true)
        mPlayer.setForceRotation(true)
        mPlayer.setMediaListenerEvent(this)
        yyl_play_state.visibility = View.GONE


        nav_bar.setLeftBtnClick(View.OnClickListener {
            onExit()
        })
        nav_bar.setRightTextClick(View.OnClickListener {
            next()
        })

        mPlayer.setOnClickListener {
            if (mPlayer.isPlaying)
                mPlayer.pause()
            else
                mPlayer.start()
        }

        // min and max arrive as fractions of the full length: with duration 100000, min 0.1 and
        // max 0.4 give 10000 to 40000 ms. Only the finished drag seeks the player, so during a
        // drag just the labels change.
        shearView.setOnRangeChangedListener(object : ShearView.OnRangeChangedListener {
            override fun onRangeChangedFinish(view: ShearView, min: Float, max: Float) {
                startCutTime = (min * duration).toLong()
                endCutTime = (max * duration).toLong()
                changeText()
                mPlayer?.seekTo(startCutTime)
            }

            override fun onRangeChanged(view: ShearView, min: Float, max: Float) {
                startCutTime = (min * duration).toLong()
                endCutTime = (max * duration).toLong()
                changeText()
            }
        })

        FileUtils.deleteFile(FileRoot(context).thumbnailCache)
    }

    /**
     * The thumbnail cache is cleared both on entry and here, so each visit starts without old
     * thumbnails.
     */
    override fun onDestroy() {
        FileUtils.deleteFile(FileRoot(context).thumbnailCache)
        super.onDestroy()
    }

    private fun changeText() {
        startTime.text = StringUtils.generateTime(startCutTime)
        endTime.text = StringUtils.generateTime(endCutTime)
        textTime.text = "时长 ${StringUtils.generateTime(endCutTime - startCutTime)}"
    }

    private fun initTime() {
        // Example: duration 600000 gives a min fraction of 5000/600000 ≈ 0.0083, endCutTime
        // 180000, and a max value and bound of 0.3. A 3000 ms clip gives 1.67, so the min value
        // falls back to 0 and endCutTime is 3000.
        if (duration > 0) {
            val min = minCutTime / duration.toFloat()
            endCutTime = if (duration <= maxCutTime) duration else maxCutTime
            shearView.setMinValue(if (min > 1) 0f else min)

            if (duration > maxCutTime) {
                shearView.setMaxValue(maxCutTime / duration.toFloat())
                shearView.setBound(0f, endCutTime / duration.toFloat())
            }
            changeText()
        }
    }

    private fun next() {
        // The Long product is zero if the width, the height or the stored duration is zero, so any
        // one missing value stops here.
        if (mPlayer.videoWidth.toLong() * mPlayer.videoHeight * duration == 0L) {
            ToastUtils.showToast(context, "无法解析视频")
            return
        }
        // The duration is read again from the player before the length checks.
        duration = mPlayer.duration.toLong()
        if (endCutTime - startCutTime < minCutTime || duration < minCutTime) {
            ToastUtils.showToast(context, "视频时长不能低于${minCutTime / 1000}秒")
            return
        }
        if (!File(videoPath).exists()) {
            ToastUtils.showToast(context, "视频不存在")
            return
        }
        pushVideoBean.originalPath = videoPath
        pushVideoBean.isCamera = isCamera
        // A changed range resets the thumbnail time to the new start and deletes the old thumbnail
        // list; an unchanged range keeps both.
        if (pushVideoBean.startCutTime != startCutTime || pushVideoBean.endCutTime != endCutTime) {
            pushVideoBean.thumbnailTime = startCutTime
            FileUtils.deleteFile(pushVideoBean.thumbnailList)
        }
        pushVideoBean.startCutTime = startCutTime
        pushVideoBean.endCutTime = endCutTime
        pushVideoBean.duration = mPlayer.duration
        pushVideoBean.width = mPlayer.videoWidth
        pushVideoBean.height = mPlayer.videoHeight
        pushVideoBean.rotation = mPlayer.videoRotation
        PushVideoActivity.start(context)
    }

    override fun onBackPressed() {
        onExit()
    }

    private fun onExit() {
        // Only camera recordings get the keep-or-delete prompt. Keeping sends a media scanner
        // broadcast for the file, and refusing deletes it. Any other button closes the dialog but
        // leaves the screen open.
        if (isCamera) {
            DialogUtils.showDialog2(context, "提示", "是否保留拍摄视频") { _, which ->
                when (which) {
                    DialogAction.POSITIVE -> {
                        //调用系统自带的媒体扫描程序扫描文件，当该广播接收结束之后就会更新系统图库了
                        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        val contentUri = Uri.fromFile(File(videoPath))
                        scanIntent.data = contentUri
                        sendBroadcast(scanIntent)
                        finish()
                    }
                    DialogAction.NEGATIVE -> {
                        File(videoPath).delete()
                        finish()
                    }
                    else -> {}
                }
            }
        } else {
            finish()
        }
    }

    override fun eventStop() {
    }

    override fun eventEvent(buffing: Int, show: Boolean) {
        // Runs once the player reports a nonzero duration with show false. View.post queues
        // initTime to run on the main thread after this callback returns.
        if (duration == 0L && !show) {
            duration = mPlayer.duration.toLong()
            mPlayer.post { initTime() }
        }
    }

    override fun eventPlayInit(openClose: Boolean) {
    }

    override fun eventError(show: Boolean, msg: String?, error: Int) {
        // Only errors flagged for showing get the dialog; dismissing it deletes a camera recording
        // and finishes.
        if (show)
            runOnUiThread {
                DialogUtils.showDialogTip(context, "出错了", "不支持当前视频") {
                    if (isCamera) File(videoPath).delete()
                    finish()
                }
            }
    }

    override fun getThemeMode(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        mPlayer.startPlay()
        run = true
        // The first tick comes after 200 ms, then one every 120 ms while run stays true.
        progressHandler.sendEmptyMessageDelayed(0, 200)
    }

    override fun onPause() {
        super.onPause()
        run = false
        mPlayer.onStop()
    }

    /**
     * Each message re-posts itself only while run is true, so clearing run in onPause ends the
     * loop at the next message.
     */
    private val progressHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (run) {
                updataProgress()
                sendEmptyMessageDelayed(0, 120)
            }
        }
    }
    /**
     * Lets updataProgress jump forward to startCutTime only the first time playback is found
     * before the range.
     */
    var oneceSeek = true
    private fun updataProgress() {
        // Returns early only when endCutTime is under 5000 ms and the player is also not prepared.
        if (endCutTime < minCutTime && !mPlayer.isPrepare()) return
        // Example: start 10000, end 40000 and position 41000 give current 31000, which is over max
        // 30000, so the player jumps back to 10000. A position before the start counts as 0, and
        // progress is drawn only for ranges longer than 5000 ms.
        var current = mPlayer.currentPosition - startCutTime
        val max = endCutTime - startCutTime
        if (current < 0) current = 0L
        if (max > minCutTime) {
            shearView.setProgress(current / max.toFloat())
        }
        yyl_play_state.visibility = if (mPlayer.isPlaying) View.GONE else View.VISIBLE
        // loop playback inside the selected range
        if (current > max) {
            mPlayer.seekTo(startCutTime)
        }
        if (mPlayer.currentPosition < startCutTime) {
            if (oneceSeek) {
                oneceSeek = false
                mPlayer.seekTo(startCutTime)
            }
        }
    }

}
