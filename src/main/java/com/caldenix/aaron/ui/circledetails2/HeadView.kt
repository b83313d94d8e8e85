/*
 * Header view for a circle-details list that inflates its own layout and fills it from one
 * CircleDetails in setData. setData binds the author, title, views and time, topic links, and the
 * like, share, download and admire controls, then builds the two related-content carousels. click
 * and conmmentClick cast the activity to CircleDetailsActivity, so they need that screen as host.
 * The comment count is filled separately through setCommentData, and onDestroy passes teardown on
 * to the download control.
 */
package com.caldenix.aaron.ui.circledetails2

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.main.ElegantPageAdapter
import com.caldenix.aaron.adapter.main.SchoolPageAdapter
import com.caldenix.aaron.expression.ExpressionTextView
import com.caldenix.aaron.mode.circle.CircleBean
import com.caldenix.aaron.mode.circle.CircleDetails
import com.caldenix.aaron.mode.main.CourseMTVBean
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.pageview.PagerGridLayoutManager
import com.caldenix.aaron.view.pageview.PagerGridSnapHelper

import kotlinx.android.synthetic.main.view_head_circle_details.view.*

class HeadView(val activity: BaseActivity) : FrameLayout(activity) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_head_circle_details, this)
    }

    // Tracking string handed to the school carousel adapter; setData rewrites it with the item id
    // before setMoreLayout2 reads it, e.g. id 42 gives "elegant id=42".
    var dataId = "elegant"

    fun setData(data: CircleDetails) {
        dataId = "elegant id=${data.id}"
        // With no user_items, the avatar, name and follow button are not bound at all.
        data.user_items?.let {
            userIconView.setData(it, "作品")
            userIconName.text = it.nicheng
            // Tapping the name does the same as tapping the avatar.
            userIconName.setOnClickListener {
                userIconView.callOnClickStart()
            }
            amuse_attention.setData(it)
            // Known content types map to a tracking label; any other type sends an empty label.
            amuse_attention.setTrackData(data.id, type = when (data.type) {
                "image" -> {
                    "图片"
                }
                "video" -> {
                    "作品"
                }
                "embedded_url" -> {
                    "H5"
                }
                else -> {
                    ""
                }
            }, where = "详情页")
        }
        amuse_title.text = data.description
        // The hit count goes through getOmitChar2 before display and is followed by the insert
        // time.
        amuse_time.text = "${StringUtils.getOmitChar2(data.hit_count)}人观看    |    ${data.inserttime}"
        amuse_title.setOnTopicClick(object : ExpressionTextView.OnTopicClick {
            override fun click(str: String) {
                RouterApp.startTopicActivity(context, StringUtils.getUnTag(str), "作品")
            }

        })
        amuse_heart.setData(data)
        amuse_share_qq.setData(data, true)
        amuse_share_wechat.setData(data, false)
        amuse_download.setData(data)
        admireView.setData(data)

        // Each related section is filled only when its list is non-empty; morePush becomes visible
        // if either one is.
        setMoreLayout1(data.related_elegant)
        setMoreLayout2(data.related_school)


    }

    // The input bar opens the comment input of the screen's list.
    fun click() {
        (activity as CircleDetailsActivity).commentAdapter.showInput(false)
    }

    // The comment icon scrolls the list to its first row after this header.
    fun conmmentClick() {
        (activity as CircleDetailsActivity).linearLayoutManager.scrollToPositionWithOffset(1, 0)
    }

    fun onDestroy(){
        amuse_download?.onDestroy()
    }

    fun setCommentData(data: CircleDetails) {
        // The colour range 0 to comment_count.length covers only the number, e.g. "12" gives 0..2
        // of "12 条", so the unit suffix is left out.
        amuse_comment_count.setTextColor(0, data.comment_count.length, "${data.comment_count} 条")
    }

    private fun setMoreLayout1(related_elegant: List<CircleBean>?) {
        // For null or empty input, this section's views are left as they are.
        if (related_elegant != null && related_elegant.isNotEmpty()) {
            amuse_more1.layoutManager = PagerGridLayoutManager(3, 1, 1)
            PagerGridSnapHelper().attachToRecyclerView(amuse_more1)
            val layoutAdapter = ElegantPageAdapter(activity)

            amuse_more1.adapter = layoutAdapter

            layoutAdapter.setNewData(related_elegant.toMutableList())
            amuse_more1title.visibility = View.VISIBLE
            amuse_more1.visibility = View.VISIBLE
            amuse_more1line.visibility = View.VISIBLE
            morePush.visibility = View.VISIBLE
        }
    }

    private fun setMoreLayout2(related_school: List<CourseMTVBean>?) {
        if (related_school != null && related_school.isNotEmpty()) {
            amuse_more2.layoutManager = PagerGridLayoutManager(3, 1, 1)
            PagerGridSnapHelper().attachToRecyclerView(amuse_more2)
            val layoutAdapter = SchoolPageAdapter(activity, "大家都在学", dataId)

            amuse_more2.adapter = layoutAdapter

            layoutAdapter.setNewData(related_school.toMutableList())
            amuse_more2title.visibility = View.VISIBLE
            amuse_more2.visibility = View.VISIBLE
            amuse_more2line.visibility = View.VISIBLE
            morePush.visibility = View.VISIBLE
        }
    }
}
