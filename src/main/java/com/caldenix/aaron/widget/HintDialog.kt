/*
 * A single-button hint dialog built from layout_hint, full width, wrap-content height and centred.
 * Its OK text dismisses it. Outside touches do not cancel it unless set is passed outClick as
 * true. set fills the title, message and button text and returns the dialog for chaining.
 */
package com.caldenix.aaron.widget

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.caldenix.utils.R

class HintDialog(ctx: Context) : FullDialog(ctx) {
    init {
        window?.let { window ->
            val params = window.attributes
            params.width = -1
            params.height = -2
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
        setContentView(R.layout.layout_hint)
        findViewById<TextView>(R.id.tv_ok).setOnClickListener{dismiss()}
        setCanceledOnTouchOutside(false)
    }

    fun set(tit: String, msg: String, ok: String, outClick: Boolean = false): HintDialog {
        findViewById<TextView>(R.id.tv_title).text = tit
        findViewById<TextView>(R.id.tv_message).text = msg
        findViewById<TextView>(R.id.tv_ok).text = ok
        setCanceledOnTouchOutside(outClick)
        return this
    }
}
