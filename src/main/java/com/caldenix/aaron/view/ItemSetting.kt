package com.caldenix.aaron.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of a settings list: its name on the left, a value and an arrow on the right.
 */
class ItemSetting : LinearLayout {
    val tvLeft: TextView = TextView(context)
    val tvContent: TextView = TextView(context)
    val ivRight: ImageView = ImageView(context)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (15 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tvLeft.setTextColor(Color.parseColor("#333333"))
        addView(tvLeft, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tvContent.setTextColor(Color.parseColor("#999999"))
        addView(tvContent, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        ivRight.setImageResource(android.R.drawable.ic_media_play)
        val size = (12 * resources.displayMetrics.density).toInt()
        addView(ivRight, LayoutParams(size, size))
    }
}
