/*
 * Turns a `JobData` response into one flat list of `JobItem` rows and binds each row to
 * `item_job_list`. `getData` adds the user's own tasks, then the tutor demos, then classmates'
 * submissions, and marks the first item of each group as a header row with a heading. While doing
 * so it sets `canDelate` and `jobCanUpdate`, which the hosting activity reads to configure its
 * update button. `convert` toggles header, pick, score and comment views from item flags and makes
 * each row open the circle details screen.
 */
package com.caldenix.aaron.ui.coursedetails2.job

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.setImage
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseQuickListAdapter
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.expression.ExpressionTextView
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.StringUtils

import java.util.Locale

class JobListAdapter(val activity: BaseActivity) : BaseQuickListAdapter<JobItem>(R.layout.item_job_list) {


    /**
     * Starts true and changes only when a response contains the user's own task. Neither flag is
     * reset between calls, so values from an earlier response carry over.
     */
    var canDelate = true
    var jobCanUpdate = false

    override fun convert(helper: BaseHolder, item: JobItem) {

        //作业logo
        helper.setImage(R.id.job_cover, item.cover?.plus(QiniuImageSuffix.getListThumb()))

        //标题
        helper.setText(R.id.job_tip, item.topTitle)
        //标题显示
        helper.setGone(R.id.job_tip, !item.isTitle)


        //精
        helper.setGone(R.id.job_pick, !item.isPick)

        //作业描述
        (helper.getView(R.id.job_msg) as ExpressionTextView).text = item.description
        (helper.getView(R.id.job_msg) as ExpressionTextView).clearMovementMethod()


        //头像
        helper.setImage(R.id.job_icon, item.user_items?.face?.plus(QiniuImageSuffix.getFaceSmall()))

        //nick
        (helper.getView(R.id.job_nicheng) as TextView).text = item.user_items?.nicheng

        //分数 有分显示分数
        helper.getView<View>(R.id.job_score).visibility = if (item.isNotScore) View.GONE else View.VISIBLE
        (helper.getView(R.id.job_score) as ImageView?)?.drawable?.apply {
            // The score image's level is set to `item.level`, so a level-aware drawable can pick
            // the image for that score.
            this.level = item.level
        }

        //老师点评区域显示

        helper.setGone(R.id.job_issues, item.isNotComment)

        (helper.getView(R.id.job_issues) as ExpressionTextView).text = StringUtils.getColorText(activity, String.format(Locale.SIMPLIFIED_CHINESE, "老师点评: %s", item.task_comment_content), R.color.text1,0, 5)

        (helper.getView(R.id.job_issues) as ExpressionTextView).clearMovementMethod()

        // The listener is set again on every bind, so a recycled view opens the item it now shows.
        helper.itemView?.setOnClickListener {

            RouterApp.startCircleDetailsActivity(activity, item.id, "作业", "", "", "", "", null)
        }

    }


    /**
     * Example: `my_task` [a], `demo` [b, c] and `items` [d, e] on page 1 give [a "我的作业", b "导师示范",
     * c, d "同学作业", e]. A later page with only `items` [f] gives [f] with no header.
     */
    fun getData(data: JobData, page: Int): List<JobItem> {

        val items = arrayListOf<JobItem>()

        //mine
        data.my_task?.apply {
            forEachIndexed { mIndex, item ->
                if (mIndex == 0) {
                    item.isTitle = true
                    item.topTitle = "我的作业"
                    canDelate = item.isNotScore //如果有评分前台不做删除
                    // Set only while reading the first of the user's own tasks, which is what lets
                    // the activity offer editing instead of a first submission.
                    jobCanUpdate = true
                }
                items.add(item)
            }
        }



        //导师示范
        data.demo?.apply {
            forEachIndexed { mIndex, item ->
                if (mIndex == 0) {
                    item.isTitle = true
                    item.topTitle = "导师示范"
                }
                items.add(item)
            }
        }


        // Only page 1 gives the classmates' group a header, so appended pages don't repeat it. The
        // own-task and demo headers are set whatever the page.
        if (page == 1) {
            data.items?.getOrNull(0)?.apply {
                this.isTitle = true
                this.topTitle = "同学作业"
            }
        }


        //同学作业
        data.items?.apply {
            items.addAll(this)
        }

        // A new list is returned, but the header flags were written into the response's own item
        // objects.
        return items
    }

}
