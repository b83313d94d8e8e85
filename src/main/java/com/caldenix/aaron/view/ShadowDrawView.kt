/*
 * Draws a blurred rounded-rectangle shadow inside the view's padding. Construction reads the
 * corner radius, blur radius, colour and four edge dimensions from XML, puts the view on a
 * software layer and installs one OUTER BlurMaskFilter on the shared paint. Each onDraw rebuilds
 * the rectangle from the current padding and measured size and draws it with that paint. Because
 * the filter and colour are copied into the paint only at construction, later writes to
 * shadow_blur_radius or shadow_color do not change the drawing unless the paint is updated too.
 */
package com.caldenix.aaron.view

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.MaskFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.caldenix.utils.R

class ShadowDrawView : View {
    var l: Float = 0.0f
    var t: Float = 0.0f
    var r: Float = 0.0f
    var b: Float = 0.0f
    /**
     * Blur radius in pixels; XML overrides it, and the fallback there is the literal 10, not this
     * field.
     */
    var shadow_blur_radius: Float = 10.0f

    var padL: Float = 0.0f
    var padT: Float = 0.0f
    var padR: Float = 0.0f
    var padB: Float = 0.0f

    /**
     * Corner radius in pixels, used for both the x and y radius of the rounded rectangle.
     */
    var radius: Float = 0.0f


    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var shadow_color: Int = Color.GRAY
    lateinit var blur: MaskFilter
    val path = Path()
    val acr = RectF()
    val shadowRect = RectF()

    constructor(ctx: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0) : super(ctx, attributeSet, defStyleAttr) {
        initAttr(attributeSet)
    }

    constructor(ctx: Context, attributeSet: AttributeSet?) : this(ctx, attributeSet, 0)
    constructor(ctx: Context) : this(ctx, null)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private fun initAttr(attributeSet: AttributeSet?) {
        paint.color = Color.GRAY
        attributeSet?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.ShadowDrawView)
            array?.run {
                // getDimensionPixelSize turns dp or sp into whole pixels; the fallback is the
                // current value, so an attribute left out of XML keeps 0.
                l = getDimensionPixelSize(R.styleable.ShadowDrawView_shadow_l, l.toInt()).toFloat()
                t = getDimensionPixelSize(R.styleable.ShadowDrawView_shadow_t, t.toInt()).toFloat()
                r = getDimensionPixelSize(R.styleable.ShadowDrawView_shadow_r, r.toInt()).toFloat()
                b = getDimensionPixelSize(R.styleable.ShadowDrawView_shadow_b, b.toInt()).toFloat()

                radius = getDimensionPixelSize(R.styleable.ShadowDrawView_shadow_radius, radius.toInt()).toFloat()
                // For example, 4dp on a density-2.0 screen gives 8, which becomes 8.0f.
                shadow_blur_radius = getDimensionPixelSize(R.styleable.ShadowDrawView_shadow_blur_radius, 10).toFloat()
                shadow_color = getColor(R.styleable.ShadowDrawView_shadow_color, shadow_color)
                recycle()
            }
        }

        // BlurMaskFilter is only drawn on a software layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // OUTER paints only the fuzzy halo outside the shape's edge, so the rectangle's interior
        // stays empty and the shadow shows around it.
        blur = BlurMaskFilter(shadow_blur_radius, BlurMaskFilter.Blur.OUTER)

        paint.run {
            maskFilter = blur
            color = shadow_color
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Padding is read on every draw, so a padding change takes effect on the next frame
        // without rebuilding anything.
        padL = paddingLeft.toFloat()
        padR = paddingRight.toFloat()
        padT = paddingTop.toFloat()
        padB = paddingBottom.toFloat()
        // With a measured size of 200x100 and padding of 10 on every side, the rectangle is (10,
        // 10, 190, 90); the outer blur spreads into the padding around it.
        shadowRect.set(padL, padT, measuredWidth - padR, measuredHeight - padB)
        canvas?.drawRoundRect(shadowRect, radius, radius, paint)
    }


}
