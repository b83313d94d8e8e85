/*
 * Binds the video rows (view type 2) with the title, the subtitle, a playing flag and a day
 * overlay.
 */
package com.caldenix.aaron.ui.coursedetails2.pay398

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.kotlindata.data.GroupVideo

class VideoProvider(val baseAdapter: SchoolListAdapter) : BaseNodeProvider() {

    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.item_pay_course_33

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is GroupVideo) {
            helper.setText(R.id.tv_title, item!!.videoDao.title)
            helper.setText(R.id.tv_sub, item!!.videoDao.vice_title)
            // playingId is read from the adapter each time a row is bound, so the flag moves when
            // refreshPlaying redraws or expands the group holding the video.
            helper.setGone(R.id.item_course_video_flag, baseAdapter.playingId != item!!.videoDao.id)
            helper.setGone(R.id.color_overlay, item!!.day.isStart())
        }
    }
}
