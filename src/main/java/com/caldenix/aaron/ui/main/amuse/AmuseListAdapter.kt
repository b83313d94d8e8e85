/*
 * Binds a mixed feed of Task2Entity items in a RecyclerView: ad banners, course cards and creator
 * posts, with the posts carrying a user header, follow, like and share controls and an inline
 * video player. getTypeItem picks the view type from item.type, and for posts also from the nested
 * items.type. convert then binds by item.type alone. The `where` string given at construction is
 * passed into every tracking call, router jump and child view, so each click reports where it came
 * from. At creation the adapter attaches its RecyclerView to the host's large video player if the
 * context provides one.
 */
package com.caldenix.aaron.ui.main.amuse

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp as AppRouter
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.expression.ExpressionTextView
import com.caldenix.aaron.kotlindata.data.Task2Entity
import com.caldenix.aaron.mode.home.ADBean
import com.caldenix.aaron.mode.home.convertTitle
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.video.list.impl.VideoPlayerWindowProvider
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMinView
import com.caldenix.aaron.view.DraweeView
import com.caldenix.aaron.view.details.FollowView
import com.caldenix.aaron.view.details.LikeView
import com.caldenix.aaron.view.details.ShareView
import com.caldenix.aaron.view.details.UserIconView
import com.caldenix.utils.kt._i

/**
 * recyclerView is used only in init to attach the player; `where` is kept for tracking and
 * navigation.
 */
open class AmuseListAdapter(recyclerView: RecyclerView, val where: String) : BaseMultiListAdapter<Task2Entity>() {
    init {
        addItemType(0, R.layout.yyl_item_amuse_ads)
        addItemType(1, R.layout.yyl_item_amuse_course)
        addItemType(2, R.layout.yyl_item_amuse_video)
        // -500 inflates the same layout as type 2, but the separate view type keeps video posts
        // and other posts in separate RecyclerView recycling pools.
        addItemType(-500, R.layout.yyl_item_amuse_video)
        (recyclerView.context as? VideoPlayerWindowProvider)?.getVideoPlayerMaxView()?.attachRecyclerView(recyclerView)
    }

    /**
     * The position must index into data; the view type comes from getTypeItem.
     */
    override fun getItemTypeDef(position: Int): Int = getTypeItem(data[position])
    private fun getTypeItem(item: Task2Entity) = when (item.type) {
        "ads_slide" -> 0
        "school" -> 1
        else -> {
            // Example: an "elegant" item whose items.type is "video" maps to -500, while one with
            // null items or items.type "image" maps to 2.
            when (item.items?.type) {
                "video" -> -500 //自定义
                else -> 2
            }
        }
    }

    override fun convert(helper: BaseHolder, item: Task2Entity) {
        when (item.type) {
            "ads_slide" -> {
                // The banner is bound only when ads is non-null; looping is enabled only for two
                // or more slides, so 1 ad gives a static page and 3 ads loop.
                item.ads?.let { ads ->
                    helper.getView<ConvenientBanner<ADBean>>(R.id.item_banner).setPages(object : CBViewHolderCreator<BannerHolder?> {
                        override fun createHolder(): BannerHolder {
                            // Each banner page gets the adapter's `where`, which its click handler
                            // writes into the ADBean.
                            return BannerHolder(where)
                        }
                    }, ads)
                            .setPageIndicator(intArrayOf(R.drawable.page_indicator0, R.drawable.page_indicator1))
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                            .setCanLoop(ads.size > 1)
                }
            }
            "school" -> {
                item.items?.let { course ->
                    helper.getView<DraweeView>(R.id.item_course_src).loadImageResize(course.cover)
                    // The price badge is shown only for boutique courses and is hidden otherwise.
                    helper.getView<View>(R.id.item_course_price).visibility = if (course.isBoutique()) View.VISIBLE else View.GONE
                    helper.getView<TextView>(R.id.item_course_title).text = course.title
                    // The formatted hit count is joined to the author's nickname by a spaced bar.
                    // If getOmitChar2 returns null, run is skipped and the text is set to null.
                    helper.getView<TextView>(R.id.item_course_name).text = StringUtils.getOmitChar2(course.hit_count)?.run { "${this}   |   ${course.user_items?.nicheng}" }
                    helper.itemView.setOnClickListener {
                        startSchoolVideoAty(helper.itemView.context, VideoType.SCHOOL_COURSE, course)
                        // Task states m, x and f are labelled not live and any other state is
                        // labelled live. The label reads "加入" + state + "课程".
                        Track3.action2(where, "加入" + when (course.nowTaskState()) {
                            "m", "x", "f" -> "（非直播中）"
                            else -> "（直播中）"
                        } + "课程", course.convertTitle())
                    }
                }
            }
            "elegant" -> {
                item.items?.let { task ->
                    helper.getView<UserIconView>(R.id.user_icon_view).setData(task.user_items, where)
                    helper.getView<View>(R.id.user_layout)?.setOnClickListener {
                        AppRouter.startUserHome(helper.itemView.context, task.user_items?.uid, where)
                    }
                    helper.getView<TextView>(R.id.user_icon_name).text = task.user_items?.nicheng
                    helper.getView<FollowView>(R.id.amuse_attention).setData(task.user_items)
                    // The follow-tracking category comes from task.type; any type other than
                    // video, image or embedded_url sends an empty string.
                    helper.getView<FollowView>(R.id.amuse_attention).setTrackData(
                        task.id, when (task.type) {
                            "video" -> "作品"
                            "image" -> "图片"
                            "embedded_url" -> "H5"
                            else -> ""
                        }, where
                    )
                    helper.getView<ExpressionTextView>(R.id.amuse_title).text = task.description
                    helper.getView<ExpressionTextView>(R.id.amuse_title).clearMovementMethod()
                    helper.getView<LikeView>(R.id.amuse_heart).setData(task)
                    helper.getView<ShareView>(R.id.amuse_share).setData(task)
                    // A pinned post shows the featured badge and hides the time; an unpinned post
                    // does the reverse.
                    helper.setGone(R.id.iv_featured, !task.isTop())
                    helper.setGone(R.id.amuse_time, task.isTop())
                    (helper.getView<TextView>(R.id.amuse_time)).text = task.inserttime
                    // The thumbnail suffix is appended to the cover URL; a null cover passes null
                    // to setImageURI.
                    helper.getView<DraweeView>(R.id.amuse_img_cover).setImageURI(task.cover?.let { it + QiniuImageSuffix.getThumb() })
                    helper.getView<VideoPlayerWindowMinView>(R.id.amuse_video_layout).apply {
                        visibility = if ("video" == task.type) View.VISIBLE else View.GONE
                        // This runs on every bind, before the visibility switch and the data, so a
                        // recycled player starts from its list state.
                        setListStateInit()
                        // For video posts the static cover is INVISIBLE, not GONE, so it keeps its
                        // layout space under the player.
                        helper.getView<DraweeView>(R.id.amuse_img_cover).visibility = if ("video" == task.type) View.INVISIBLE else View.VISIBLE
                        layoutCover?.setOnClickListener {
                            Track3.action2(where, "视频封面", task.convertTitle())
                            startTaskAty(task, where)
                        }
                        // A cover click and a row click both open the task page and differ only in
                        // the tracked label ("视频封面" vs "视频").
                        helper.itemView.setOnClickListener {
                            Track3.action2(where, "视频", task.convertTitle())
                            startTaskAty(task, where)
                        }
                        // Only video posts hand data to the player; image, embedded_url and any
                        // other type leave it unloaded.
                        when (task.type) {
                            "image" -> Unit
                            "video" -> setDataListItems(task, where)
                            "embedded_url" -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * createView inflates each page once and caches its views, and UpdateUI binds into them. If
     * UpdateUI ran before createView, the null fields would make it do nothing.
     */
    class BannerHolder(var where: String) : Holder<ADBean> {
        var itemView: View? = null
        var draweeView: DraweeView? = null
        override fun createView(context: Context): View {
            val view = LayoutInflater.from(context).inflate(R.layout.yyl_task2_banner, null)
            itemView = view
            draweeView = view.findViewById(R.id.item_banner_src)
            return view
        }

        override fun UpdateUI(context: Context, position: Int, data: ADBean?) {
            draweeView?.setImageURI(data?.cover)
            itemView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    _i("title=" + data?.title)
                    // `where` is written into the ad before tracking and routing, so the jump
                    // carries the banner's origin.
                    data?.where = where
                    Track3.action2(where, "轮播图", data.convertTitle())
                    RouterApp.jumpTo(data)
                }
            })
        }
    }
}
