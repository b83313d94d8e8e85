/*
 * A horizontal seek bar whose first child is a thumb dragged across the padded width, reporting
 * progress as a fraction of the track. Setting progressCurrent flags the next layout, where the
 * fraction becomes a left offset, the thumb moves and a finished change is reported. Drags go
 * through a ViewDragHelper whose clamp callback moves the thumb and reports ongoing changes, and
 * release reports the final value.
 */
package com.valletor.media.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.customview.widget.ViewDragHelper

import com.valletor.media.R

import kotlin.math.max
import kotlin.math.min

class VideoProgressView : RelativeLayout {

    private var isRequestLayout = false

    var progressCurrent: Float = 0f
        set(value) {
            field = value
            // The thumb is placed from the new value on the next layout.
            isRequestLayout = true
            requestLayout()
        }

    var onProgressListener: OnProgressListener? = null

    var mDragging = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.VideoProgressView)
        this.progressCurrent = array?.getFloat(R.styleable.VideoProgressView_progressCurrent, 0f) ?: 0f
        // Without the attribute the thumb stays at the start and nothing is reported.
        isRequestLayout = isInEditMode || array?.hasValue(R.styleable.VideoProgressView_progressCurrent) == true
    }

    private fun getMaxBound(): Int {
        // Track length in pixels, e.g. width 500, thumb 40 and padding 10 on each side give 440.
        return width - mView.width - paddingLeft - paddingRight
    }

    private var leftValue = 0

    private fun move(dx: Int) {
        // Keeps the offset within 0 and the track length, so a drag past either end stops at the
        // edge.
        leftValue = min(max(leftValue + dx, 0), getMaxBound())
        moveView()
        changeValue(false)
    }

    private fun changeValue(finish: Boolean) {
        val max = getMaxBound()
        // Offset over track length, e.g. 110 of 440 gives 0.25.
        val result = leftValue.toFloat() / max
        if (finish) {
            onProgressListener?.onProgressChangedFinish(result)
        } else {
            onProgressListener?.onProgressChanged(result)
        }
    }

    private fun changeBound() {
        // E.g. progress 0.5 on a 440 track gives offset 220, and toInt truncates fractions.
        leftValue = (getMaxBound() * progressCurrent).toInt()
        moveView()
        changeValue(true)
    }

    private fun moveView() {
        // Edit mode uses translation; otherwise the margin is set and layoutParams reassigned so a
        // new layout runs.
        if (isInEditMode) {
            mView.translationX = leftValue.toFloat()
        } else {
            val params = mView.layoutParams as LayoutParams
            params.leftMargin = leftValue
            mView.layoutParams = params
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (isRequestLayout) {
            // Cleared before changeBound, so the layout that moveView triggers does not reposition
            // and report again.
            isRequestLayout = false
            //刷新位置
            changeBound()
        }
    }

    private val viewDragHelper =
        ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int) = child == mView

            // The drag helper itself never moves the child; the position is applied via moveView()
            override fun clampViewPositionHorizontal(
                child: View,
                left: Int,
                dx: Int
            ): Int {
                if (child == mView) {
                    mDragging = true
                    // dx is the pointer's horizontal movement since the last event, added to the
                    // stored offset.
                    move(dx)
                }
                return 0
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                if (releasedChild == mView) {
                    changeValue(true)
                    mDragging = false
                }
            }
        })

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return viewDragHelper.shouldInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewDragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The first child is the thumb and must be present before layout or dragging.
        mView = getChildAt(0)
    }

    private lateinit var mView: View

    interface OnProgressListener {
        fun onProgressChanged(progress: Float)
        fun onProgressChangedFinish(progress: Float)
    }
}
