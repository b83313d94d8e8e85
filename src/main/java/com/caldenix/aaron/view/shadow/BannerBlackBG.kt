/*
 * Draws a dark grey backdrop: a rectangle across the top third plus an oval, 40px wider on each
 * side, spanning the top two thirds, giving the band a curved bottom edge.
 */
package com.caldenix.aaron.view.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class BannerBlackBG: View{
    val mPaint = Paint()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        mPaint.color = Color.parseColor("#2A2A2A")
        mPaint.isAntiAlias = true
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        mPaint.color = Color.parseColor("#2A2A2A")
        mPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // For a height of 300, the rectangle spans y 0 to 100 and the oval spans y 0 to 200, so
        // the oval's lower half bulges below the rectangle.
        val graw = height/3f
        val rect = RectF(
            0f,0f,width.toFloat(),graw
        )
        val rect2 = RectF(
            -40f-0f, 0f,
            width.toFloat() + 40f, graw*2
        )
        canvas?.drawRect(rect,mPaint)
        canvas?.drawArc(rect2,0f, 360f,true,mPaint)
    }
}
