/*
 * Draws a text view with a rounded bar centered along its bottom edge while it is selected, or
 * always in the layout editor. Bar width, height, corner radius and color come from the SelectText
 * styleable attributes, read once in initAttr. Each onDraw recomputes the bar's rectangle from the
 * measured size and paints it over the text.
 */
package com.caldenix.aaron.view.details

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.TextView

import com.caldenix.aaron.R

class SelectText : TextView {
    var in_width : Float = 0f
    var in_height : Float = 0f
    var in_corner : Float = 0f
    var in_color : Int = Color.GRAY
    val rect  = RectF()
    /**
     * This constructor reads no attributes, so width, height and corner stay 0 and the bar has no
     * area unless the fields are set in code.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    {
        initAttr(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttr(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initAttr(context, attrs)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    val paint_2 : Paint
    get() = paint

    private fun initAttr(context: Context?, attrs: AttributeSet?){

        var array = context?.obtainStyledAttributes(attrs, R.styleable.SelectText)
        array?.let {
            in_width = it.getDimensionPixelSize(R.styleable.SelectText_select_width, 0).toFloat()
            in_height = it.getDimensionPixelSize(R.styleable.SelectText_select_height, 0).toFloat()
            in_corner = it.getDimensionPixelSize(R.styleable.SelectText_select_corner, 0).toFloat()
            in_color = it.getColor(R.styleable.SelectText_select_color, Color.GRAY)
        }
        array?.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val centerX = measuredWidth / 2f
        val halfWidth = in_width / 2f
        // Example: measured 200×100 with in_width 40 and in_height 4 gives left 80, top 96, right
        // 120, bottom 100.
        rect.set(centerX - halfWidth, measuredHeight - in_height, centerX + halfWidth, measuredHeight.toFloat())
        if (isSelected || isInEditMode) { // 判断是否被选中
            paint.color = in_color
            canvas?.drawRoundRect(rect, in_corner, in_corner, paint)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }
}
