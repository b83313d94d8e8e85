/*
 * Hosts a purchased course's detail screen: a video player window above a three-page pager of
 * course list, scores and comments. initData reads the CourseDetail passed under "data" and hands
 * it to setData, which filters its videos and then feeds the same object to the course list, the
 * player and the comments page. Clicks on the course list either start a video in the player or
 * open the job list for that day. The player also calls back into the course list, which is
 * redrawn only while it is on screen in portrait.
 */
package com.caldenix.aaron.ui.coursedetails2.job

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.ViewPagerComponentAdapter
import com.caldenix.aaron.kotlindata.data.GroupVideo
import com.caldenix.aaron.kotlindata.data.GroupZY
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.mode.dao.VideoDao
import com.caldenix.aaron.ui.base.BaseFragment
import com.caldenix.aaron.ui.base.Component
import com.caldenix.aaron.ui.coursedetails2.CommentUI
import com.caldenix.aaron.ui.coursedetails2.CourseDetailsActivity
import com.caldenix.aaron.ui.coursedetails2.SchoolListUI2
import com.caldenix.aaron.ui.coursedetails2.pay980.KefuUI
import com.caldenix.aaron.video.list.manager.OnRefreshVideo
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView
import com.caldenix.aaron.widget.TimeView
import com.caldenix.utils.ui.MViewPager

class ZuoYePayedFragment : BaseFragment() {
    private var curentTab: Int = 0
    var mData: CourseDetail = CourseDetail()
    val list: ArrayList<VideoDao> = ArrayList()
    /**
     * The cast requires the host to be CourseDetailsActivity; being lazy, it runs on first use,
     * after the fragment is attached.
     */
    val aty by lazy { activity as CourseDetailsActivity }
    val comment by lazy { CommentUI(aty) }
    val kefeui by lazy { KefuUI(aty) }
    val schoolList by lazy { SchoolListUI2(aty) }
    val chengji by lazy { AchievementView(aty) }
    val timeView by lazy { TimeView(requireView().findViewById(R.id.tv_start)) }

    /**
     * Pages are built on demand through createComponent, so page order follows its position
     * mapping.
     */
    private val adapter by lazy {
        object : ViewPagerComponentAdapter(requireView().findViewById(R.id.viewPager)) {
            override fun createItem(container: ViewGroup, position: Int): Component {
                return createComponent(container, position)
            }
        }
    }

    /**
     * Each page is a lazy singleton, so repeated calls for one position return the same instance;
     * any position above 1 yields the comments page.
     */
    fun createComponent(container: ViewGroup, position: Int): Component {
        return when (position) {
            0 -> schoolList
            1 -> chengji
            else -> comment
        }
    }


    fun windowMaxView(): VideoPlayerWindowMaxView =
        requireView().findViewById(R.id.courseWindowMaxView)

    override fun initUI(rootView: View) {

        requireView().findViewById<MViewPager>(R.id.viewPager).adapter = adapter
        // With three pages, a limit of 2 keeps every page alive whichever one is shown.
        requireView().findViewById<MViewPager>(R.id.viewPager).offscreenPageLimit = 2
        requireView().findViewById<MViewPager>(R.id.viewPager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Switching pages only redraws the course list if the new page is position 0 in
                // portrait.
                override fun onPageSelected(position: Int) {
                    refreshSchoolList()
                }
            })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshSchoolList()
    }

    override fun initData() {

        showContent(false)
        if (arguments?.getParcelable<CourseDetail>("data") != null) {
            setData(arguments?.getParcelable("data")!!)
        }
    }

    /**
     * True only when the activity is in portrait and page 0 is selected.
     */
    private fun isVisibaleSchoolList(): Boolean {
        return aty.isPortrait() && requireView().findViewById<MViewPager>(R.id.viewPager)
            .currentItem == 0
    }

    private fun refreshSchoolList() {
        if (isVisibaleSchoolList()) {
            schoolList.adapter.needNotify()
        }
    }

    private fun setData(data: CourseDetail) {

        mData = data
        // list keeps every original video, including ones without a file, before video_items is
        // trimmed below; addAll copies the elements, so clearing video_items leaves list intact.
        list.clear()
        list.addAll(mData.video_items)
        mData.list = list
        if (!mData.isStartedJob) { // 未开始作业，只保留课程花絮视频
            // getDemoVideo reads mData, so it must run after mData is assigned above.
            mData.video_items.clear()
            mData.video_items.add(0, getDemoVideo())
        }
        // 去掉没有视频文件的条目
        val iterator = mData.video_items.iterator() as MutableIterator<VideoDao>
        // The demo entry is filtered too: if demo_video is empty, video_items ends up empty.
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.file.isNullOrEmpty()) {
                // The removed object is still referenced from list, so there its file becomes ""
                // rather than null.
                next.file = ""
                iterator.remove()
            }
        }

        schoolList.bindData(mData)
        requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView)
            .addRefreshVideo(object : OnRefreshVideo {
                override fun onRefresh(index: Int) {
                    // The player reports the playing index, and the list marks it, redrawing only
                    // when visible.
                    schoolList.refreshPlay(index, isVisibaleSchoolList())
                }
            })
        requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView)
            .setSchoolToVideo(mData, 0, false, false, true)
        schoolList.adapter.setOnItemClickListener { adapter, view, position ->
            val dao = schoolList.adapter.getItem(position)
            if (dao is GroupVideo) {
                if (dao.day.isStart) {
                    // The index is a position in the filtered video_items; indexOfFirst gives -1
                    // when the id is absent, hence the check.
                    val startPosition = mData.video_items.indexOfFirst {
                        dao.videoDao.id == it.id
                    };
                    if (startPosition >= 0) {
                        windowMaxView().startPlayVideoIndex(startPosition)
                    }
                } else {
                    toast("还未开课")
                }
            } else if (dao is GroupZY) {
                val day = dao.day
                if (day.isStart) {
                    JobListActivity.start(
                        context,
                        day.id,
                        mData.id,
                        "[第${day.day}天] ${day.name}"
                    );
                } else {
                    toast("还未开课")
                }
            }
        }

        comment.setData(mData)
        chengji.setData(mData.id)
        // Titles map to positions 0, 1 and 2: intro, scores and comments, matching
        // createComponent.
        adapter.setItems(arrayListOf("简介", "成绩", "评论"))
        requireView().findViewById<SmartTabLayout>(R.id.smartTab)
            .setViewPager(requireView().findViewById(R.id.viewPager))

    }

    /**
     * Builds the trailer entry from the course's demo_video, cover and insert time.
     */
    fun getDemoVideo(): VideoDao {
        val demo1 = VideoDao()
        demo1.id = "-1"
        demo1.sid = mData.id
        demo1.file = mData.demo_video
        demo1.cover = mData.realCover
        demo1.title = "【课程花絮】"
        demo1.inserttime = mData.inserttime
        demo1.vice_title = "课程花絮及简介"
        return demo1
    }

    override fun onResume() {
        super.onResume()
        // The player follows the fragment's lifecycle; these forwards keep its playback state in
        // step.
        requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView).onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView).onPause()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView).onStop()
    }

    override fun onDestroyView() {
        // Called before super so the player is released while the view still exists.
        requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView)?.onDestory()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed only when the fragment is prepared and the player itself handles it.
        return isPrepare && requireView().findViewById<VideoPlayerWindowMaxView>(R.id.courseWindowMaxView)
            ?.onBackPressed() == true
    }

    override fun initContentView(): Int {
        return R.layout.fragment_course_zuoye
    }
}
