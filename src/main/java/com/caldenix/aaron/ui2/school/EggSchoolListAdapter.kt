/*
 * Binds egg school entries into list rows: cover thumbnail, publish date, title and duration. The
 * timestamp and length arrive as seconds in strings, so each is converted to milliseconds before
 * formatting. Bad values fall back to fixed text and do not stop the row from binding. A tap opens
 * the course details with the entry id, its cover and the cover view.
 */
package com.caldenix.aaron.ui2.school

import android.app.Activity
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.DraweeView

class EggSchoolListAdapter(val activity: Activity) : BaseQuickAdapter<EggEntityItem, BaseViewHolder>(R.layout.item_egg) {


    override fun convert(helper: BaseViewHolder, item: EggEntityItem) {
        // The cover is concatenated without a null check, unlike the header in the activity.
        helper.getView<DraweeView>(R.id.item_sh_cover).setImageURI(item.cover + QiniuImageSuffix.getThumb())

        helper.getView<TextView>(R.id.item_time)
                .text = getInsertTime(item.inserttime)

        helper.getView<TextView>(R.id.item_sh_title).text = item.title

        helper.getView<TextView>(R.id.item_sh_length)
                .text = getLenth(item.length)

        // The cover view itself is passed on so the details screen receives the row's image view.
        helper.itemView?.setOnClickListener {
            RouterApp.startSchoolDetailsActivity(
                    activity,
                    item.id,
                    "我的课程",
                    "",
                    "",
                    item.cover,
                    helper.getView(R.id.item_sh_cover)
            )
        }
    }

    /**
     * Seconds are multiplied by 1000 for millis2String; for example, "86400" becomes 86400000 ms,
     * one day after the epoch, formatted as year-month-day.
     */
    fun getInsertTime(time: String): String {
        try {
            return TimeUtils.millis2String(time.toLong() * 1000, "yyyy-MM-dd")
        } catch (e: Exception) {
            e.printStackTrace()
            // A non-numeric timestamp shows this fixed text instead of a date.
            return "2020"
        }
    }


    /**
     * Length is taken as seconds, scaled to milliseconds for generateTime; non-numeric input
     * yields an empty label.
     */
    fun getLenth(lenth: String): String {
        try {
            return StringUtils.generateTime(lenth.toLong() * 1000)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
