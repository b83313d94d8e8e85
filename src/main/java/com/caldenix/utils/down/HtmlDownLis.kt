package com.caldenix.utils.down

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.DownloadListener

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.caldenix.aaron.utils.DialogUtils
import com.caldenix.aaron.utils.NetworkUtils
import com.caldenix.aaron.utils.ToastUtils

class HtmlDownLis(val ctx: Context) : DownloadListener {

    /**
     * Looked up on first use; if the lookup or cast throws, the value stays null, and later
     * enqueue calls are skipped without recording an ID.
     */
    val downloadManager: DownloadManager? by lazy {
        var manager: DownloadManager? = null
        try {
            manager = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        } catch (e: Exception) {
            e.printStackTrace()
        }

        manager
    }

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // The content disposition string becomes the request description.
        toDown(url, contentDisposition, mimetype)
    }

    private fun toDown(uri: String?, description: String?, mimeType: String?) {
        // ▼判断网络
        if (!NetworkUtils.isNetworkConnected(ctx)) {
            toast("当前无网络!")
            return
        }
        if (uri == null || uri.isEmpty()) return
        // Duplicates are matched by URL value against IDs recorded by any instance.
        if (isDowning(uri)) {
            toast("该文件已经在下载了")
            return
        }
        // ▼判断是否是wifi网络
        if (NetworkUtils.isWifiConnected(ctx)) {
            confirmDown(uri, description, mimeType)
            return
        }

        // The callback runs for whichever button is pressed; only the positive one starts the
        // download, and the dialog is dismissed either way.
        DialogUtils.showDialog(ctx, "提醒", "当前网络非Wifi,是否继续下载?", object : MaterialDialog.SingleButtonCallback {
            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                if (which == DialogAction.POSITIVE) {
                    confirmDown(uri, description, mimeType)
                }
                dialog.dismiss()
            }

        })
    }


    private fun confirmDown(uri: String, description: String?, mimeType: String?) {
        try {
            val request = DownloadManager.Request(Uri.parse(uri))
            request.setDescription(description)
            request.setMimeType(mimeType)
            request.setVisibleInDownloadsUi(true)
            // The file name is the current time in milliseconds with an .apk extension whatever
            // the MIME type, placed in a subfolder of the public Downloads directory.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "TiaoTiaoDown/${System.currentTimeMillis()}.apk")
            val downId = downloadManager?.enqueue(request)
            toast("正在开始下载，请耐心等待")
            // Nothing in this class removes entries, so a URL stays marked as downloading until a
            // caller of getIds removes it.
            downId?.let {
                ids[it] = uri
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast("调用下载失败！请选择使用浏览器下载")

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            ctx.startActivity(Intent.createChooser(intent, "选择浏览器"))
        }

    }

    private fun isDowning(uri: String): Boolean {
        return ids.containsValue(uri)
    }

    private fun toast(s: String) {
        ToastUtils.showToast(ctx, s)
    }

    fun unBindReciver() {

    }

    companion object {
        /**
         * Insertion-ordered map from download ID to URL, living in the companion object so every
         * instance shares it.
         */
        private val ids = LinkedHashMap<Long, String>()

        /**
         * Returns the live map, not a copy, so changes made by callers affect isDowning directly.
         */
        fun getIds(): MutableMap<Long, String> {
            return ids
        }
    }


}
