/*
 * A full-screen hint overlay that inflates layout_hints into itself and removes itself from its
 * parent on any tap. A caller adds it to a root ViewGroup with addTipView, and the click listener
 * that each constructor sets then dismisses it.
 */
package com.caldenix.aaron.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.caldenix.aaron.R

class HintS : FrameLayout {

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_hints, this)

        setOnClickListener { removeHintView() }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_hints, this)

        setOnClickListener { removeHintView() }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_hints, this)

        setOnClickListener { removeHintView() }
    }

    /**
     * Only a ViewGroup parent can remove a child, so when the view is detached or has another kind
     * of parent, a tap does nothing.
     */
    internal fun removeHintView() {
        if (parent is ViewGroup) {
            (parent as ViewGroup).removeView(this)
        }
    }

    /**
     * A null root leaves the overlay unattached; MATCH_PARENT on both axes makes it cover the
     * whole root and catch every tap there.
     */
    fun addTipView(rootView: ViewGroup?) {
        rootView?.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
