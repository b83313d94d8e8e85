/*
 * Subclasses the androidx CardView without adding behaviour, forwarding each constructor's
 * arguments to the matching superclass constructor.
 */
package com.caldenix.aaron.view

import android.content.Context
import android.util.AttributeSet

class CardView : androidx.cardview.widget.CardView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
