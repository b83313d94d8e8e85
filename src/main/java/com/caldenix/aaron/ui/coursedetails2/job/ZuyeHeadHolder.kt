/*
 * Builds the header view of the homework screen from a CourseDetail: it sets the title, fills the
 * WeChat hint with a highlighted two-line text from creatInfo, and passes the same CourseDetail to
 * the like, share, collect and download views. Tapping the hint copies the account and the code to
 * the clipboard.
 */
package com.caldenix.aaron.ui.coursedetails2.job

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.utils.ClipboardUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.aaron.view.details.CollectView
import com.caldenix.aaron.view.details.DownloadStateView
import com.caldenix.aaron.view.details.LikeView
import com.caldenix.aaron.view.details.ShareView

class ZuyeHeadHolder(val ctx: Context) : BaseHolder(LayoutInflater.from(ctx).inflate(R.layout.layout_head_zuoye, null)) {

    fun setData(courseDetail: CourseDetail) {
        setText(R.id.title, courseDetail.title)

        val wxcodeText = getView(R.id.wx_hint) as TextView

        // The listener reads courseDetail when it is tapped, so it copies whatever account and
        // code that object holds at that moment, joined by two spaces.
        wxcodeText.setOnClickListener {
            val codecontent = "${courseDetail.weixin_account}  ${courseDetail.weixin_code}"
            ClipboardUtils.copy(it.context, codecontent)
            ToastUtils.showToast(it.context, "已复制：$codecontent")
        }

        // The spans are already set inside creatInfo, so the hint shows the account and the code
        // in green without any more styling here.
        val infos = creatInfo(courseDetail.weixin_account, courseDetail.weixin_code)
        setText(R.id.wx_hint, infos)

        (getView(R.id.amuse_heart) as LikeView).setData(courseDetail)
        (getView(R.id.amuse_share) as ShareView).setData(courseDetail)
        (getView(R.id.amuse_collection) as CollectView).setData(courseDetail)
        (getView(R.id.amuse_download) as DownloadStateView).setData(courseDetail)
    }

    /**
     * Builds the three-line hint: a fixed heading, a line with the account in brackets, and a line
     * ending with the code, with the account and the code colored green.
     */
    fun creatInfo(wx_a: String, wx_code: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val green = ContextCompat.getColor(ctx, R.color.text_green6)
        // The text before the bracketed account is 12 characters long, so the span from 12 to 12 +
        // wx_a.length covers exactly the account inside the brackets.
        builder.append("1. 添加跳跳官方微信${"【${wx_a}】"}并备注验证码")
            .append("\n")
            .append("2. 训练营验证码：${wx_code}")
            .setSpan(ForegroundColorSpan(green), 12, 12 + wx_a.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // The code is the last thing appended, so the final wx_code.length characters are exactly
        // the code; an empty code gives an empty span.
        builder.setSpan(ForegroundColorSpan(green), builder.length - wx_code.length, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // The heading is inserted last. SpannableStringBuilder shifts existing spans on insert, so
        // both highlights stay on the account and the code.
        builder.insert(0, "添加助教微信，一对一为你讲解\n")

        return builder
    }


}
