/*
 * Draws a blurred shadow around a rounded rectangle set in from the drawable's bounds, optionally
 * painting an overlay colour in the corners outside the rounding first. onBoundsChange computes
 * the inset rect, and draw reuses it. A single Paint is shared across steps, so its colour,
 * xfermode and shadow layer are set before each use.
 */
package com.caldenix.aaron.drawable

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 *
 *
 * 外阴影类实现，可以实现圆角外阴影
 */
class ShadowDrawable : Drawable {

    var mRadius: Float = 0f
    var mBlurRadius: Float = 10f
    var mOverlayColor: Int = Color.WHITE
    var mShadowColor: Int = Color.GRAY
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val rect: RectF = RectF()
    /**
     * This inset is applied on every side so the outward blur fits inside the bounds. Both
     * constructors set it to the blur radius plus 2, so a blur of 10 gives 12.
     */
    var shadowSpace = 0f
    var isOverlay: Boolean = false
    var xfer: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    val maskFilter by lazy { BlurMaskFilter(mBlurRadius, BlurMaskFilter.Blur.OUTER) }

    constructor(radius: Float, blur_radius: Float, shadowColor: Int) {
        isOverlay = false
        mRadius = radius
        mBlurRadius = blur_radius
        mShadowColor = shadowColor
        shadowSpace = blur_radius + 2
    }

    constructor(radius: Float, blur_radius: Float, shadowColor: Int, overlayColor: Int) {
        isOverlay = true
        mRadius = radius
        mBlurRadius = blur_radius
        mShadowColor = shadowColor
        mOverlayColor = overlayColor
        paint.color = overlayColor
        shadowSpace = blur_radius + 2
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    /**
     * Translucent because the blurred edges are partly transparent.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)
        rect.set(bounds)
        // For example, bounds 0,0,100,100 with shadowSpace 12 give a rect of 12,12,88,88.
        rect.inset(shadowSpace, shadowSpace)
        invalidateSelf()
    }

    override fun onLayoutDirectionChanged(layoutDirection: Int): Boolean {
        return super.onLayoutDirectionChanged(layoutDirection)
    }

    override fun draw(canvas: Canvas?) {
        if (canvas == null) return
        //首先绘制实心矩形
        if (isOverlay) {
            paint.color = mOverlayColor
            paint.clearShadowLayer()
            canvas.drawRect(rect,paint)
            paint.xfermode = xfer
            canvas.drawRoundRect(rect, mRadius, mRadius, paint)
            // The xfermode is reset so that the shadow pass below draws normally instead of
            // erasing.
            paint.xfermode = null
        }
        paint.color = mShadowColor
        // With zero offset, the blur spreads evenly on all sides around the rounded rect, which is
        // itself filled in the shadow colour.
        paint.setShadowLayer(mBlurRadius, 0f, 0f, mShadowColor)
        canvas.drawRoundRect(rect, mRadius, mRadius, paint)
    }
}
