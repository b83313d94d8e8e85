/*
 * Builds labels whose variable part is tinted orange; the color is read through
 * AppBase.application, so that must be set before either call.
 */
package com.caldenix.aaron.kotlindata.data

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.caldenix.aaron.ui.AppBase
import com.caldenix.utils.R

object GroupUtils {

    /**
     * Only the date itself is tinted, because the span ends at date.length and leaves the appended
     * " 开课" uncolored.
     */
    fun createTimes(date:String):SpannableStringBuilder{
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append(date + " 开课")
        spanBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(AppBase.application, R.color.text_orange4)),
            0,
            date.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spanBuilder
    }

    fun createDay(day:String):SpannableStringBuilder{
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append("第$day" + "天")
        // The span from 1 to length-1 skips "第" and "天"; day "12" gives "第12天", tinting indexes
        // 1..3, and an empty day yields an empty span.
        spanBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(AppBase.application, R.color.text_orange4)),
            1,
            spanBuilder.length-1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spanBuilder
    }


}
