/*
 * Lists a course's videos, showing either all of them or only the first four, and marks the row
 * that is playing. initDataItems stores the full list in currentList, and initList copies all or
 * part of it into the adapter; showOpen switches between the two. Download events from EventBus
 * reload the list from the database for the same course, and VideoCourseLogic's refresh callback
 * updates the playing row. onDestroy must be called to undo the registrations made in init.
 */
package com.caldenix.aaron.ui.coursedetails2

import androidx.databinding.DataBindingUtil

import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.databinding.ItemCourseItemPayBinding
import com.caldenix.aaron.db.DBTolls
import com.caldenix.aaron.download.DownloadEvent
import com.caldenix.aaron.mode.dao.VideoDao
import com.caldenix.aaron.video.list.manager.OnRefreshVideo
import com.caldenix.aaron.video.list.manager.VideoCourseLogic
import com.caldenix.aaron.view.DraweeView
import com.caldenix.utils.kt.launchUI

import de.greenrobot.event.EventBus

class SchoolPayAdapter(private val videoCourseLogic: VideoCourseLogic) : BaseAdapter<VideoDao>(R.layout.item_course_item_pay) {


    private var isShow = false

    private var courseId = ""


    /**
     * Holds the adapter position reported by onRefresh, not a video id; -1 matches no row.
     */
    var playingId = -1


    private val currentList by lazy {
        mutableListOf<VideoDao>()
    }


    init {
        EventBus.getDefault().register(this);
        videoCourseLogic.addRefreshVideo(object : OnRefreshVideo {
            override fun onRefresh(index: Int) {
                playingId = index
                // notifyDataSetChanged is posted to the UI thread through launchUI.
                launchUI {
                    notifyDataSetChanged()
                }
            }

        })
    }


    fun showOpen(show: Boolean) {
        this.isShow = show
        initList()
    }


    fun onDestroy() {
        videoCourseLogic.onDestory()
        EventBus.getDefault().unregister(this)
    }


    fun initDataItems(courseId: String, videos: List<VideoDao>, isShow: Boolean) {
        this.isShow = isShow
        this.courseId = courseId
        currentList.clear()
        currentList.addAll(videos)
        initList()
    }


    private fun initList() {
        if (isShow) {
            setList(currentList)
        } else {
            // collapsed: only the first four videos
            val mdata = mutableListOf<VideoDao>()
            currentList.forEachIndexed { index, videoDao ->
                if (index < 4) {
                    mdata.add(videoDao)
                } else {
                    // This only skips the current index; the loop still visits every remaining
                    // video.
                    return@forEachIndexed
                }
            }

            setList(mdata)
        }
    }

    override fun convert(holder: BaseHolder, item: VideoDao) {
        holder.itemView.run {
            DataBindingUtil.bind<ItemCourseItemPayBinding>(this)?.let {
                it.video = item
                // A row's playing state comes from comparing playingId with the holder's current
                // position.
                it.isPlaying = (playingId == holder.adapterPosition)
            }
        }
        holder.itemView.setOnClickListener {
            videoCourseLogic.startPlayVideoIndex(holder.adapterPosition)

        }
        holder.getView<DraweeView>(R.id.draweeView)
            .setImageURI(item.cover + QiniuImageSuffix.getThumbSmall(true))
    }


    /**
     * EventBus delivers this handler on a background thread; only video-course events for the
     * current courseId trigger a reload.
     */
    fun onEventBackgroundThread(event: DownloadEvent.RefreshDownloadFile) {
        if (event.stateTypeFile == DownloadEvent.stateVideoCourse) {
            if (courseId == event.currentID) {
                checkDBList(courseId)
            }
        }

    }

    private fun checkDBList(courseId: String) {
        DBTolls.getInstace().getVideoDao(courseId)?.let {
            // A null or empty database result leaves the current list untouched; a non-empty one
            // replaces it on the UI thread.
            if (it.size > 0) {
                launchUI {
                    currentList.clear()
                    currentList.addAll(it)
                    initList()
                }

            }
        }
    }
}
