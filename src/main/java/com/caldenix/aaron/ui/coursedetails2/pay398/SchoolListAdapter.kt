/*
 * Shows a course as a two-level tree. Each GroupDay row is followed, when it is expanded, by its
 * video rows, a homework row and, for purchased courses only, a WeChat row. setDataCourse builds
 * this tree, init registers one provider per row type, and getItemType maps each node to that
 * provider's type. The adapter also tracks the playing video: refreshPlaying finds the group that
 * contains it and either expands that group or redraws and scrolls to it. If the list is not
 * visible, the refresh is held until needNotify is called.
 */
package com.caldenix.aaron.ui.coursedetails2.pay398

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.welranix.adapter.utils._i
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.kotlindata.data.GroupVideo
import com.caldenix.aaron.kotlindata.data.GroupWX
import com.caldenix.aaron.kotlindata.data.GroupZY
import com.caldenix.aaron.mode.GroupDay
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.utils.kt.launchUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 课程列表
 *        Adapter = brvahNodeAdapter
 *        ItemType Type1 - RootProvider 子标题
 *        ItemType Type2 - VideoProvider 视频Item
 *        ItemType Type3 - WeiXinProvider 微信提示
 *        ItemType Type4 - ZuoyeProvider 作业
 */
class SchoolListAdapter : BaseNodeAdapter() {

    /**
     * Video id that VideoProvider compares with when binding each row to decide whether the
     * playing flag is shown.
     */
    var playingId = ""
    var isPaid = false
    /**
     * Set when a playing change arrives while the list is hidden; needNotify clears it after
     * applying the change.
     */
    private var navNotify = false
    /**
     * The group last opened through expandedOne; it is collapsed before the next one is opened.
     */
    var currentExpan: GroupDay? = null

    /**
     * Call this once the list becomes visible. It applies the refresh that was put off, using the
     * latest playingId, so if several changes came in while hidden only the last one takes effect.
     */
    fun needNotify() {
        if (navNotify) {
            refreshPlaying(playingId)
            navNotify = false
        }
    }

    fun refreshPlaying(daoId: String, isVisibale: Boolean) {
        // playingId is updated before the visibility check, so a refresh put off for later still
        // sees the newest id, and a repeated call with the same id does nothing.
        if (daoId == playingId) return
        playingId = daoId
        if (!isVisibale) {
            // 在还不可见的时候 延迟通知
            navNotify = true
            return
        }
        refreshPlaying(daoId)
    }

    /**
     * 改变树列表选择
     */
    private fun refreshPlaying(daoId: String) {
        val findForGroupDay = findForGroupDay(daoId)

        LogUtils.i("aaaa:::refreshing:${findForGroupDay?.id}")
        if (findForGroupDay == null) return
        // An expanded group only needs its rows redrawn so the playing flag moves. A collapsed
        // group is expanded, and the rows that insertion creates are bound with the new playingId.
        if (findForGroupDay.isExpanded) {
            //此group day 已经展开 进行数据定位

            val indexOf = data.indexOfFirst { it is GroupDay && it.id == findForGroupDay.id }
            // For example, with one header row, the group at data index 4 and 3 children,
            // positions 5 to 8 are redrawn and position 5 is scrolled to 30dp below the top.
            if (indexOf >= 0) {
                // Positions are offset by headerLayoutCount because data indices exclude header
                // rows; the range covers the group row and its children.
                this.notifyItemRangeChanged(headerLayoutCount + indexOf, findForGroupDay.data.size + 1)
                (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(indexOf + headerLayoutCount, -DisplayUtils.dp30)
            }
        } else {
            // 没有展开
            expand(findForGroupDay)
        }
    }


    // 展开一个Group
    fun expandedOne(day: GroupDay): Job {
        // Runs on the UI coroutine and returns its Job. It collapses the previous group, waits 100
        // ms, then expands the new one. Calling it with the group that is already open collapses
        // it and opens it again.
        return launchUI {
            // 清除之前的
            collapse(currentExpan)
            delay(100)
            expand(day)
            currentExpan = day
        }
    }

    /**
     * 查找包含指定视频的 GroupDay
     */
    private fun findForGroupDay(daoId: String): GroupDay? {
        // Only top-level GroupDay nodes are searched, by the ids of their GroupVideo children;
        // null means no loaded group contains that video.
        val result = data.firstOrNull { node ->
            if (node is GroupDay) {
                node.data.any {
                    if (it is GroupVideo && it.videoDao.id == daoId) {
                        //当前视频
                        return@any true
                    }
                    return@any false
                }
            } else {
                false
            }
        }
        if (result != null) {
            return result as GroupDay
        }
        return null
    }

    /**
     * 展开 指定 day
     *
     * @param day
     */
    private fun expand(day: GroupDay, anim: Boolean = true) {
        // Nodes are matched by identity, not equality, so a GroupDay that is equal but a different
        // instance is not found. The call does nothing if the group is missing or already open.
        for (i in data.indices) {
            val node = data[i]
            if (node === day) {
                val day1 = node as GroupDay
                if (day1.isExpanded) {
                    break
                }
                expand(i)
                break
            }
        }
    }

    /**
     * Public and safe to call with null, which is how expandedOne handles the first open when
     * nothing is expanded yet; a group that is missing or already collapsed is left alone.
     */
    fun collapse(day: GroupDay?) {
        if (day == null) return
        for (i in data.indices) {
            val node = data[i]
            if (node === day) {
                val dayp = node as GroupDay
                if (dayp.isExpanded) {
                    collapse(i)
                }
                break
            }
        }
    }

    /**
     * Applies the same row rules as the providers to a BaseHolder: the playing flag is hidden
     * unless the video is playingId, and the overlay is hidden once the day isStart.
     */
    fun converts(helper: BaseHolder, item: BaseNode) {
        if (item is GroupDay) {
            //节点  --  不进行处理
        } else if (item is GroupZY) {
            helper.setText(R.id.tv_title, item.title)
            helper.setGone(R.id.color_overlay, item.day.isStart())
        } else if (item is GroupVideo) {
            helper.setText(R.id.tv_title, item!!.videoDao.title)
            helper.setText(R.id.tv_sub, item!!.videoDao.vice_title)
            helper.setGone(R.id.item_course_video_flag, playingId != item!!.videoDao.id)
            helper.setGone(R.id.color_overlay, item!!.day.isStart())

        } else if (item is GroupWX) {
            helper.setGone(R.id.color_overlay, item!!.day.isStart())
        }
    }

    /**
     * Each provider's itemViewType (1 to 4) must match the value getItemType returns for its node
     * class.
     */
    init {
        addFullSpanNodeProvider(RootProvider(this))
        addNodeProvider(VideoProvider(this))
        addNodeProvider(WeiXinProvider())
        addNodeProvider(ZuoyeProvider())
    }

    /**
     * 根据节点类型返回对应 Provider 的 ItemType
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Any other node class gets 0, and no provider in init is registered for 0.
        val baseNode = data[position]
        return if (baseNode is GroupDay) {
            1
        } else if (baseNode is GroupVideo) {
            2
        } else if (baseNode is GroupWX) {
            3
        } else if (baseNode is GroupZY) {
            4
        } else {
            0
        }
    }

    /**
     * 根据课程详情生成分组列表
     *
     * @param mCourseDetail
     */
    fun setDataCourse(mCourseDetail: CourseDetail?) {
        // A null course, or one with no video_type, results in an empty list.
        val train_days = mutableListOf<GroupDay>()

        if (mCourseDetail != null) {
            if (mCourseDetail.video_type != null) {
                for (gr in mCourseDetail.video_type) {
                    // The groups come from the course object itself, so clearing them first keeps
                    // a repeated call from adding the same children twice.
                    gr.data.clear()
                    // 从课程视频列表中筛选属于当前分组的视频
                    for (datum in mCourseDetail.list) {
                        if (datum.video_type_id == gr.id) {
                            gr.data.add(GroupVideo(datum, gr))
                        }
                    }
                    _i("GroupVideo =  ${gr.dayTitle}   videoSize=${gr.data.size}   ")
                    // Child order is fixed: the videos in the order of mCourseDetail.list, then
                    // the homework row, then the WeChat row if the course is purchased.
                    gr.data.add(GroupZY(gr))

                    if (mCourseDetail.isPurchased) {
                        gr.data.add(GroupWX(gr))
                    }
                    train_days.add(gr)
                }
            }
            LogUtils.i("SchoolList:" + mCourseDetail.list.size + "  video_type=" + mCourseDetail.video_type?.size)
        }
        // Only GroupDay nodes are passed in; their children appear as rows only when the group is
        // expanded.
        setList(train_days)
    }


}
