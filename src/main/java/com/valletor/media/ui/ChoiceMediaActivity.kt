/*
 * Shows a publishing picker that slides up from the bottom and offers three routes: local video, a
 * web route through a capture screen, and photo upload. Each route is wired to both its icon and
 * its row, and each route ends by calling finishAnim after launching its target. The companion
 * holds topicTag and groupID, which start writes before launching; the photo route reads topicTag.
 * The entry animation runs on first focus. Back, close, the top area and every route leave through
 * finishAnim, which finishes the activity only when its exit animation ends.
 */
package com.valletor.media.ui

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.daasuu.ei.Ease
import com.daasuu.ei.EasingInterpolator
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.AnimatorUtils
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.NetworkUtils
import com.caldenix.aaron.utils.PermissionUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.aaron.tools.Tools
import com.caldenix.base.AppConfigBase
import com.caldenix.utils.RouterBase
import com.caldenix.utils.kt._toast
import com.valletor.ffmpeg.FFmpegUtils
import com.valletor.media.R
import com.valletor.media.activity.PictureActivity
import com.valletor.media.activity.VideoSelectActivity
import com.valletor.media.model.PhotoBean
import com.valletor.media.server.PushFileServer
import com.valletor.media.utils.MediaPermissonUtils

/**
 * @description 选择发布图片或者视频
 */
class ChoiceMediaActivity : BaseActivity() {

    /**
     * These fields live on the class rather than the instance, so each start call overwrites the
     * values from any earlier launch.
     */
    companion object {
        fun start(context: Context?, topicTag: String?, groupID: String?) {
            Companion.topicTag = topicTag
            Companion.groupID = groupID
            // With a null context nothing is launched, but the two fields have still been
            // overwritten; NO_ANIMATION suppresses the system transition so the sheet's own slide
            // is the only motion.
            context?.startActivity(
                    Intent(context, ChoiceMediaActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
        }

        var groupID: String? = null
        var topicTag: String? = null
    }

    override fun initContentView(): Int {
        return R.layout.activity_choice_media
    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        // Checks run in a fixed order: write permission, free storage, network, then FFmpeg
        // support. Each failed check shows a toast and stops before anything is launched.
        val video: (View) -> Unit = {
            PermissionUtils.checkAndReqWrite(this@ChoiceMediaActivity, object : PermissionUtils.Callback {
                override fun call(hasPermission: Boolean) {
                    if (hasPermission) {
                        if (!Tools.checkStorageSize(context, 150)) {
                            ToastUtils.showLongToast(context, "内存空间不足200MB，清理后在试")
                            return
                        }
                        // A true result from checkNetWorkOrToast ends the handler here.
                        if (NetworkUtils.checkNetWorkOrToast(context)) {
                            return
                        }
                        // Both checks must pass; the debug flag only enables FFmpeg logging and
                        // debug mode.
                        if (FFmpegUtils.hasCompatibleCPU(context) && FFmpegUtils.isSport()) {
                            if (AppConfigBase.debug) {
                                FFmpegUtils.getInstance().isShowLogcat(true)
                                FFmpegUtils.getInstance().setDebugMode(true)
                            }
                            // The push service is started before the selector screen opens.
                            PushFileServer.startVideo(context)
                            VideoSelectActivity.start(context)
                            finishAnim()
                        } else {
                            _toast("您的设备不支持本地视频请用网页上传")
                        }
                    } else {
                        ToastUtils.showLongToast(context, "请在设置中打开读取媒体权限")
                    }
                }
            })
        }
        findViewById<ImageView>(R.id.ac_video).setOnClickListener(video)
        findViewById<LinearLayout>(R.id.ll_video).setOnClickListener(video)

        // Needs the CAMERA permission, then a network check, before routing to the capture screen
        // with "login" and "web".
        val web: (View) -> Unit = {
            PermissionUtils.checkAndReqPermission(context as Activity, Manifest.permission.CAMERA, object : PermissionUtils.Callback {
                override fun call(hasPermission: Boolean) {
                    if (hasPermission) {
                        if (NetworkUtils.checkNetWorkOrToast(context)) return
                        RouterBase.mipcaActivityCapture(context, "login", "web")
                        finishAnim()
                    } else {
                        ToastUtils.showLongToast(findViewById<ImageView>(R.id.ac_web), R.string.hint_camera_permission);
                    }
                }
            });
        }
        findViewById<LinearLayout>(R.id.ll_web).setOnClickListener(web)
        findViewById<ImageView>(R.id.ac_web).setOnClickListener(web)

        // Only checks the media permission here; the request itself is made once during setup
        // below.
        val photo: (View) -> Unit = {
            if (!MediaPermissonUtils.checkPermission(this)) {
                ToastUtils.showLongToast(context, "请在设置中打开读取媒体权限")
            } else {
                PhotoBean.instance.clear()
                // For example, a topicTag of cats gives "#cats#"; a null or empty tag gives an
                // empty description.
                PhotoBean.instance.description = if (TextUtils.isEmpty(topicTag)) "" else "#" + topicTag + "#"
                PictureActivity.startUploadPhoto(this)
                finishAnim()
            }
        }
        findViewById<LinearLayout>(R.id.ll_photo).setOnClickListener(photo)
        findViewById<ImageView>(R.id.ac_photo).setOnClickListener(photo)

        findViewById<FrameLayout>(R.id.ac_close_layout).setOnClickListener {
            finishAnim()
        }
        // Asks for media permission as soon as the screen is set up; the outcome is delivered
        // through onRequestPermissionsResult.
        MediaPermissonUtils.requestPermission(this)

        findViewById<FrameLayout>(R.id.ac_layout_top).setOnClickListener {
            finishAnim()
        }
    }

    override fun onFirstFocus() {
        anim()
    }

    /**
     * Forwards the grant results to MediaPermissonUtils, which made the request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        MediaPermissonUtils.onPermissionsReslut(requestCode, grantResults);
    }

    /**
     * Does not call super, so the activity closes only after the exit animation finishes.
     */
    override fun onBackPressed() {
        finishAnim()
    }

    /**
     * ac_layout starts one full measured height below its place and slides to 0 over 600 ms with a
     * BACK_OUT overshoot. If the height were still 0, the sheet would not slide. The close layout
     * rises 50dp over 400 ms while its icon turns from 0 to 180 degrees.
     */
    private fun anim() {
        AnimatorUtils.translationY(findViewById<ConstraintLayout>(R.id.ac_layout),
                findViewById<ConstraintLayout>(R.id.ac_layout).height.toFloat(),
                0f, 600, EasingInterpolator(Ease.BACK_OUT))
        AnimatorUtils.translationY(findViewById<FrameLayout>(R.id.ac_close_layout), DisplayUtils.dip2px(context, 50f).toFloat(), 0f, 400)
        ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ac_close), View.ROTATION, 0f, 180f).setDuration(400).start()
    }

    /**
     * Reverses the entry animation in 300 ms. The sheet drops a fixed 400dp rather than its own
     * height, the close layout drops 50dp and the icon turns back from 180 to 0 degrees.
     */
    fun finishAnim() {
        AnimatorUtils.translationY(findViewById<ConstraintLayout>(R.id.ac_layout), 0f, DisplayUtils.dip2px(context, 400f).toFloat(), 300);
        AnimatorUtils.translationY(findViewById<FrameLayout>(R.id.ac_close_layout), 0f, DisplayUtils.dip2px(context, 50f).toFloat(), 300)
        val animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ac_close), View.ROTATION, 180f, 0f).setDuration(300)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // finish runs only when the rotation ends; overridePendingTransition has to follow
                // finish so the fade replaces the default exit transition.
                finish()
                overridePendingTransition(R.anim.in_from_fade, R.anim.out_from_fade)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        animator.start()
    }
}
