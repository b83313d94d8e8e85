/*
 * ConstraintLayout that hands extra drawing to a CSHelper. Constructors that take attrs pass them
 * to initAttr, and each size change is forwarded to the helper. Child drawing is wrapped by
 * drawBefore and drawAfter unless isDrawed is set.
 */
package com.caldenix.utils.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class CSLayout : ConstraintLayout {
    val csHelper = CSHelper()

    /**
     * This constructor skips initAttr, so the helper gets no attribute setup.
     */
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        csHelper.initAttr(this, context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        csHelper.initAttr(this, context, attrs)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (isDrawed) {
            super.dispatchDraw(canvas)
        } else {
            csHelper.drawBefore(canvas, isInEditMode)
            super.dispatchDraw(canvas)
            csHelper.drawAfter(canvas, isInEditMode)
        }
    }

    // When set, children are drawn without the helper's extra decoration
    var isDrawed = false
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        csHelper.onSizeChange(this, w, h)
    }

    /**
     * Resolves the color resource id to a color int first, and postInvalidate may be called from
     * outside the UI thread.
     */
    fun setShadowColor(res: Int) {
        csHelper.setShadowColor(ContextCompat.getColor(context, res))
        postInvalidate()
    }
}
