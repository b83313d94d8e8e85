/*
 * Binds course rows that show a cover, an expiry label, the title and a learning-state/degree
 * line. The end time is read as seconds: visiableTime decides whether the label is shown, and
 * getTime builds its remaining-days text. A tap opens course details with only the id, with no
 * cover or view. Parse failures in either helper produce a hidden label or empty text rather than
 * an exception.
 */
package com.caldenix.aaron.ui2.school

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseQuickListAdapter
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.view.DraweeView

class LeanSchoolListAdapter(val activity: Activity) : BaseQuickListAdapter<CourseDetail>(R.layout.item_lean) {


    override fun convert(helper: BaseHolder, item: CourseDetail) {
        // A null cover sets a null URI, so the image is cleared instead of requesting a bare
        // suffix.
        helper.getView<DraweeView>(R.id.item_course_src).setImageURI(item.cover?.let { it + QiniuImageSuffix.getThumb() })

        val times = getTime(item.endtime)
        val isVisiableTime = visiableTime(item.endtime)
        // Visibility is only written when it differs. INVISIBLE keeps the label's space, so rows
        // stay aligned whether or not a course has expired.
        helper.getView<View>(R.id.item_time_lable).apply {
            if (isVisiableTime && visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            } else if (!isVisiableTime && visibility != View.INVISIBLE) {
                visibility = View.INVISIBLE
            }
        }

        // Text is set even when the label is hidden; for a past end time it still holds the
        // computed count.
        helper.getView<TextView>(R.id.item_time_lable)
            .text = times

        helper.getView<TextView>(R.id.item_course_title)
            .text = item.title

        helper.getView<TextView>(R.id.item_course_title2)
            .text = "${item.leanState}  |  ${item.degree_title}"

        helper.itemView?.setOnClickListener {
            RouterApp.startSchoolDetailsActivity(
                activity,
                item?.id,
                "我的课程",
                "",
                "",
                "",
                null
            )
        }
    }


    /**
     * True only while the end time, converted to milliseconds, is still after now. Unparseable
     * input counts as not visible.
     */
    fun visiableTime(time: String): Boolean {
        var inttime: Long
        try {
            inttime = time.toLong()

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return inttime * 1000 > System.currentTimeMillis()
    }

    /**
     * The day span from getTimeSpan is increased by one, so a span of 2 gives a label of 3 days. A
     * non-numeric end time returns an empty string.
     */
    fun getTime(time: String): String {
        try {
            val spanall = TimeUtils.getTimeSpan(time.toLong() * 1000, System.currentTimeMillis(), TimeConstants.DAY)

            return "剩余" + (spanall + 1) + "天到期"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }
}
