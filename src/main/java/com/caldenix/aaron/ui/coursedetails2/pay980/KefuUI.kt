/*
 * A full-width, centred dialog that shows the kefu layout and can be closed only through its
 * cancel text, not by touching outside it.
 */
package com.caldenix.aaron.ui.coursedetails2.pay980

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.caldenix.aaron.R
import com.caldenix.aaron.widget.FullDialog

class KefuUI(val ctx: Context) : FullDialog(ctx) {
    init {
        val window = window
        // Window size, gravity and animation change only when a window exists, but the content
        // view is set either way.
        if (window != null) {
            val windowparam = window.attributes
            windowparam.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowparam.height = ViewGroup.LayoutParams.WRAP_CONTENT
            windowparam.gravity = Gravity.CENTER
            windowparam.windowAnimations = R.style.DialogBottom
            window.attributes = windowparam
        }
        setContentView(R.layout.layout_kefeui)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_cancle).setOnClickListener {
            this.dismiss()
        }
    }
}
