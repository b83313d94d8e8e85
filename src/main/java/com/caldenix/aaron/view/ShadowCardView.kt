/*
 * A FrameLayout that draws a shadow behind its content by adding one extra child View whose
 * background is a ShadowDrawable. Radius, blur radius, shadow colour and overlay colour come from
 * XML attributes. They must be read before either lazy drawable is first touched, because each
 * drawable captures the field values at that moment. The shadow child is pushed outward with
 * negative margins, and child clipping is turned off so its edges can be drawn outside the frame.
 */
package com.caldenix.aaron.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.caldenix.aaron.drawable.ShadowDrawable
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.utils.R

@Deprecated(message = "")
class ShadowCardView @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(ctx, attributeSet, defStyleAttr) {

    /**
     * Decides both which drawable the shadow child uses and which index it is added at.
     */
    val isHightL = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    var radius: Float = 0f
    var shadow_blur_radius = 10f
    var shadow_color = Color.GRAY
    var overlay_color = Color.WHITE

    /**
     * The lazy value takes radius, blur and colour at first access, which happens in init after
     * the attributes are read, so later assignments to these fields do not reach the drawable.
     */
    val shadowDrawable: ShadowDrawable by lazy {
        ShadowDrawable(radius, shadow_blur_radius, shadow_color)
    }

    val overlayDrawable: ShadowDrawable by lazy {
        ShadowDrawable(radius, shadow_blur_radius, shadow_color, overlay_color)
    }



    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val rect = RectF()


    var shadowView: View? =null

    init {
        setClipChildren(false)
        attributeSet?.let {
            ctx.obtainStyledAttributes(attributeSet, R.styleable.ShadowCardView)?.let {
                // Dimensions are read as whole pixels; a missing attribute keeps the current
                // value, e.g. the default blur 10f is passed as 10 and returned as 10f.
                radius = it.getDimensionPixelSize(R.styleable.ShadowCardView_scv_radius, radius.toInt()).toFloat()
                shadow_blur_radius = it.getDimensionPixelSize(R.styleable.ShadowCardView_scv_blur_radius, shadow_blur_radius.toInt()).toFloat()
                shadow_color = it.getColor(R.styleable.ShadowCardView_scv_shadow_color, shadow_color)
                overlay_color = it.getColor(R.styleable.ShadowCardView_scv_overlay_color, overlay_color)
                it.recycle()
            }
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        if (shadowView == null) {
            shadowView = View(context)
            shadowView!!.setBackground(if (isHightL) shadowDrawable else overlayDrawable)//适配android版本
            // With the default blur of 10, margin is 15 px, so the shadow child is 30 px wider and
            // 30 px taller than the frame.
            val margin = shadow_blur_radius.toInt() + 5//阴影边距
            val params = LayoutParams(-1, -1)
            params.leftMargin = -margin
            params.topMargin = -margin
            params.rightMargin = -margin
            params.bottomMargin = -margin

            LogUtils.i("onAttach::", margin, width, height,shadow_blur_radius)
            // During construction this is the only child, so either index puts it first; children
            // inflated from XML are appended afterwards and draw over it.
            addView(shadowView, if (isHightL) 0 else -1, params)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }


}
