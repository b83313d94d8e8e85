package com.caldenix.aaron.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * The card of the list items: rounded corners, flat, with no extra padding around the content.
 */
class MCardView : CardView {
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Values the layout gives keep their place; only the defaults differ from CardView's.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "cardCornerRadius") == null) {
            radius = 4 * resources.displayMetrics.density
        }
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "cardElevation") == null) {
            cardElevation = 0f
        }
        useCompatPadding = false
        preventCornerOverlap = false
    }
}
