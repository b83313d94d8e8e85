/*
 * Holds the shadow state for a host view. The host calls initAttr once, onSizeChange when its size
 * changes, and drawBefore/drawAfter around drawing its children. The shadow rect is the view's
 * bounds minus its padding. Nothing is drawn until a non-transparent color is set.
 */
package com.caldenix.utils.ui

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Draws the shadow of a CSLayout: a blurred rounded rect behind the children, inside the layout's
 * padding (the padding is the room the blur spreads into). setShadowColor changes its color, e.g.
 * to mark the selected item.
 */
class CSHelper {
    private var shadowColor: Int = Color.TRANSPARENT
    var radius: Float = 0f
    var blurRadius: Float = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowRect = RectF()

    fun initAttr(view: View, context: Context, attrs: AttributeSet?) {
        val density = context.resources.displayMetrics.density
        // Defaults are given in dp and converted to pixels: at density 3 the corner radius is 24
        // px and the blur is 18 px.
        radius = 8 * density
        blurRadius = 6 * density
        // BlurMaskFilter is not drawn by a hardware layer
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        view.setWillNotDraw(false)
    }

    fun onSizeChange(view: View, w: Int, h: Int) {
        shadowRect.set(view.paddingLeft.toFloat(), view.paddingTop.toFloat(),
                (w - view.paddingRight).toFloat(), (h - view.paddingBottom).toFloat())
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
    }

    fun drawBefore(canvas: Canvas, isInEditMode: Boolean) {
        // Skips the layout editor preview, an empty rect (before the first size change, or when
        // padding takes up the whole view) and a fully transparent color.
        if (isInEditMode || shadowRect.isEmpty || Color.alpha(shadowColor) == 0) return
        paint.color = shadowColor
        // The filter is rebuilt on every draw, so a changed blurRadius takes effect on the next
        // redraw.
        paint.maskFilter = if (blurRadius > 0) BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL) else null
        canvas.drawRoundRect(shadowRect, radius, radius, paint)
    }

    fun drawAfter(canvas: Canvas, isInEditMode: Boolean) {
        // nothing is drawn over the children
    }
}
