/*
 * Shows a paid course page: a video player inside a collapsing app bar, a header, an optional
 * signup countdown and three pager tabs for intro, lesson list and comments. initUI wires the
 * pager adapter, the app bar and player listeners, and creates the intro component. setData then
 * fans the course out to the header, player and tab components. Lifecycle callbacks are forwarded
 * to the player view. Payment results arrive through the shared payFinish stream; a result whose
 * id matches this course updates the coupon count, tracks the purchase, opens the school details
 * screen and finishes the activity.
 */
package com.caldenix.aaron.ui.coursedetails2.pay980

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.ViewPagerComponentAdapter
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.mode.dao.VideoDao
import com.caldenix.aaron.tools.MLiveData
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.BaseFragment
import com.caldenix.aaron.ui.base.Component
import com.caldenix.aaron.ui.coursedetails2.CommentUI
import com.caldenix.aaron.ui.coursedetails2.CourseDetailsActivity
import com.caldenix.aaron.ui.coursedetails2.SchoolListUI2
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.aaron.video.list.manager.OnRefreshVideo
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView
import com.caldenix.aaron.widget.TimeMode
import com.caldenix.aaron.widget.TimeView
import com.caldenix.utils.ui.MViewPager

class PayFragment : BaseFragment() {
    companion object {
        /**
         * Lives in the companion, so every instance observes the same stream and each filters by
         * course id.
         */
        val payFinish = MLiveData<PayFinishData>()
    }

    private var curentTab = 0
    var jianjie: JianjieUI? = null
    var mData: CourseDetail = CourseDetail()
    /**
     * Holds the demo entry plus every course item, including ones without a file; it is bound to
     * SchoolListUI and stored as mData.list.
     */
    val list: java.util.ArrayList<VideoDao> = java.util.ArrayList()

    val aty by lazy {
        activity as CourseDetailsActivity
    }

    /**
     * The lazy choice is made on first access from mData.pay_type and then fixed, so if it is read
     * before setData runs, the default CourseDetail decides the type.
     */
    val schoolList: Component by lazy {
        if (mData.pay_type == "3") {
            SchoolListUI2(context)
        } else {
            SchoolListUI(this)
        }
    }

    val comment by lazy {
        CommentUI(aty)
    }

    var where = ""

    private val adapter: ViewPagerComponentAdapter by lazy {
        object :
            ViewPagerComponentAdapter(requireView().findViewById<MViewPager>(R.id.viewPager)) {
            override fun createItem(container: ViewGroup, position: Int): Component? {
                return createComponent(container, position)
            }
        }
    }

    /**
     * Position 0 returns null if initUI has not yet created jianjie.
     */
    fun createComponent(container: ViewGroup, position: Int): Component? {
        return when (position) {
            0 -> {
                jianjie
            }
            1 -> {
                schoolList
            }
            else -> comment
        }
    }

    val timeView by lazy {
        TimeView(requireView().findViewById<TextView>(R.id.tv_start))
    }


    /**
     * Jumps the player to the given index and expands the app bar with animation.
     */
    private fun reStartPlay(pos: Int) {
        requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView)
            .startPlayVideoIndex(pos)
        requireView().findViewById<AppBarLayout>(R.id.appbar)?.setExpanded(true, true)
    }

    /**
     * Returns null once the view is gone, so lifecycle callbacks and listeners get null instead of
     * requireView throwing.
     */
    fun windowMaxView(): VideoPlayerWindowMaxView? {
        if (!isViewCreated()) return null
        return requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView)
    }

    override fun initUI(rootView: View) {
        requireView().findViewById<MViewPager>(R.id.viewPager).adapter = adapter
        requireView().findViewById<MViewPager>(R.id.viewPager).offscreenPageLimit = 2
        // Null results and results for other course ids are ignored.
        payFinish.observerFuture(aty) {
            if (it != null && it.id == mData.id) {
                // Decrements only when a coupon was used and the count is above zero, so it never
                // goes below zero.
                if (it.useCoupon && userStorage.user.coupon_count > 0) userStorage.user.coupon_count--
                Track.onEventPaidCourse(context,mData)
                ToastUtils.showPayCourseToast(context,R.string.str_pay_course_success)


                RouterApp.startSchoolDetailsActivity(activity, mData.id, "购买成功", "", "", "", null)

                aty.finish()
            }
        }
        val title = requireView().findViewById<TextView>(R.id.tv_title)
        // The toolbar title stays hidden until the app bar is almost fully collapsed.
        title.alpha = 0f
        requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView)
            .addRefreshVideo(object : OnRefreshVideo {
                override fun onRefresh(index: Int) {
                    // Expands without animation, and only in portrait, then passes the index to
                    // the lesson list adapter when that list type is in use.
                    if (baseActivity.isPortrait()) requireView().findViewById<AppBarLayout>(R.id.appbar)
                        ?.setExpanded(true, false)
                    if (schoolList is SchoolListUI) {
                        (schoolList as SchoolListUI).adapter.notifyPlayId(index)
                    }
                }
            })

        requireView().findViewById<AppBarLayout>(R.id.appbar)
            .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
                    if (!isViewCreated()) return
                    windowMaxView()?.translationY = offset.toFloat()
                    // Offset -150 with a 300 range gives 0.5: title hidden, player shown and
                    // resumed. Offset -300 gives 1: title opaque, player hidden and paused.
                    // Between 0.9 and 1 the player is hidden but keeps playing.
                    var value = Math.abs(offset) * 1f / requireView().findViewById<AppBarLayout>(R.id.appbar).totalScrollRange
                    if (value > 1f) value = 1f
                    aty?.backAlpha(value)
                    requireView().findViewById<TextView>(R.id.tv_title)?.alpha = if (value > 0.9f) value else 0f
                    windowMaxView()?.alpha = if (value > 0.9f) 0f else 1f
                    if (value == 1f) windowMaxView()?.pauseVideo() else windowMaxView()?.resumeVideo()
                }

            })

        jianjie = JianjieUI(aty)

        Track.userLoginWhere = "付费课程页购买"

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-expands the app bar after a rotation without animation.
        requireView().findViewById<AppBarLayout>(R.id.appbar)?.setExpanded(true, false)
    }

    override fun initData() {
        showContent(false)
        where = arguments?.getString("where") ?: "未知2"
        var data = arguments?.getParcelable<CourseDetail>("data")

        // Without a "data" argument the page keeps the empty default CourseDetail.
        if (data != null) setData(data)
    }

    private fun setData(data: CourseDetail) {
        mData = data
        requireView().findViewById<PayHeadView>(R.id.payHeadView).setData(data, where)

        val isZuoye = mData.isZuoye
        // The countdown runs only for isZuoye courses with a usable start time. start_course_time
        // is scaled by 1000 before being passed to TimeMode.
        if (isZuoye && mData.startTimeCanUse()) {
            timeView.mode = TimeMode(mData.start_course_time!! * 1000)
            timeView.listener = object : TimeView.OnUpdateListener{
                override fun onUpdate(it: TimeMode) {
                    requireView().findViewById<TextView>(R.id.tv_start).text = "本期报名时间剩余  I  " + it.d + "天" +it.h + "时" + it.m + "分" + it.s + "秒"
                }
            }
            timeView.start()
            requireView().findViewById<TextView>(R.id.tv_start).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_start).visibility = View.GONE
        }

        list.clear()
        // The demo entry is inserted into mData.video_items itself, so it becomes index 0 of both
        // that list and the copy in list.
        mData.video_items.add(0, getDemoVideo())
        list.addAll(mData.video_items)
        mData.list = list


        // Keep leading items that have a file; drop the first one without a file and every item after it
        var isDemoVideo = false
        // The items are the same objects held in list, so clearing file here also empties it
        // there. For example, files [demo, a, "", b] leave video_items as [demo, a], while list
        // keeps all four with the last two files set to "". An empty demo_video empties
        // video_items entirely.
        val iterator = mData.video_items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (isDemoVideo || item.file.isNullOrEmpty()) {
                item.file = ""
                iterator.remove()
                isDemoVideo = true
            }
        }

        requireView().findViewById<TextView>(R.id.tv_title).text = mData.title

        // The player receives the filtered video_items and starts from index 0.
        requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView)
            .setSchoolToVideo(mData, 0, false, false, true)

        jianjie?.bindData(mData.info_url)
        // Only one of these two casts matches, depending on which type the lazy schoolList picked.
        if (schoolList is SchoolListUI) (schoolList as SchoolListUI).bindData(list)
        if (schoolList is SchoolListUI2) (schoolList as SchoolListUI2).bindData(mData)
        comment.setData(mData)


        val tabTitleList = arrayListOf<String>()
        tabTitleList.add("简介")
        // The lesson count and comment count appear only for non-isZuoye courses.
        tabTitleList.add("${if (!isZuoye) mData.volume else ""} 课时")
        tabTitleList.add(if (isZuoye) "评论" else "评论(" + mData.comment_count + ")")
        adapter.setItems(tabTitleList)

        requireView().findViewById<SmartTabLayout>(R.id.smartTab).setViewPager(requireView().findViewById<MViewPager>(R.id.viewPager))
        val tabTitle = requireView().findViewById<SmartTabLayout>(R.id.smartTab).getTabAt(1)?.findViewById<TextView>(R.id.task1_tab)

        val drawableRight = ContextCompat.getDrawable(context, R.drawable.tabview_test)
        // Scales the icon 5%, so a 40x20 minimum size becomes 42x21.
        drawableRight?.setBounds(0, 0, (drawableRight.getMinimumWidth() * 1.05f).toInt(), (drawableRight.getMinimumHeight() * 1.05f).toInt())
        tabTitle?.setCompoundDrawables(null, null, drawableRight, null)
    }

    /**
     * Builds a synthetic lesson from the course's demo video and cover; a null or empty demo_video
     * causes it, and every later item, to be dropped by setData's filter.
     */
    fun getDemoVideo(): VideoDao {
        val video = VideoDao()
        video.id = "-1"
        video.sid = mData.id
        video.file = mData.demo_video
        video.cover = mData.realCover
        video.title = "【课程花絮】"
        video.inserttime = mData.inserttime
        video.vice_title = "课程花絮及简介"
        return video
    }

    override fun onResume() {
        super.onResume()
        windowMaxView()?.onResume()
    }

    override fun onPause() {
        super.onPause()
        windowMaxView()?.onPause()
    }

    override fun onStop() {
        super.onStop()
        windowMaxView()?.onStop()
    }

    override fun onDestroyView() {
        // Tears down the player before super, while windowMaxView can still find it in the view.
        windowMaxView()?.onDestory()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed only when the fragment is prepared and the player reports that it
        // handled the press.
        return isPrepare &&  windowMaxView()?.onBackPressed()  == true
    }

    override fun initContentView(): Int {
        return R.layout.fragment_course_pay
    }

}
