/*
 * Binding adapters for TextView: one builds a spanned sentence around a participant count, and one
 * sets a text size from an int.
 */
package com.caldenix.aaron.ui3.binding

import android.graphics.Color
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.SpanUtils

@BindingAdapter("countIdol")
fun bindCountIdol(textView: TextView, count: Int){
    // setForegroundColor applies to the last appended segment, so only the number is colored, and
    // create() writes the result into textView.
    SpanUtils.with(textView).append("已有").append(count.toString()).setForegroundColor(Color.parseColor("#ff4cba11")).append("人参与评分").create()
}

@BindingAdapter("textSizeSp")
fun bindTextSizeSp(textView: TextView, size: Int) {
    // The float overload of setTextSize reads the value in sp units.
    textView.setTextSize(size.toFloat())
}
