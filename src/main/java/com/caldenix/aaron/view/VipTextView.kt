/*
 * Extends TextView with a setText overload that puts a VIP tag image before the content when the
 * flag is set, and shows the plain content otherwise.
 */
package com.caldenix.aaron.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.caldenix.aaron.R
import com.caldenix.aaron.utils.SpanUtils

class VipTextView : TextView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * SpanUtils builds spanned text made of the tag image, two spaces and then the content; the 2
     * is passed through to appendImage unchanged.
     */
    fun setText(content: CharSequence, isVip: Boolean) {
        if (isVip) {
            super.setText(
                SpanUtils()
                    .appendImage(R.mipmap.vip_tag1, 2)
                    .append("  ${content}")
                    .create()
            )
        } else {
            super.setText(content)
        }
    }
}
