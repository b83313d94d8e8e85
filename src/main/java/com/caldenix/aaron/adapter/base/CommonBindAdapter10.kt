/*
 * Opens circle details on a tap, passing the item's id and type, the caller's where value, and a
 * cover address with the suffix from getThumb() appended, for the shared cover image.
 */
package com.caldenix.aaron.adapter.base

import android.view.View
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.kotlindata.data.Task2Items
import com.caldenix.aaron.ui.base.BaseActivity

/**
 * The video-cover click of bindElegant as a class: opens the item's details with the cover as the
 * shared view. The cast to BaseActivity throws if the view's context is not one.
 */
class CommonBindAdapter10(private val item: Task2Items, private val holder: BaseHolder, private val cover: Task2Items, private val where: String) : View.OnClickListener {
    override fun onClick(view: View) {
        // The address is read from the cover argument, not from item. With a null cover, the ?.
        // call passes null rather than the suffix alone. The holder's amuse_img_cover view is the
        // shared element.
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
