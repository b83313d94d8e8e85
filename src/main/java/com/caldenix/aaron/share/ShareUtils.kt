/*
 * Shows a list dialog of six share channels and turns the picked one into a plain-text send intent
 * aimed at the matching app, or into the caller's copy-link action. The channel constants are both
 * the visible labels and the values passed to ShareListener.onClick. Both WeChat entries go to the
 * WeChat app and both QQ entries go to the QQ app. share checks through the Umeng SDK that the app
 * is installed before sending.
 */
package com.caldenix.aaron.share

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.aaron.utils.ToastUtils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * The share board: WeChat, Moments, QQ, Qzone, Weibo, or copying the link.
 */
object ShareUtils {
    const val CHANNEL_WEIXIN = "微信"
    const val CHANNEL_CIRCLE = "朋友圈"
    const val CHANNEL_QQ = "QQ"
    const val CHANNEL_QZONE = "QQ空间"
    const val CHANNEL_SINA = "微博"
    const val CHANNEL_COPY = "复制链接"

    /**
     * Order matters: the dialog's item index picks from this array, which keeps labels and actions
     * aligned.
     */
    private val channels = arrayOf(CHANNEL_WEIXIN, CHANNEL_CIRCLE, CHANNEL_QQ, CHANNEL_QZONE, CHANNEL_SINA, CHANNEL_COPY)

    /**
     * Shows the board. The listener hears the picked channel, or onCancel when the board is closed
     * without one; "复制链接" runs copyLink.
     * @param video the video's address when a video is shared, else null (a web page is shared)
     */
    @JvmStatic
    fun shareAction(activity: Activity, video: String?, cover: String?, url: String, text: String, title: String?,
                    listener: ShareListener?, copyLink: () -> Unit) {
        // A finishing activity cannot show a dialog, so nothing happens and the listener is not
        // called.
        if (activity.isFinishing) {
            return
        }
        LogUtils.i("tag:share", "url:$url  video:$video  cover:$cover")
        // The cancel listener fires only on back or an outside touch; dismissing after a pick is
        // not a cancel, so onCancel and onClick never both run for one board.
        AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(channels) { dialog, which ->
                    val channel = channels[which]
                    // The listener hears the channel before the board closes and before the share
                    // starts, even when the share then stops for a missing app.
                    listener?.onClick(channel)
                    dialog.dismiss()
                    when (channel) {
                        CHANNEL_COPY -> copyLink()
                        CHANNEL_WEIXIN, CHANNEL_CIRCLE -> share(activity, SHARE_MEDIA.WEIXIN, "微信", url, text, title)
                        CHANNEL_QQ, CHANNEL_QZONE -> share(activity, SHARE_MEDIA.QQ, "QQ", url, text, title)
                        CHANNEL_SINA -> share(activity, SHARE_MEDIA.SINA, "微博", url, text, title)
                    }
                }
                .setOnCancelListener { listener?.onCancel() }
                .show()
    }

    /**
     * Hands the link to the platform's app; without that app only a hint is shown.
     */
    private fun share(activity: Activity, media: SHARE_MEDIA, appName: String, url: String, text: String, title: String?) {
        // Without the app installed only a toast is shown and no intent is sent.
        if (!UMShareAPI.get(activity).isInstall(activity, media)) {
            ToastUtils.showToast(activity, "请先安装${appName}客户端")
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // Limiting the intent to the app's package skips the system chooser.
        intent.setPackage(media.appPackage)
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title)
        }
        // Example: the text Look gives "Look " followed by the url; an empty text leaves a leading
        // space.
        intent.putExtra(Intent.EXTRA_TEXT, "$text $url")
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Any failure to start the app's activity becomes a toast.
            ToastUtils.showToast(activity, "分享失败")
        }
    }
}
