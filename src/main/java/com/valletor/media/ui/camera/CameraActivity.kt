/*
 * Records a video clip with a camera preview and hands the finished file to VideoShearActivity for
 * the next step. One button starts and stops recording. While a clip records, a timer label
 * refreshes every 200 ms, and the controls and rotation follow the device orientation. The
 * CameraListener callbacks feed the shared flags mCapturingVideo, errorCamera and transverse.
 * onVideoFinish then keeps the clip only if its length is strictly between Config.timeCameraMin
 * and Config.timeCameraMax and the activity is still resumed.
 */
package com.valletor.media.ui.camera

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.otaliastudios.cameraview.Audio
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.Facing
import com.otaliastudios.cameraview.Flash
import com.otaliastudios.cameraview.Gesture
import com.otaliastudios.cameraview.GestureAction
import com.otaliastudios.cameraview.SessionType
import com.otaliastudios.cameraview.VideoQuality
import com.caldenix.aaron.cache.FileRoot
import com.caldenix.aaron.utils.DialogUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt._toast
import com.valletor.media.Config
import com.valletor.media.R
import com.valletor.media.ui.video.VideoShearActivity
import kotlinx.android.synthetic.main.activity_camera.*
import java.io.File

class CameraActivity : AppCompatActivity() {
    /**
     * Set by onCameraError; while true, takeShot and the switch button do nothing.
     */
    var errorCamera = false
    private var isResume = false
    var mCapturingVideo = false
    /**
     * Start time of the current recording in epoch milliseconds, read by loopTime and
     * onVideoFinish.
     */
    private var time: Long = 0
    /**
     * True when the last reported orientation was 90 or 270; it picks which timer label shows and
     * hides the tip.
     */
    var transverse = false

    internal val context: Activity by lazy { this }
    /**
     * Every recording reuses one temp file, which takeShot deletes before each capture.
     */
    private val recordFile: File by lazy { FileRoot(context).dcimCameraTempFile }
    /**
     * Created as a field during construction, so its callbacks (timer ticks, button re-enabling)
     * run on the thread that built the activity.
     */
    internal val mainHandle = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is set before setContentView, so the window is accelerated when the camera
        // preview is inflated.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        initUiAndListener()
    }

    /**
     * Shows the controls and tip (portrait only) when idle. While recording it hides them and
     * shows one timer: cameraTime2 when transverse, otherwise cameraTime1.
     */
    private fun changeOrientation() {
        if (!mCapturingVideo) {
            cameraTime1.visibility = View.GONE
            cameraTime2.visibility = View.GONE
            camera_tip.visibility = if (!transverse) View.VISIBLE else View.INVISIBLE
            cameraControl.visibility = View.VISIBLE
        } else {
            if (transverse) {
                cameraTime1.visibility = View.GONE
                cameraTime2.visibility = View.VISIBLE
            } else {
                cameraTime1.visibility = View.VISIBLE
                cameraTime2.visibility = View.GONE
            }
            camera_tip.visibility = View.INVISIBLE
            cameraControl.visibility = View.INVISIBLE
        }

    }

    /**
     * Rotates only the three icon buttons, so the icons stay upright while the layout does not
     * rotate.
     */
    fun changeRotaion(rotation: Float) {
        cameraBack.rotation = rotation
        cameraSplash.rotation = rotation
        cameraSwitch.rotation = rotation
    }

    /**
     * Must run after setContentView because it touches the synthetic view properties. It also sets
     * session type VIDEO, which takeShot checks.
     */
    fun initUiAndListener() {
        cameraView.addCameraListener(object : CameraListener() {
            override fun onOrientationChanged(orientation: Int) {
                transverse = orientation == 90 || orientation == 270
                if (!mCapturingVideo) camera_tip.visibility = if (transverse) View.INVISIBLE else View.VISIBLE
                // Exposure correction goes on whichever scroll direction runs along the device's
                // long edge. For example, at 90 the vertical scroll controls exposure and the
                // icons turn -90 degrees. There is no case for 180, so gestures and icon rotation
                // keep their last values.
                when (orientation) {
                    0 -> {
                        _i("orientation  0 180 =" + orientation)
                        cameraView.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.NONE)
                        cameraView.mapGesture(Gesture.SCROLL_HORIZONTAL, GestureAction.EXPOSURE_CORRECTION)
                        changeRotaion(0f)
                    }
                    90 -> {
                        _i("orientation =" + orientation)
                        cameraView.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.EXPOSURE_CORRECTION)
                        cameraView.mapGesture(Gesture.SCROLL_HORIZONTAL, GestureAction.NONE)
                        changeRotaion(-90f)
                    }
                    270 -> {
                        _i("orientation =" + orientation)
                        cameraView.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.EXPOSURE_CORRECTION)
                        cameraView.mapGesture(Gesture.SCROLL_HORIZONTAL, GestureAction.NONE)
                        changeRotaion(90f)
                    }
                }
            }

            // Fires when a capture ends, whether stopped by takeShot or by the camera's duration
            // limit.
            override fun onVideoTaken(video: File) = onVideoFinish()
            override fun onCameraError(exception: CameraException) {
                exception.printStackTrace()
                errorCamera = true
                // The dialog's dismiss listener closes the activity, so a camera error always ends
                // the screen once the user dismisses the tip.
                DialogUtils.showDialogTip(context, "权限错误", "请在设置中打开应用的摄相和录音权限", object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface?) {
                        finish()
                    }
                })
            }
        })
        cameraBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mCapturingVideo) {
                    _toast("正在录制视频")
                } else {
                    finish()
                }
            }
        })
        cameraSplash.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // On a device without a flash, the first tap disables the button and nothing is
                // toggled. With a flash, the selected state switches between TORCH and OFF.
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    cameraSplash.isSelected = !cameraSplash.isSelected
                    cameraView.set(if (cameraSplash.isSelected) Flash.TORCH else Flash.OFF)
                    _i("hasFlashlight=true")
                } else {
                    cameraSplash.isEnabled = false
                    _i("hasFlashlight=false")
                }
            }
        })
        cameraSwitch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!mCapturingVideo && !errorCamera && cameraView.isStarted) {
                    // The button is disabled for 2000 ms after a switch, so repeated taps cannot
                    // toggle facing again before then.
                    cameraSwitch.isEnabled = false
                    mainHandle.postDelayed(object : Runnable {
                        override fun run() {
                            cameraSwitch.isEnabled = true
                        }
                    }, 2000)
                    cameraView.toggleFacing()
                }
            }
        })
        cameraTakeShot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                takeShot()
            }
        })
        // The back camera is preferred and the front is the fallback. With neither, the activity
        // finishes.
        if (CameraUtils.hasCameraFacing(context, Facing.BACK)) {
            cameraView.set(Facing.BACK)
        } else if (CameraUtils.hasCameraFacing(context, Facing.FRONT)) {
            cameraView.set(Facing.FRONT)
        } else {
            finish()
        }
        cameraView.set(VideoQuality.MAX_720P)
        cameraView.set(Audio.ON)
        cameraView.set(SessionType.VIDEO)
        cameraView.set(Flash.OFF)
    }

    override fun onBackPressed() {
        if (mCapturingVideo) {
            _toast("正在录制视频")
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reschedules itself every 200 ms and stops on the first tick after mCapturingVideo becomes
     * false or the activity is finishing. Both labels get the same elapsed text, and
     * changeOrientation decides which one is visible.
     */
    private fun loopTime() {
        if (mCapturingVideo && !isFinishing) {
            val dif = System.currentTimeMillis() - time
            cameraTime1.text = StringUtils.generateTime(dif)
            cameraTime2.text = StringUtils.generateTime(dif)
            mainHandle.postDelayed(object : Runnable {
                override fun run() {
                    loopTime()
                }
            }, 200)
        }
    }

    /**
     * Works as a toggle. A press while recording stops the capture, and the rest happens in
     * onVideoFinish through onVideoTaken.
     */
    private fun takeShot() {
        if (!cameraView.isStarted || errorCamera) return
        if (mCapturingVideo) {
            mCapturingVideo = false
            cameraView.stopCapturingVideo()
            return
        }
        if (cameraView.sessionType !== SessionType.VIDEO) {
            _i("Can't record video while session type is 'picture'.")
            return
        }
        // The button stays disabled for timeCameraMin ms, so the user cannot stop a clip that
        // would be too short to keep. Afterwards it is re-enabled and marked selected, showing the
        // stop state.
        cameraTakeShot.isEnabled = false
        mainHandle.postDelayed(object : Runnable {
            override fun run() {
                cameraTakeShot.isEnabled = true
                cameraTakeShot.isSelected = true
            }
        }, Config.timeCameraMin)
        // time and mCapturingVideo are set before changeOrientation and loopTime, because both
        // read them.
        time = System.currentTimeMillis()
        mCapturingVideo = true
        changeOrientation()
        loopTime()
        _i("file=" + recordFile.absolutePath)
        if (recordFile.exists()) recordFile.delete()
        // The capture is limited to timeCameraMax (180000 ms). A clip that hits this limit fails
        // the upper bound in onVideoFinish and is discarded.
        cameraView.startCapturingVideo(recordFile, Config.timeCameraMax)
    }

    /**
     * Resets the recording state and controls first, whatever the outcome. The keep check is
     * strict at both ends: a clip of exactly timeCameraMin ms is deleted. A clip that ends after
     * onPause is also deleted, because isResume is false.
     */
    internal fun onVideoFinish() {
        mCapturingVideo = false
        changeOrientation()
        cameraTakeShot.isEnabled = true
        cameraTakeShot.isSelected = false
        val dif = System.currentTimeMillis() - time
        if (dif in (Config.timeCameraMin + 1)..(Config.timeCameraMax - 1) && isResume) {
            VideoShearActivity.start(context, recordFile.absolutePath, true)
            finish()
        } else if (recordFile.exists()) {
            recordFile.delete()
        }
    }

    override fun onResume() {
        super.onResume()
        // onVideoFinish reads this flag to decide whether to keep the clip.
        this.isResume = true
        // The preview starts only when the device reports at least one camera.
        if (CameraUtils.hasCameras(context)) {
            cameraView.start()
        }
    }

    override fun onPause() {
        super.onPause()
        this.isResume = false
        // Stopping the camera while recording ends the capture, and onVideoFinish then discards it
        // because isResume is now false.
        cameraView.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraView.destroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // granted stays true only if every entry is PERMISSION_GRANTED; an empty result array
        // leaves it true.
        var granted = true
        for (r in grantResults) {
            granted = granted && r == PackageManager.PERMISSION_GRANTED
        }
        if (granted) {
            // The isStarted check avoids starting a camera that onResume already started.
            if (!cameraView.isStarted) cameraView.start()
        }
    }

    companion object {
        /**
         * A null context is ignored without error.
         */
        fun start(context: Context?) {
            if (context != null) {
                context.startActivity(Intent(context, CameraActivity::class.java))
            }
        }
    }
}
