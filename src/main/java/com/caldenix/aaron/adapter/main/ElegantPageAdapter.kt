/*
 * Binds circle entries into a list item layout, choosing one of two layouts from the entry's
 * isGame flag. Games show title and description; other entries show description, hit count and the
 * author's nicheng. A click opens game details for games and circle details otherwise, handing
 * over the same thumbnail URL used for the cover.
 */
package com.caldenix.aaron.adapter.main

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.circle.CircleBean
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.view.DraweeView
import android.widget.TextView

class ElegantPageAdapter(val activity: BaseActivity) : BaseQuickAdapter<CircleBean, BaseHolder>(R.layout.item_elegant_headview) {
    override fun convert(helper: BaseHolder, item: CircleBean) {
        // The thumbnail suffix is appended only when cover is non-null; a null cover passes null
        // straight to setImageURI.
        helper.getView<DraweeView>(R.id.item_sh_cover).setImageURI(item.cover?.let { it + QiniuImageSuffix.getListThumb() })
        // These two flags are complementary, so exactly one of the game and study views is visible
        // for any item.
        helper.getView<View>(R.id.item_sh_game).isVisible = item.isGame
        helper.getView<View>(R.id.item_sh_study).isGone = item.isGame
        if (item.isGame) {
            helper.getView<TextView>(R.id.item_sh_title).text = item.title
            helper.getView<TextView>(R.id.item_sh_nicheng).text = item.description
        } else {
            helper.getView<TextView>(R.id.item_sh_title).text = item.description
            helper.getView<TextView>(R.id.item_sh_study).text = item.hit_count
            helper.getView<TextView>(R.id.item_sh_nicheng).text = item.user_items?.nicheng
        }
        helper.itemView?.setOnClickListener {
            if (item.isGame) {
                RouterApp.startGameDetailsActivity(activity, item.id)
            } else {
                // For circle entries hideStatus(false) is called on the activity before
                // navigating; the game branch skips it.
                activity.hideStatus(false)
                // The cover view is passed last, alongside the same suffixed cover URL that was
                // loaded into it.
                RouterApp.startCircleDetailsActivity(activity, item.id,"相关推荐", "相关推荐", "", "video", item.cover?.let { it + QiniuImageSuffix.getListThumb() }, helper.getView(R.id.item_sh_cover))
            }
        }
    }
}
