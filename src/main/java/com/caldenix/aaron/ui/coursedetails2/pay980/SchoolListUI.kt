/*
 * Lists a course's videos inside the pay fragment, and tapping a row restarts playback at that
 * index. bindData only stores the list, and the adapter receives it when load() runs, so a list
 * bound after load appears only on the next load. Rows with an empty file show lock views, and
 * tapping them shows a toast. The adapter can fold the list to its first eight rows and flags the
 * row at playingId.
 */
package com.caldenix.aaron.ui.coursedetails2.pay980

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.setImage
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.dao.VideoDao
import com.caldenix.aaron.ui.base.Component
import com.caldenix.aaron.ui.coursedetails2.CourseDetailsActivity
import com.caldenix.aaron.utils.ToastUtils

class SchoolListUI(val payFragment: PayFragment) : Component(payFragment.requireContext()) {

    /**
     * This cast fails if the fragment's activity is not a CourseDetailsActivity, and it is first
     * evaluated in init during inflation.
     */
    private val cdActivity by lazy { payFragment.activity as CourseDetailsActivity }
    private var mData: java.util.ArrayList<VideoDao>? = null
    val adapter: NewAdapter by lazy { NewAdapter() }

    init {
        LayoutInflater.from(cdActivity).inflate(R.layout.fragment_school_list, this, true)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setOnItemClickListener { _, _, position ->

            val item = adapter.getItem(position)
            val hasVideo = item.file.isNotEmpty()
            if (hasVideo)
                // The adapter position is passed directly as the video index, which matches the
                // list because folding only drops rows after the eighth.
                reStartPlay(position)
            else
                ToastUtils.showToast(context, "请购买课程")

        }
        recyclerView.adapter = adapter
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    // 重置视频
    private fun reStartPlay(pos: Int) {
        // When windowMaxView returns null, the tap does nothing.
        val videoUi = payFragment.windowMaxView()
        videoUi?.startPlayVideoIndex(pos)
    }


    override fun load() {
        super.load()
        mData?.let { adapter.setNewData(it) }
    }


    fun bindData(list: ArrayList<VideoDao>?) {
        this.mData = list

    }

    inner class NewAdapter : BaseListAdapter<VideoDao>(R.layout.item_pay_course_update) {


        /**
         * Since -1 matches no position, no row shows the playing flag until notifyPlayId is
         * called.
         */
        private var playingId: Int = -1
        fun notifyPlayId(index: Int) {
            playingId = index
            notifyDataSetChanged()
        }

        var isFold = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        fun needFold(): Boolean {
            return data.size > 8
        }

        /**
         * With isFold set, 12 items report 8 rows, while 5 items still report all 5.
         */
        override fun getItemCount(): Int {
            return if (isFold) {
                if (data.size > 8) 8 else data.size
            } else
                data.size
        }

        override fun convert(helper: BaseHolder, item: VideoDao) {
            val pos = helper.adapterPosition
            // A holder that is not bound to a position reports -1, and binding is skipped in that
            // case.
            if (pos < 0) run { return }
            val hasVideo = !item.file.isNullOrEmpty()
            helper.setImage(R.id.thumb, item.cover + QiniuImageSuffix.getThumb(false))
            helper.setGone(R.id.v_lock, hasVideo)
            helper.setGone(R.id.iv_lock, hasVideo)
            helper.setGone(R.id.try_look, !hasVideo)

            val hasTime = item?.inserttime?.isNotEmpty() == true
            if (hasTime) {
                helper.setText(R.id.tv_time, item.inserttime)
            }
            // The time icon is handled by position, so only row 0 differs from the other rows.
            helper.setGone(R.id.iv_time, pos != 0)
            helper.setText(R.id.tv_sub, item.vice_title)
            helper.setGone(R.id.tv_time, !hasTime)

            helper.setText(R.id.tv_title, item.title)

            helper.setGone(R.id.item_course_video_flag, playingId != helper.adapterPosition)
        }


    }
}
