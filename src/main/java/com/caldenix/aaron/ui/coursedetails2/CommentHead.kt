/*
 * Inflates head_comment into a holder and fills it from a CourseDetail: the score as float text, a
 * colored participant-count sentence, and a ScoreView bound to the same data.
 */
package com.caldenix.aaron.ui.coursedetails2

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater

import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.ui.multiblock.ScoreView

@Deprecated("")
class CommentHead(val ctx: Context) : BaseHolder(LayoutInflater.from(ctx).inflate(R.layout.head_comment, null)) {

    fun bindData(data: CourseDetail) {
        setText(R.id.score, (data.score.toFloat() * 1f).toString())

        val suffix = "人参与评分"
        val builder = SpannableStringBuilder("已有" + (data.score_user_count + suffix))
        // Offset 2 skips the two-character prefix, so only the count is colored; for a count of
        // "35" the span covers indexes 2 to 4.
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.text_green6)), 2, 2 + data.score_user_count.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        setText(R.id.score_count, builder)

        (getView(R.id.score_edit) as ScoreView).bindData(data)
    }
}
