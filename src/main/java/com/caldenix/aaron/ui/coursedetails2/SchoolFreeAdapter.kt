/*
 * The adapter registers a refresh listener with videoCourseLogic when it is built. Each callback
 * stores the playing index and redraws every row, and convert compares that index with the row's
 * position to mark titles. Taps go the other way, asking videoCourseLogic to play the tapped
 * position.
 */
package com.caldenix.aaron.ui.coursedetails2

import android.view.View

import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ItemCourseItemBinding
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.mode.dao.VideoDao
import com.caldenix.aaron.video.list.manager.OnRefreshVideo
import com.caldenix.aaron.video.list.manager.VideoCourseLogic
import com.caldenix.utils.kt.launchUI

/**
 * The videos of a free course, in a row: the playing one is marked, a tap plays the video.
 */
class SchoolFreeAdapter(private val videoCourseLogic: VideoCourseLogic) : BaseAdapter<VideoDao>(R.layout.item_course_item) {

    /**
     * Adapter position of the video being played.
     */
    var playingId = -1

    /**
     * Set by onDestroy; the listener stays registered but ignores callbacks once this is set.
     */
    private var isDestroy = false

    init {
        videoCourseLogic.addRefreshVideo(object : OnRefreshVideo {
            override fun onRefresh(index: Int) {
                if (isDestroy) return
                playingId = index
                // The callback may come off the main thread.
                launchUI {
                    // A full redraw updates both the row that stopped and the one that started.
                    notifyDataSetChanged()
                }
            }
        })
    }

    fun refreshVideoItem(data: CourseDetail) {
        setList(data.video_items)
    }

    fun onDestroy() {
        isDestroy = true
    }

    override fun convert(holder: BaseHolder, item: VideoDao) {
        val binding = ItemCourseItemBinding.bind(holder.itemView)
        // While playingId is -1, no row is marked.
        val playing = playingId == holder.adapterPosition
        binding.itemCourseVideoTitle.text = item.title
        binding.itemCourseVideoTitle.isSelected = playing
        binding.itemCourseVideoState.isSelected = playing
        binding.itemCourseVideoVipTag.visibility = if (item.isVip) View.VISIBLE else View.GONE
        // The pay lock is always hidden in this list.
        binding.itemCoursePayLock.visibility = View.GONE
        holder.itemView.setOnClickListener {
            // Position is read at tap time, so it stays correct if rows moved after binding.
            videoCourseLogic.startPlayVideoIndex(holder.adapterPosition)
        }
    }
}
