/*
 * Binds each achievement item into a list row: a day label with the number highlighted, the title,
 * a pick badge, a cover and status area, the teacher's comment, and click routing. The cover area
 * picks the first matching state in order: not started, not uploaded, not reviewed, graded. The
 * courseID field is shared by all rows and is passed to JobListActivity, so it must be set before
 * rows are clicked.
 */
package com.caldenix.aaron.ui.coursedetails2.job

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.expression.ExpressionTextView
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.DraweeView
import com.caldenix.aaron.widget.HintDialog

import java.util.Locale

class AchievementAdapter(val activity: Context) : BaseQuickAdapter<AchieveItem, BaseHolder>(R.layout.yyl_achieve_item, null) {
    /**
     * Empty until the caller assigns it; it is read only when a row is clicked, not when it is
     * bound.
     */
    var courseID = ""

    override fun convert(helper: BaseHolder, item: AchieveItem) {
        // The colour range runs from 1 to day.length + 1; for day "12" the text is "第12天" and the
        // range is 1 to 3, which covers the two digits.
        helper.getView<TextView>(R.id.job_day).text = StringUtils.getColorText(activity, String.format("第%s天", item.day),
                R.color.text_green6, 1, item.day.length + 1)

        helper.getView<TextView>(R.id.job_title).text = item.name

        helper.getView<View>(R.id.job_pick).visibility = if (item.isPick) View.VISIBLE else View.GONE

        // The listener is set again on every bind, so a recycled row acts on its current item
        // rather than an earlier one.
        helper.getView<View>(R.id.job_pick).setOnClickListener {
            if (item.isPick)
                HintDialog(activity).set("提示", "被老师挑选出来的作业\n被称为Pick哟～", "朕已知晓", true).show()
        }

        // “作业/答疑”
        helper.getView<View>(R.id.job_issues_layout).visibility = if (item.isStartJob) View.VISIBLE else View.GONE

        // 作业封面
        when {
            // The when takes the first true branch, so an item that has not started shows "未开课"
            // whatever its upload or score flags are.
            !item.isStartJob -> {
                helper.getView<TextView>(R.id.job_state).text = "未开课"
                helper.getView<View>(R.id.job_state).visibility = View.VISIBLE
                helper.getView<View>(R.id.job_score).visibility = View.GONE
                helper.getView<DraweeView>(R.id.job_cover).setActualImageResource(R.drawable.job_add)
            }
            // Each branch sets the visibility of both state and score, because a recycled row may
            // still show the other one.
            item.isNotUpload -> {
                helper.getView<TextView>(R.id.job_state).text = "未上传"
                helper.getView<View>(R.id.job_state).visibility = View.VISIBLE
                helper.getView<View>(R.id.job_score).visibility = View.GONE
                helper.getView<DraweeView>(R.id.job_cover).setActualImageResource(R.drawable.job_add)
            }
            item.isNotScore -> {
                helper.getView<TextView>(R.id.job_state).text = "未批阅"
                helper.getView<View>(R.id.job_state).visibility = View.VISIBLE
                helper.getView<View>(R.id.job_score).visibility = View.GONE
                // 图片
                helper.getView<DraweeView>(R.id.job_cover).setImageURI(if (item.cover != null) item.cover!! + QiniuImageSuffix.getListThumb() else null)
            }
            else -> {
                helper.getView<View>(R.id.job_state).visibility = View.GONE
                helper.getView<View>(R.id.job_score).visibility = View.VISIBLE
                val res = helper.getView<ImageView>(R.id.job_score).drawable
                // Sets the level of the score view's drawable to the item's level, so the grade
                // image follows the item.
                res.level = item.level
                helper.getView<DraweeView>(R.id.job_cover).setImageURI(if (item.cover != null) item.cover!! + QiniuImageSuffix.getListThumb() else
                    null)
            }
        }

        helper.getView<View>(R.id.job_issues).visibility = if (!item.isNotComment) View.VISIBLE else View.GONE
        // The text is set even when the view is hidden; the range 0 to 5 colours the
        // five-character prefix "老师点评:".
        helper.getView<ExpressionTextView>(R.id.job_issues).text = StringUtils.getColorText(activity, String.format(Locale.SIMPLIFIED_CHINESE, "老师点评: %s", item.task_comment_content),
                R.color.text1, 0, 5)
        helper.getView<ExpressionTextView>(R.id.job_issues).clearMovementMethod()
        // 点击「查看点评」
        helper.getView<View>(R.id.job_more).setOnClickListener {
            if (item.isStartJob)
                // For day 3 and name "X" the title becomes "[第3天] X".
                JobListActivity.start(activity, item.id, courseID, String.format("[第%s天] ", item.day) + item.name)
        }
        // 点击别的区域
        helper.itemView?.setOnClickListener {
            // Clicks on a row that has not started do nothing; otherwise the row opens the upload
            // list or the circle detail for elegant_id.
            if (item.isStartJob) {
                // 未上传作业, 跳转到作业上传界面
                if (item.isNotUpload)
                    JobListActivity.start(activity, item.id, courseID, String.format("[第%s天] ", item.day) + item.name)
                else// 点击查看点评跳转到到评论列表
                    RouterApp.startCircleDetailsActivity(activity, item.elegant_id, "成绩", "", "", "", "", null)
            }
        }
    }

    private fun setNullState(helper: BaseHolder?) {
        helper?.getView<View>(R.id.job_state)?.visibility = View.VISIBLE
        helper?.getView<View>(R.id.job_score)?.visibility = View.GONE
    }
}
