/*
 * Edits the description of the shared PushVideoBean. On the navbar's right button it validates the
 * bean and converts the video with FFmpegConvertVideoLogic; if that succeeds, it saves the bean to
 * the database and starts PushFileServer. The converter is created on the first valid send, reused
 * afterwards, and destroyed together with the activity. The description is written to the bean on
 * every keystroke, so leaving with the left button keeps the text.
 */
package com.valletor.media.ui.video

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.caldenix.aaron.db.DBTolls
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.aaron.utils.NetworkUtils
import com.caldenix.aaron.utils.ToastUtils
import com.valletor.media.R
import com.valletor.media.ffmpeg.FFmpegConvertVideoLogic
import com.valletor.media.model.PushVideoBean
import com.valletor.media.server.PushFileServer
import com.valletor.media.utils.VideoUtils

import kotlinx.android.synthetic.main.activity_push_photo.*

/**
 * Posting screen for the video cut in VideoShearActivity. It shares the photo posting layout and
 * uses only its navbar and description field.
 */
class PushVideoActivity : BaseActivity() {

    /**
     * The shared instance filled by VideoShearActivity, so the description persists between opens.
     */
    val videoBean: PushVideoBean = PushVideoBean.instance

    private var convertLogic: FFmpegConvertVideoLogic? = null

    private fun createConvertLogic() =
        FFmpegConvertVideoLogic(this, FFmpegConvertVideoLogic.FFmpegConvertCallback { isSucceed, isStop ->
            if (isDestroy || isStop) return@FFmpegConvertCallback
            if (isSucceed) {
                pushVideo()
            } else {
                ToastUtils.showLongToast(context, "视频转码失败")
            }
        })

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, PushVideoActivity::class.java))
        }
    }

    override fun initContentView(): Int = R.layout.activity_push_photo

    override fun initUiAndListener(bundle: Bundle?) {
        pp_recyclerView.visibility = View.GONE
        pp_preview.visibility = View.GONE
        pp_label.visibility = View.GONE
        pp_location.visibility = View.GONE
        pp_expression.visibility = View.GONE
        pp_expression_layout.visibility = View.GONE
        // Filled in before the watcher is attached, so restoring the text does not write it back
        // to the bean.
        pp_edit_text.setText(videoBean.description)
        pp_navbar.setLeftBtnClick {
            finish()
        }
        pp_navbar.setRightBtnClick {
            // When checkNetWorkOrToast returns true, the tap ends here, before any check of the
            // bean.
            if (NetworkUtils.checkNetWorkOrToast(context)) return@setRightBtnClick
            if (checkVideoBean()) {
                VideoUtils.seekThumbnail(context)
                // Created on the first valid send and kept, so later taps reuse the same
                // converter.
                if (convertLogic == null) convertLogic = createConvertLogic()
                convertLogic?.convertVideo(videoBean)
            }
        }
        pp_edit_text.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                videoBean.description = s.toString()
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        convertLogic?.onDestory()
    }

    private fun checkVideoBean(): Boolean {
        // The description is checked before the video path, so when both are empty only the
        // description message is shown.
        if (TextUtils.isEmpty(videoBean.description)) {
            ToastUtils.showToast(context, "描述不能为空")
            return false
        }
        if (TextUtils.isEmpty(videoBean.originalPath)) {
            toast("请选择视频")
            return false
        }
        return true
    }

    /**
     * The converted video is queued in the database, where PushVideoLogic picks up its tasks, and
     * the upload service is started.
     */
    private fun pushVideo() {
        try {
            // Saves the shared instance itself. If saving throws, nothing is uploaded and the
            // screen stays open.
            DBTolls.getInstace().dbManager.saveOrUpdate(videoBean)
        } catch (e: Exception) {
            LogUtils.i(e.toString())
            ToastUtils.showLongToast(context, "保存视频失败")
            return
        }
        PushFileServer.startVideo(context)
        // finishAffinity exists from API 16. It closes this screen together with the activities
        // directly below it in the task that share its affinity; on older versions only this
        // screen is closed.
        if (Build.VERSION.SDK_INT >= 16) {
            finishAffinity()
        } else {
            finish()
        }
    }
}
