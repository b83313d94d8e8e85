/*
 * Fills the header of a course detail screen. The init block inflates a data-bound layout into
 * this FrameLayout and wires the expand and collapse toggles. setData then fills in the author,
 * title, share and download views, the banners, the related-content pagers, and either a
 * horizontal free episode list or a paid episode list. onResume and refreshVip reload the course
 * once a non-VIP viewer of a VIP course becomes VIP, and they push the new data into the shared
 * VideoCourseLogic. onDestroy releases the download view and both adapters.
 */
package com.caldenix.aaron.ui.coursedetails2.free

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldenix.aaron.ApiAssist
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.main.ElegantPageAdapter
import com.caldenix.aaron.adapter.main.SchoolPageAdapter
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.databinding.ViewHeadCourseFreeBinding
import com.caldenix.aaron.mode.circle.CircleBean
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.mode.main.CourseMTVBean
import com.caldenix.aaron.tools.Track2
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.coursedetails2.SchoolFreeAdapter
import com.caldenix.aaron.ui.coursedetails2.SchoolPayAdapter
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.SpanUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.video.list.manager.VideoCourseLogic
import com.caldenix.aaron.view.pageview.PagerGridLayoutManager
import com.caldenix.aaron.view.pageview.PagerGridSnapHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt.invisible
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import kotlinx.android.synthetic.main.view_head_course_free.view.*

class HeadViewFree(val activity: BaseActivity, private val videoCourseLogic: VideoCourseLogic) : FrameLayout(activity) {
    // Assigned in init. Because the layout is inflated with attachToRoot true, the synthetic view
    // references used throughout resolve against this FrameLayout.
    val binding: ViewHeadCourseFreeBinding
    // Both adapters share videoCourseLogic. setData attaches the pay adapter only for isCharge980
    // courses; otherwise the free adapter stays on schoolFree.
    private val schoolFreeAdapter by lazy { SchoolFreeAdapter(videoCourseLogic) }
    private val schoolPayAdapter by lazy { SchoolPayAdapter(videoCourseLogic) }
    // Starts false, so the description and its divider stay hidden until the first amuse_time
    // click.
    private var showContent = false
    // Null until setData runs. The click handlers, onResume and the pager labels read it, so calls
    // that reach them before setData do nothing or put "null" into the label.
    var courseDetail: CourseDetail? = null
    // Set when a VIP course is shown to a non-VIP user; the details are reloaded on resume once the user is VIP
    var isVipNeedRefresh = false
    
    // Evaluated once, on first read. If it is read before setData, courseDetail is null and 67dp
    // is kept even for an isCharge980 course; after setData, isCharge980 courses get 150dp.
    val commentTitleHeight: Int by lazy {
        if (courseDetail?.isCharge980() == true) DisplayUtils.dip2px(context, 150f)
        else DisplayUtils.dip2px(context, 67f)
    }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_head_course_free, this, true)

        // Horizontal list with 15dp transparent gaps, and showLastDivider also adds a gap after
        // the last item.
        schoolFree.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        schoolFree.addItemDecoration(VerticalDividerItemDecoration
            .Builder(context)
            .color(Color.TRANSPARENT)
            .size(DisplayUtils.dp15)
            .showLastDivider()
            .build())
        schoolFree.adapter = schoolFreeAdapter

        // Each click flips showContent and shows or hides the description. It also rebuilds the
        // label from hit_count with the collapse or expand word, replacing the initial "详情" suffix
        // set by setData.
        amuse_time.setOnClickListener {
            showContent = !showContent
            amuse_time.isSelected = showContent
            schoolTitleLine.visibility = if (showContent) View.VISIBLE else View.GONE
            schoolContent.visibility = if (showContent) View.VISIBLE else View.GONE
            courseDetail?.also {
                amuse_time.text = "${StringUtils.getOmitChar2(it.hit_count)}人观看    |    ${if (showContent) "收起" else "展开"}"
            }
        }
        // The close and show tips are mutually exclusive: each collapses or expands the paid list
        // through showOpen and swaps which tip is visible.
        tip_more_course_close.setOnClickListener {
            schoolPayAdapter.showOpen(false)
            tip_more_course_show.visibility = View.VISIBLE
            tip_more_course_close.visibility = View.GONE
        }
        tip_more_course_show.setOnClickListener {
            schoolPayAdapter.showOpen(true)
            tip_more_course_close.visibility = View.VISIBLE
            tip_more_course_show.visibility = View.GONE
        }
    }

    // Must be called before onResume, refreshVip or the toggles can act on the course. The binding
    // receives both this view and the course for layout expressions.
    fun setData(data: CourseDetail) {
        this.courseDetail = data
        binding.freeView = this
        binding.course = data
        // The banner appears only when it has a non-empty title. The banner and its image both
        // open the VIP screen, tagged with this course id.
        data.vip_banner?.also {
            if (!TextUtils.isEmpty(it.title)) {
                vip_tip_layout.visibility = View.VISIBLE
                vipAD4.visibility = View.VISIBLE
                vip_tip_layout.text = it.title
                vipAD4.setOnClickListener { view -> RouterApp.startVipActivity(view.context, "内容详情主入口", data.id) }
                vip_tip_layout.setOnClickListener { view -> RouterApp.startVipActivity(view.context, "内容详情主入口", data.id) }
            }
        }
        data.user_items?.also {
            userIconView.setData(it, "教学")
            user_icon_name.text = it.nicheng
            // Tapping the name replays the avatar's click start, so both lead to the same action.
            user_icon_name.setOnClickListener {
                userIconView.callOnClickStart()
            }
            amuse_attention.setData(it)
            amuse_attention.setTrackData(data.id, "教学", "详情页")
        }

        // isVipFreeState is checked before isVip, so a course matching both gets the vip_free
        // icon. Plain courses show the bare title.
        amuse_title.text = if (data.isVipFreeState()) {
            SpanUtils()
                    .appendImage(R.mipmap.vip_free, 2)
                    .append("  ")
                    .append(data.title)
                    .create()
        } else if (data.isVip()) {
            SpanUtils()
                    .appendImage(R.mipmap.vip_tag1, 2)
                    .append("  ")
                    .append(data.title)
                    .create()
        } else data.title
        schoolContent.text = data.description
        amuse_time.text = "${StringUtils.getOmitChar2(data.hit_count)}人观看    |    详情"
        amuse_heart.setData(data)
        amuse_share_qq.setData(data, true)
        amuse_share_wechat.setData(data, false)
        amuse_download.setData(data)
        amuse_learn_view.setData(data)

        // Only the first charge school item is used, and only if it is non-null with a non-empty
        // cover. Otherwise the banner and its line stay hidden.
        data.charge_school_items?.also {
            if (it.isNotEmpty()) {
                val item = it[0]
                if (item != null && item.cover?.isNotEmpty() == true) {
                    schoolADline.visibility = View.VISIBLE
                    schoolAD.visibility = View.VISIBLE
                    schoolAD.setWrapImage(item.cover)
                    schoolAD.setOnClickListener {
                        RouterApp.startSchoolDetailsActivity(this@HeadViewFree.activity, item.id, "付费内容 banner", "课程窄Banner", null, null, null)
                        Track2.idol18(item.id, data.id)
                    }
                }
            }
        }

        // Each related section shows itself only when its list is non-empty. more_push becomes
        // visible if any one section has items.
        setMoreLayoutSchool(data.related_school)
        setMoreLayoutElegant(data.related_elegant)
        setMoreLayout3(data.suit_items)

        // Paid courses hide schoolFree and the view-count label, and show a popularity line and
        // the paid list instead.
        if (data.isCharge980()) {
            schoolPayAdapter.initDataItems(data.id, data.video_items, false)
            pay_recyclerview.adapter = schoolPayAdapter
            tv_pay_num.visibility = View.VISIBLE
            amuse_time.invisible(false)
            tv_pay_num.text = "${StringUtils.getOmitChar2(data.hit_count)}人气值"
            val size = data.video_items.size
            // With more than four episodes, the "all N episodes" tip is shown. The index is 4 for
            // 5–9 episodes and 5 for more: with 12, the text "全部 12 期课程" has the count at offsets
            // 3–4, ending before 5.
            if (size > 4) {
                val index = if (size > 9) 5 else 4
                tip_more_course_show.setTextColor(2, index, "全部 $size 期课程")
            } else {
                // Four or fewer episodes show no expand or collapse tips at all.
                tip_more_course_show.visibility = View.GONE
                tip_more_course_close.visibility = View.GONE
            }
            schoolFree.visibility = View.GONE
            pay_layout.visibility = View.VISIBLE
        } else {
            schoolFreeAdapter.refreshVideoItem(data)
        }

        // For example, a VIP course viewed by a non-VIP user sets this to true, so onResume knows
        // to reload.
        isVipNeedRefresh = data.isVip() && !UserStorage.getInstance().isVip()
    }

    // Fetches only when the flag is set and the user is now VIP. A response arriving after the
    // activity is destroyed is dropped, and the flag is cleared only when a response is applied.
    fun onResume() {
        if (isVipNeedRefresh && UserStorage.getInstance().isVip()) {
            courseDetail?.also {
                ApiAssist.courseDetail(it.id, object : ResultData<CourseDetail>() {
                    override fun onNext(data: CourseDetail) {
                        if (!activity.isDestroy) {
                            isVipNeedRefresh = false
                            refreshVip(data)
                        }
                    }
                })
            }
        }
    }

    // Updates only the stored course, the shared VideoCourseLogic, the free episode list and the
    // download view. Title, banners and the paid list keep what setData put there.
    fun refreshVip(data: CourseDetail) {
        _i("refreshVip   video=${data.video_items}")
        isVipNeedRefresh = false
        courseDetail = data
        videoCourseLogic.refreshSchool(data)
        schoolFreeAdapter.refreshVideoItem(data)
        amuse_download?.setData(data)
    }

    fun setCommentData(data: CourseDetail) {
        // Colours the range from 0 to the length of comment_count, which covers the number but not
        // the " 条" suffix.
        amuse_comment_count.setTextColor(0, data.comment_count.length, "${data.comment_count} 条")
    }

    // Called from the owner's teardown. It releases the download view and both adapters, including
    // any that were created only by this call through lazy.
    fun onDestroy() {
        amuse_download?.onDestroy()
        schoolFreeAdapter.onDestroy()
        schoolPayAdapter.onDestroy()
    }

    // Series section. It uses a different PagerGridLayoutManager configuration from the other two
    // sections, and the adapter label embeds courseDetail's id, which setData has already set.
    private fun setMoreLayout3(suit_items: List<CourseMTVBean>?) {
        suit_items?.also {
            if (it.isNotEmpty()) {
                amuse_more3.layoutManager = PagerGridLayoutManager(1, 1, 1)
                PagerGridSnapHelper().attachToRecyclerView(amuse_more3)

                val schoolPageAdapter = SchoolPageAdapter(activity, "系列课程", "school id=${courseDetail?.id}")
                amuse_more3.adapter = schoolPageAdapter
                schoolPageAdapter.setNewData(it.toMutableList())
                amuse_more3.visibility = View.VISIBLE
                amuse_more3title.visibility = View.VISIBLE
                amuse_more3line.visibility = View.VISIBLE
                more_push.visibility = View.VISIBLE
            }
        }
    }

    // "Everyone is learning" section of related courses. It is shown only for a non-empty list and
    // snaps page by page.
    private fun setMoreLayoutSchool(related_school: List<CourseMTVBean>?) {
        related_school?.also {
            if (it.isNotEmpty()) {
                amuse_more1.layoutManager = PagerGridLayoutManager(3, 1, 1)
                PagerGridSnapHelper().attachToRecyclerView(amuse_more1)

                val schoolPageAdapter = SchoolPageAdapter(activity, "大家都在学", "school id=${courseDetail?.id}")
                amuse_more1.adapter = schoolPageAdapter
                schoolPageAdapter.setNewData(it.toMutableList())
                amuse_more1.visibility = View.VISIBLE
                amuse_more1title.visibility = View.VISIBLE
                amuse_more1line.visibility = View.VISIBLE
                more_push.visibility = View.VISIBLE
            }
        }
    }

    // Related circle posts, rendered through ElegantPageAdapter with the same paging grid and snap
    // helper as the related-course section.
    private fun setMoreLayoutElegant(related_elegant: List<CircleBean>?) {
        related_elegant?.also {
            if (it.isNotEmpty()) {
                amuse_more2.layoutManager = PagerGridLayoutManager(3, 1, 1)
                PagerGridSnapHelper().attachToRecyclerView(amuse_more2)

                val schoolPageAdapter = ElegantPageAdapter(activity)
                amuse_more2.adapter = schoolPageAdapter
                schoolPageAdapter.setNewData(it.toMutableList())
                amuse_more2.visibility = View.VISIBLE
                amuse_more2title.visibility = View.VISIBLE
                amuse_more2line.visibility = View.VISIBLE
                more_push.visibility = View.VISIBLE
            }
        }
    }
}
