/*
 * Tries once to load the IjkMediaPlayer native libraries. If loading throws any Error or
 * Exception, it logs which case failed and shows a two-button alert dialog.
 */
package com.caldenix.aaron.video

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import com.caldenix.aaron.utils.LogUtils

import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Checks whether the native player libraries can be loaded on this device.
 */
object IJKUtils {

    fun checkCPU(context : Context) {
        try {
            // Error is caught separately because a failed native load usually surfaces as an Error
            // such as UnsatisfiedLinkError, which an Exception catch alone would miss.
            IjkMediaPlayer.loadLibrariesOnce(null)
        } catch (e: Error) {
            LogUtils.i("AppConfig", "checkCPU1")
            errorWindow(context)
        } catch (e: Exception) {
            LogUtils.i("AppConfig", "checkCPU2")
            errorWindow(context)
        }

    }

    /**
     * Both button handlers are empty, so either button only dismisses the dialog.
     */
    private fun errorWindow(context : Context) {
        AlertDialog.Builder(context).setTitle("提示")
                .setMessage("当前机型的 CPU 不兼容播放器 请在设置中联系客服下载全平台架构应用")
                .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which -> })
                .setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which -> })
                .show()
    }


}
