/*
 * Builds and shows a hint dialog for content that only VIP members may download. The left button
 * just closes it, and the right button opens the VIP page with the content id and then closes it.
 */
package com.caldenix.aaron.dialog

import android.content.Context
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.widget.Hint2Dialog

fun showVipDialog(context: Context, id: String) {
  val hintDialog2 = Hint2Dialog(context)
  hintDialog2.set(
      "温馨提示", "本视频课程仅限VIP会员可下载",
      true)
  hintDialog2.getLeftText()?.text = "   取消   "
  hintDialog2.getRightText()?.text = " 开通VIP "

  hintDialog2.getLeftText()?.setOnClickListener {
    hintDialog2.dismiss()
  }

  hintDialog2.getRightText()?.setOnClickListener {
    RouterApp.startVipActivity(it.context, "内容详情下载", id)
    hintDialog2.dismiss()
  }

  hintDialog2.show()
}
