/*
 * Works as a FrameLayout that draws a blurred rounded-rectangle shadow around its padded interior
 * after its children are drawn. Construction reads the corner radius, blur radius and colour from
 * XML, turns off clipToPadding, sets a software layer and puts an OUTER BlurMaskFilter on the
 * paint. The drawing happens in dispatchDraw, not onDraw, because a ViewGroup normally skips
 * onDraw when it has no background. As the blur is OUTER, the children inside the rectangle stay
 * visible and only the halo outside the rectangle is painted over them.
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
import android.widget.FrameLayout

import com.caldenix.utils.R

@Deprecated(message = "不用了")
class ShadowLayout : FrameLayout {
    var shadow_blur_radius: Float = 10.0f

    var padL: Float = 0.0f
    var padT: Float = 0.0f
    var padR: Float = 0.0f
    var padB: Float = 0.0f

    var radius: Float = 0.0f


    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Default light-grey shadow, used when the sl_color attribute is absent.
     */
    var shadow_color: Int = Color.parseColor("#c2c2c2")
    lateinit var blur: MaskFilter
    val path = Path()
    val acr = RectF()
    val shadowRect = RectF()

    constructor(ctx: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0) : super(ctx, attributeSet, defStyleAttr) {
        // Lets children draw into the padding, where the shadow halo also lies.
        clipToPadding = false
        initAttr(attributeSet)
    }

    constructor(ctx: Context, attributeSet: AttributeSet?) : this(ctx, attributeSet, 0)

    constructor(ctx: Context) : this(ctx, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        clipToPadding = false
        initAttr(attrs)
    }

    private fun initAttr(attributeSet: AttributeSet?) {
        paint.color = Color.GRAY
        attributeSet?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.ShadowLayout)
            array?.run {
                radius = getDimensionPixelSize(R.styleable.ShadowLayout_sl_radius, radius.toInt()).toFloat()
                // An absent sl_blur_radius falls back to 10 pixels.
                shadow_blur_radius = getDimensionPixelSize(R.styleable.ShadowLayout_sl_blur_radius, 10).toFloat()
                shadow_color = getColor(R.styleable.ShadowLayout_sl_color, shadow_color)
                recycle()
            }
        }

        // BlurMaskFilter is only drawn on a software layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The filter size is fixed here; changing shadow_blur_radius later does not rebuild it.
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
    }

    /**
     * The children are drawn first and the shadow rectangle is drawn after them, so the halo lies
     * on top of anything in the padding.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        padL = paddingLeft.toFloat()
        padR = paddingRight.toFloat()
        padT = paddingTop.toFloat()
        padB = paddingBottom.toFloat()
        // Uses the measured size and current padding; for example, 300x120 with padding 12 gives
        // (12, 12, 288, 108).
        shadowRect.set(padL, padT, measuredWidth - padR, measuredHeight - padB)
        canvas?.drawRoundRect(shadowRect, radius, radius, paint)
    }


}
