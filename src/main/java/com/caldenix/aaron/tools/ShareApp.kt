/*
 * Turns the app's content objects into shares. Web pages go straight to ShareUtils.shareAction
 * with a copy-link action. Courses, works, topics and course packages go to ShareApp2.shareVideo
 * with a kind string for their details page. The qq variants skip the board and send a plain-text
 * intent to QQ or WeChat, with a details-page url built here. Works of type "url" that carry a url
 * are always shared as that web page instead.
 */
package com.caldenix.aaron.tools

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.caldenix.aaron.kotlindata.data.SchoolSet
import com.caldenix.aaron.kotlindata.data.Task2Items
import com.caldenix.aaron.mode.circle.CircleDetails
import com.caldenix.aaron.mode.circle.TopicTag
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.share.ShareListener
import com.caldenix.aaron.share.ShareUtils
import com.caldenix.aaron.utils.ClipboardUtils
import com.caldenix.aaron.utils.ToastUtils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Sharing of the app's contents: courses ("school"), works ("elegant"), topics ("topic") and
 * course packages ("school_package") go through ShareApp2's share board with their details
 * page; a web page is shared by its own address.
 */
object ShareApp {

    /**
     * A web page: the board shares url; the listener hears the picked channel or the cancel.
     */
    @JvmStatic
    fun share(activity: Activity?, cover: String?, title: String?, url: String?, listener: ShareListener?) {
        // A null activity or an empty url ends here without showing anything or calling the
        // listener.
        if (activity == null || TextUtils.isEmpty(url)) return
        val link = url!!
        // The title also serves as the share text, and becomes an empty text when there is none;
        // the video argument is null, so a web page is shared.
        ShareUtils.shareAction(activity, null, cover, link, title ?: "", title, listener) {
            // The copy-link channel copies the url and confirms with a toast.
            ClipboardUtils.copy(activity, link)
            ToastUtils.showToast(activity, "链接已复制")
        }
    }

    @JvmStatic
    fun share(activity: Activity?, data: CourseDetail) {
        activity ?: return
        // A null description becomes empty text, and the course is shared with the kind "school".
        ShareApp2.shareVideo(activity, data.id, data.title, null, data.description ?: "", data.cover, "school", null)
    }

    @JvmStatic
    fun share(activity: Activity?, data: CircleDetails) {
        activity ?: return
        // A linked work ("url") shares the linked page itself.
        if (data.type == "url" && !TextUtils.isEmpty(data.url)) {
            // Shared with no listener, just like the details-page route below.
            share(activity, data.cover, data.title, data.url, null)
            return
        }
        ShareApp2.shareVideo(activity, data.id, data.title, data.video, data.description ?: "", data.cover, "elegant", null)
    }

    @JvmStatic
    fun share(activity: Activity?, data: Task2Items) {
        activity ?: return
        if (data.type == "url" && !TextUtils.isEmpty(data.url)) {
            share(activity, data.cover, data.title, data.url, null)
            return
        }
        // Task2Items is handled as a work, with the same kind "elegant" as CircleDetails.
        ShareApp2.shareVideo(activity, data.id, data.title, data.video, data.description, data.cover, "elegant", null)
    }

    /**
     * Topics are addressed by their name (ShareApp2 encodes it for the path).
     */
    @JvmStatic
    fun share(activity: Activity?, data: TopicTag) {
        activity ?: return
        // The topic name serves as the id, and the title wraps it in hashes: the name art gives
        // #art#.
        ShareApp2.shareVideo(activity, data.name, "#${data.name}#", null, data.description ?: "", data.cover, "topic", null)
    }

    @JvmStatic
    fun share(activity: Activity?, data: SchoolSet) {
        activity ?: return
        ShareApp2.shareVideo(activity, data.id, data.name, null, data.content, data.cover, "school_package", null)
    }

    /**
     * Straight to QQ (qq = true) or WeChat (qq = false), without the board.
     */
    @JvmStatic
    fun share(activity: Activity, data: CourseDetail, qq: Boolean) {
        // The text falls back from description to title to empty, and the link is the course's
        // details page.
        shareTo(activity, qq, detailsUrl("school", data.id), data.description ?: data.title ?: "", data.title)
    }

    @JvmStatic
    fun share(activity: Activity, data: CircleDetails, qq: Boolean) {
        // Mirrors the board variant: a url-type work with a url shares that url, and anything else
        // shares its details page.
        val url = if (data.type == "url" && !TextUtils.isEmpty(data.url)) data.url else detailsUrl("elegant", data.id)
        shareTo(activity, qq, url, data.description ?: data.title ?: "", data.title)
    }

    /**
     * Builds the details path from kind and id: the kind school with id 42 ends in
     * school/details/42.
     */
    private fun detailsUrl(type: String, id: String?) = "http://m.videoshare.example/v6/$type/details/$id"

    private fun shareTo(activity: Activity, qq: Boolean, url: String, text: String, title: String?) {
        if (activity.isFinishing) return
        val media = if (qq) SHARE_MEDIA.QQ else SHARE_MEDIA.WEIXIN
        // Only QQ or WeChat are used; a missing app gets a toast named after it and nothing is
        // sent.
        if (!UMShareAPI.get(activity).isInstall(activity, media)) {
            ToastUtils.showToast(activity, if (qq) "请先安装QQ客户端" else "请先安装微信客户端")
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.setPackage(media.appPackage)
        if (!TextUtils.isEmpty(title)) intent.putExtra(Intent.EXTRA_SUBJECT, title)
        // Text and url are joined by one space, as in ShareUtils.
        intent.putExtra(Intent.EXTRA_TEXT, "$text $url")
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast(activity, "分享失败")
        }
    }
}
