/*
 * Builds share links for video and topic content and for H5 pages, then hands them to the shared
 * share sheet. The video path supplies default text and title and a copy-link action. The H5 path
 * delegates to ShareApp and reports each click or cancel to Track2, along with where the share
 * started.
 */
package com.caldenix.aaron.tools

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.caldenix.aaron.share.ShareListener
import com.caldenix.aaron.share.ShareUtils
import com.caldenix.aaron.utils.ClipboardUtils
import com.caldenix.aaron.utils.ToastUtils

object ShareApp2 {

    /**
     *  @param id id
     *  @param title 分享 title
     *  @param cover 分享 cover
     *  @param text 分享 text
     *  @param type 分享 type
     */

    fun shareVideo(activity: Activity, id: String, title: String?, video: String?, text: String, cover: String?, type: String?, listener1: ShareListener?) {
        Log.i("tag:share", "title:$title    text:$text")
        // Empty text falls back to a fixed default string. An empty title then falls back to that
        // resolved text, so neither is empty.
        val text = if (TextUtils.isEmpty(text)) "来自跳跳分享" else text
        val title = if (TextUtils.isEmpty(title)) text else title
        // Only topic ids are URI-encoded. For example, type "topic" with id "a b" gives
        // ".../v6/topic/details/a%20b", while other types use the id as given.
        val url_id = if (type == "topic") Uri.encode(id) else id
        val share_url = "http://m.videoshare.example/v6/$type/details/$url_id"
        ShareUtils.shareAction(activity, video, cover, share_url, text, title, listener1) {
            // The copy_link marker is appended only when the URL has no query string yet, so an id
            // that already contains "?" is copied unchanged.
            val cshare_url = if (share_url.contains("?")) share_url else "$share_url?share_type=copy_link"
            ClipboardUtils.copy(activity, cshare_url)
            ToastUtils.showToast(activity, "链接已复制")
        }
    }

    fun shareH5(activity: Activity, cover: String?, title: String?, url: String?, where: String = "首页") {
        ShareApp.share(activity, cover, title, url, object : ShareListener() {
            override fun onClick(channel: String?) {
                // A null channel is recorded as an empty string, and the trailing true marks a
                // chosen channel.
                Track2.idol14(where, channel ?: "", true)
            }

            override fun onCancel() {
                // A cancel is tracked with an empty channel and false, keeping the same place
                // label.
                Track2.idol14(where, "", false)
            }
        })
    }
}
