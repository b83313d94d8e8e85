/*
 * Binds feed and course items from Task2Items, Task2Entity and ItemBean into RecyclerView row
 * holders, and sets each row's click handling to navigate through RouterApp. bindElegant and the
 * "elegant" branch of bindAdapterAmuseList fill the same views: user header, follow button, title,
 * like and share, cover and inline video player. The "school" branch and bindForItemSchool fill
 * course cards, while bindForItemElegant fills a compact card. All state lives in the holder's
 * views. Listeners are set again on every bind that has a non-null item, replacing any listener
 * left on a recycled row. The where string is passed unchanged into tracking and navigation calls.
 */
package com.caldenix.aaron.adapter.base

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.setImage
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.expression.ExpressionTextView
import com.caldenix.aaron.kotlindata.data.Task2Entity
import com.caldenix.aaron.kotlindata.data.Task2Items
import com.caldenix.aaron.mode.home.ItemBean
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.video.list.impl.VideoPlayerWindowProvider
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMinView
import com.caldenix.aaron.view.DraweeView
import com.caldenix.aaron.view.details.FollowView
import com.caldenix.aaron.view.details.LikeView
import com.caldenix.aaron.view.details.ShareView
import com.caldenix.aaron.view.details.UserIconView

const val STATE_VIDEO = -500

/**
 * The receiver is nullable and the context is cast with as?, so the call does nothing if the list
 * is null, if its context is not a VideoPlayerWindowProvider, or if no max view is returned.
 */
fun RecyclerView?.attachVideoRecyclerView() {
    (this?.context as? VideoPlayerWindowProvider)?.getVideoPlayerMaxView()?.attachRecyclerView(this)
}

/**
 * Binds one elegant row and does nothing when item is null, so the row keeps whatever a previous
 * bind left in it.
 */
fun bindElegant(
    holder: BaseHolder,
    item: Task2Items?,
    where: String
) {
    holder.apply {
        item?.let {
            getView<UserIconView>(R.id.user_icon_view).setData(it.user_items,where)
            // Taps anywhere on the user layout are forwarded to the icon view, so they act like a
            // tap on the avatar.
            getView<View>(R.id.user_layout)?.setOnClickListener {
                getView<UserIconView>(R.id.user_icon_view)?.callOnClickStart()
            }
            getView<TextView>(R.id.user_icon_name).text = it.user_items?.nicheng
            getView<FollowView>(R.id.amuse_attention).setData(it.user_items)
            // The tracking label comes from the item type: for example, "video" gives "作品" and
            // "image" gives "图片", while any unlisted type sends an empty string.
            getView<FollowView>(R.id.amuse_attention).setTrackData(
                it.id,
                when (it.type) {
                    "video" -> {
                        "作品"
                    }
                    "image" -> {
                        "图片"
                    }
                    "embedded_url" -> {
                        "H5"
                    }
                    else -> {
                        ""
                    }
                }, where
            )
            getView<ExpressionTextView>(R.id.amuse_title).text = it.description
            getView<ExpressionTextView>(R.id.amuse_title).clearMovementMethod()
            getView<LikeView>(R.id.amuse_heart).setData(it)
            getView<ShareView>(R.id.amuse_share).setData(it)

            // The two calls pass opposite booleans, so exactly one of the featured badge and the
            // insert time is hidden, depending on isTop().
            setGone(R.id.iv_featured, !it.isTop()) //热门标签
            setGone(R.id.amuse_time, it.isTop())
            getView<TextView>(R.id.amuse_time).text = it.inserttime
            // The thumbnail suffix is appended only when cover is non-null; a null cover passes a
            // null URI.
            getView<DraweeView>(R.id.amuse_img_cover).setImageURI(
                it.cover?.plus(
                    QiniuImageSuffix.getThumb()
                )
            )
            // Video items show the player and make the cover INVISIBLE rather than GONE, so it
            // keeps its layout space. Other types hide the player with GONE and show the cover.
            getView<VideoPlayerWindowMinView>(R.id.amuse_video_layout).setVisibility(if (it.type == "video") View.VISIBLE else View.GONE)
            getView<VideoPlayerWindowMinView>(R.id.amuse_video_layout).setListStateInit()
            getView<DraweeView>(R.id.amuse_img_cover).setVisibility(if (it.type == "video") View.INVISIBLE else View.VISIBLE)
            // A tap on the player's cover overlay opens circle details with the same arguments as
            // the row tap, but it does not call setJumpWindows first. The row's context must be a
            // BaseActivity, because the cast throws otherwise.
            getView<VideoPlayerWindowMinView>(R.id.amuse_video_layout).layoutCover?.setOnClickListener { view ->
                RouterApp.startCircleDetailsActivity(
                    view.context as BaseActivity,
                    it.id,
                    where,"",
                    "",
                    it.type,
                    it.cover?.plus(
                        QiniuImageSuffix.getThumb()
                    ),
                    getView<View>(R.id.amuse_img_cover)
                )
            }
            // Row taps are dispatched on type. "html" goes to RouterApp.error, and "url" opens the
            // web screen with the item's url, title and cover. Every other type, including "video"
            // and "image", calls setJumpWindows on the player and then opens circle details,
            // passing the cover view as the last argument.
            itemView.setOnClickListener { view ->
                when (it.type) {
                    "html" -> {
                        RouterApp.error(view.context)
                    }
                    "url" -> {
                        RouterApp.startHtmlActivity(view.context, it.url, it.title, it.cover, false, "")
                    }
                    else -> {
                        getView<VideoPlayerWindowMinView>(R.id.amuse_video_layout).setJumpWindows()
                        RouterApp.startCircleDetailsActivity(
                            view.context as BaseActivity,
                            it.id,
                            where,"",
                            "",
                            it.type,
                            it.cover?.plus(
                                QiniuImageSuffix.getThumb()
                            ),
                            getView<View>(R.id.amuse_img_cover)
                        )
                    }
                }
            }
            // Only video items hand the item to the player. The "image" and "embedded_url"
            // branches are empty, and other types match no branch.
            when (it.type) {
                "image" -> {
                }
                "video" -> {
                    getView<VideoPlayerWindowMinView>(R.id.amuse_video_layout).setDataListItems(it,where)
                }
                "embedded_url" -> {
                }
            }
        }
    }
}
/**
 * Picks a layout binding from the entity's type. Types other than "elegant" and "school", or a
 * null items, bind nothing.
 */
fun bindAdapterAmuseList(
    helper: BaseHolder,
    item: Task2Entity,
    where: String
) {
    helper.apply {
        // The "elegant" branch repeats bindElegant's binding line for line on item.items, so any
        // change to one must be made in the other as well.
        when(item.type){
            "elegant"->{
                item.items?.let {it->
                    getView<UserIconView>(R.id.user_icon_view).setData(it.user_items,where)
                    getView<View>(R.id.user_layout)?.setOnClickListener {
                        getView<UserIconView>(R.id.user_icon_view)?.callOnClickStart()
                    }
                    getView<TextView>(R.id.user_icon_name).text = it.user_items?.nicheng
                    getView<FollowView>(R.id.amuse_attention).setData(it.user_items)
                    getView<FollowView>(R.id.amuse_attention).setTrackData(
                        it.id,
                        when (it.type) {
                            "video" -> {
                                "作品"
                            }
                            "image" -> {
                                "图片"
                            }
                            "embedded_url" -> {
                                "H5"
                            }
                            else -> {
                                ""
                            }
                        }, where
                    )
                    getView<ExpressionTextView>(R.id.amuse_title).text = it.description
                    getView<ExpressionTextView>(R.id.amuse_title).clearMovementMethod()
                    getView<LikeView>(R.id.amuse_heart).setData(it)
                    getView<ShareView>(R.id.amuse_share).setData(it)

                    setGone(R.id.iv_featured, !it.isTop()) //热门标签
                    setGone(R.id.amuse_time, it.isTop())
                    getView<TextView>(R.id.amuse_time).text = it.inserttime
                    getView<DraweeView>(R.id.amuse_img_cover).setImageURI(
                        it.cover?.plus(
                            QiniuImageSuffix.getThumb()
                        )
                    )
                    getView<VideoPlayerWindowMinView>(R.id.amuse_video_layout).setVisibility(if (it.type == "video") View.VISIBLE else View.GONE)
                    getView<VideoPlayerWindowMinView>(R.id.amuse_video_layout).setListStateInit()
                    getView<DraweeView>(R.id.amuse_img_cover).setVisibility(if (it.type == "video") View.INVISIBLE else View.VISIBLE)
                    // This has the same precondition as in bindElegant: the context must be a
                    // BaseActivity for the cast to succeed.
                    getView<VideoPlayerWindowMinView>(R.id.amuse_video_layout).layoutCover?.setOnClickListener { view ->
                        RouterApp.startCircleDetailsActivity(
                            view.context as BaseActivity,
                            it.id,
                            where,"",
                            "",
                            it.type,
                            it.cover?.plus(
                                QiniuImageSuffix.getThumb()
                            ),
                            getView<View>(R.id.amuse_img_cover)
                        )
                    }
                    itemView.setOnClickListener { view ->
                        when (it.type) {
                            "html" -> {
                                RouterApp.error(view.context)
                            }
                            "url" -> {
                                RouterApp.startHtmlActivity(view.context, it.url, it.title, it.cover, false, "")
                            }
                            else -> {
                                // As in bindElegant, setJumpWindows runs before navigation only
                                // for the row tap, not for the overlay tap.
                                getView<VideoPlayerWindowMinView>(R.id.amuse_video_layout).setJumpWindows()
                                RouterApp.startCircleDetailsActivity(
                                    view.context as BaseActivity,
                                    it.id,
                                    where,"",
                                    "",
                                    it.type,
                                    it.cover?.plus(
                                        QiniuImageSuffix.getThumb()
                                    ),
                                    getView<View>(R.id.amuse_img_cover)
                                )
                            }
                        }
                    }
                    when (it.type) {
                        "image" -> {
                        }
                        "video" -> {
                            getView<VideoPlayerWindowMinView>(R.id.amuse_video_layout).setDataListItems(it,where)
                        }
                        "embedded_url" -> {
                        }
                    }
                }

            }
            "school"->{
                // Course card: d is the entity's items, bound to the cover, the boutique price
                // marker, the title and a hit-count-plus-author line.
                item.items?.let { d->
                    getView<DraweeView>(R.id.item_course_src).loadImageResize(d.cover)
                    // The price view is shown only for boutique courses and removed with GONE
                    // otherwise.
                    getView<View>(R.id.item_course_price).setVisibility(if (d.isBoutique()) View.VISIBLE else View.GONE)
                    getView<TextView>(R.id.item_course_title).text = d.title
                    // The hit count and the author's nickname are joined with "   |   ". Because
                    // of the safe calls, a null result from getOmitChar2 leaves the whole text
                    // null.
                    getView<TextView>(R.id.item_course_name).text = StringUtils.getOmitChar2(d.hit_count)?.plus("   |   ")?.plus(d.user_items?.nicheng)
                    // Opens school details with the cover plus the thumbnail suffix, passing the
                    // cover view as the last argument. The click's view context must be a
                    // BaseActivity.
                    this.itemView.setOnClickListener {
                        RouterApp.startSchoolDetailsActivity(
                            it.context as BaseActivity,
                            d.id,
                            where,
                            "",
                            "",
                            d.cover.plus(
                                QiniuImageSuffix.getThumb()
                            ),
                            getView<DraweeView>(R.id.item_course_src)
                        )
                    }
                }
            }

        }
    }
}
/**
 * Both the holder and the item may be null, and either being null makes this a no-op. It uses the
 * list-thumbnail suffix rather than getThumb().
 */
fun bindForItemElegant(holder: BaseHolder?, items: ItemBean?, where: String, blockWhere: String) {
    holder?.apply {
        // Inside this apply, this is the ItemBean, so id, title, hit_count and skip_type are item
        // fields, while itemView and setText resolve on the holder.
        items?.apply {
            setImage(R.id.iv_thumb, cover?.plus(QiniuImageSuffix.getListThumb()))
            setText(R.id.tv_title, title)
            setText(R.id.tv_look, StringUtils.getOmitChar2(this.hit_count))
            setText(R.id.tv_name, this.user_items?.nicheng)
            itemView?.setOnClickListener {
                    // A skip_type of "topic" opens the topic screen. Any other value opens circle
                    // details as type "video", with an empty cover string and no shared view, and
                    // uses blockWhere as the fourth argument.
                    when(this.skip_type){
                        "topic"->{
                            RouterApp.startTopicActivity(it?.context,this.id,where)
                        }
                        else->{
                            // it?.context is cast to Activity without a safe cast, so a
                            // non-Activity context throws here.
                            RouterApp.startCircleDetailsActivity(
                                it?.context as Activity, this.id, where,blockWhere,
                                "", "video", "", null
                            )
                        }
                    }
            }
        }
    }
}
/**
 * Unlike the other binders, the holder and the course are non-null, and blockWhere defaults to an
 * empty string.
 */
fun bindForItemSchool(helper: BaseHolder, course: ItemBean, where: String,blockWhere:String="") {
    helper.apply {
        // The cover view is captured once at bind time and reused by the click listener below as
        // the view passed to the detail screen.
        val thumb=  getView<DraweeView>(R.id.iv_thumb)
        // Calls getThumb(true), a different suffix variant from the one the feed rows use.
        setImage(R.id.iv_thumb, course.cover?.plus(QiniuImageSuffix.getThumb(true)))
        setText( R.id.tv_title, course.title)

        // Appends "人" to the formatted hit count.
        val omitChar2 = StringUtils.getOmitChar2(course.hit_count) + "人"
        setText(R.id.tv_look,omitChar2)

        setText(R.id.tv_name, course.user_items?.nicheng)

        // The boutique label is hidden unless course.isBoutique is true.
        setGone(R.id.tv_boutique, !course.isBoutique)
        // Opens school details with course.url in the position where the other binders pass the
        // thumbnail cover. The click's context must be an Activity.
        itemView.setOnClickListener {
            RouterApp.startSchoolDetailsActivity(
                it.context as Activity, course.id, where,blockWhere,
                "", course.url, thumb
            )
        }
    }
}
