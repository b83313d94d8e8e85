/*
 * Routes a row tap by the item's type string. Every branch uses the tapped view's context, but
 * only the details branch casts it, touches the player window and uses the holder's cover view.
 */
package com.caldenix.aaron.adapter.base

import android.view.View
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.kotlindata.data.Task2Items
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMinView

/**
 * The row click of bindElegant as a class: "html" items only take the error route, "url" items open
 * the web page, every other type prepares the player window and opens the details screen.
 */
class CommonBindAdapter11(private val item: Task2Items, private val layoutVideo: VideoPlayerWindowMinView, private val holder: BaseHolder, private val cover: Task2Items, private val where: String) : View.OnClickListener {
    override fun onClick(view: View) {
        when (item.type) {
            "html" -> {
                RouterApp.error(view.context)
            }
            "url" -> {
                // Unlike the details branch, this uses item.cover as it is, with no thumbnail
                // suffix and no cast of the context.
                RouterApp.startHtmlActivity(view.context, item.url, item.title, item.cover, false, "")
            }
            else -> {
                // Called before the details screen is started, so whatever it sets on the player
                // window is already in place when the new screen opens.
                layoutVideo.setJumpWindows()
                RouterApp.startCircleDetailsActivity(
                        view.context as BaseActivity,
                        item.id,
                        where, "",
                        "",
                        item.type,
                        cover.cover?.plus(
                                QiniuImageSuffix.getThumb()
                        ),
                        holder.getView<View>(R.id.amuse_img_cover)
                )
            }
        }
    }
}
