/*
 * Draws a bitmap inside a host view and plays a short pop effect over it. The bitmap is centred
 * vertically in the view, shifted right by half the view's left padding, and drawn into dst with
 * the paint alpha kept in mAlpha. start() runs two 500 ms animators together: one grows dst from
 * zero around its centre with an elastic ease, and one fades alpha from 255 to 0. The listener
 * given to the constructor gets the callbacks of the combined set.
 */
package com.caldenix.aaron.view.details

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import com.daasuu.ei.Ease
import com.daasuu.ei.EasingInterpolator
import com.caldenix.aaron.utils.AnimatorUtils
import com.caldenix.aaron.utils.LogUtils

class LikeAnimDrawable(val v: View, val img: Bitmap, lis: AnimatorUtils.SimpleAnimListener) : Drawable() {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val src = Rect()
    val dst = Rect()
    /**
     * Full-size target rectangle; dst is rebuilt from it on every scale frame.
     */
    val dst0 = Rect()
    val width = img.width
    val height = img.height
    var mAlpha = 255
    val durationTime: Long = 500
    /**
     * Built on first access, which is the first call to start().
     */
    val anim: AnimatorSet by lazy {
        val scaleAnim = ValueAnimator.ofFloat(0F, 1F)
        scaleAnim.interpolator = EasingInterpolator(Ease.ELASTIC_OUT)
        scaleAnim.duration = durationTime
        scaleAnim.addUpdateListener {
            if (it != null) {
                val value = it.animatedValue as Float
                // Example: with a 100×80 bitmap and a 100×80 dst0, a value of 0.5 gives w=50,
                // h=40, dx=25 and dy=20. The rectangle then shrinks to 50×40 about its centre, and
                // an elastic overshoot above 1 gives negative insets that enlarge it.
                val w = (src.width() * value).toInt()
                val h = (src.height() * value).toInt()
                val dx = (dst0.width() - w) / 2
                val dy = (dst0.height() - h) / 2
                dst.set(dst0)
                dst.inset(dx, dy)
                LogUtils.i("LikeAnim:$value $w $h $dx $dy $dst")
                invalidateSelf()
            }
        }
        val alphaAnim = ValueAnimator.ofInt(255, 0)
        alphaAnim.duration = durationTime
        alphaAnim.addUpdateListener {
            if (it != null) {
                // Assigning alpha calls setAlpha, which stores mAlpha and redraws.
                alpha = it.animatedValue as Int
            }
        }
        val set = AnimatorSet()
        set.playTogether(scaleAnim, alphaAnim)
        set.addListener(lis)
        set
    }

    init {
        src.set(0, 0, img.width, img.height)

        // Example: a view 120 high and a bitmap 80 high give dy=20, so dst spans 20 to 100. An odd
        // difference is rounded down by integer division.
        val dy = (v.height - img.height) / 2
        dst.set(0, dy, img.width, v.height - dy)
        dst.offset(v.paddingLeft / 2, 0)
        dst0.set(dst)
        // The bounds are the bitmap's own size, while drawing happens at dst.
        bounds = src

        LogUtils.i("LikeAnim:$bounds $src $dst $dst0")
    }


    override fun draw(canvas: Canvas) {
        paint.alpha = mAlpha
        canvas.drawBitmap(img, src, dst, paint)
    }

    /**
     * Colour filters have no effect on this drawable.
     */
    override fun setColorFilter(cf: ColorFilter?) {

    }


    fun start() {
        // A call made during a run does not restart it.
        if (anim.isRunning) {
            return
        }
        anim.start()
    }

    override fun setAlpha(alpha: Int) {
        mAlpha = alpha
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
