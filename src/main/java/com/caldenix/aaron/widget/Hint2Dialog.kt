/*
 * A centred, full-width hint dialog built from layout_hint2, whose OK text dismisses it. The set
 * overloads fill the title, the message and optionally the OK label, choose whether an outside
 * touch cancels the dialog, and return the dialog for chaining. The two getters expose the cancel
 * and OK views typed as nullable.
 */
package com.caldenix.aaron.widget

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.caldenix.utils.R

class Hint2Dialog(ctx: Context) : FullDialog(ctx) {
    init {
        window?.let { window ->
            val params = window.attributes
            // -1 and -2 are the LayoutParams values MATCH_PARENT and WRAP_CONTENT.
            params.width = -1
            params.height = -2
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
        setContentView(R.layout.layout_hint2)
        findViewById<TextView>(R.id.tv_ok).setOnClickListener{dismiss()}
        setCanceledOnTouchOutside(false)
    }

    fun set(tit: String, msg: String, ok: String, outClick: Boolean = false): Hint2Dialog {
        findViewById<TextView>(R.id.tv_title).text = tit
        findViewById<TextView>(R.id.tv_message).text = msg
        findViewById<TextView>(R.id.tv_ok).text = ok
        setCanceledOnTouchOutside(outClick)
        return this
    }

    /**
     * Leaves the OK label as the layout or an earlier call set it.
     */
    fun set(tit: String, msg: String, outClick: Boolean = false): Hint2Dialog {
        findViewById<TextView>(R.id.tv_title).text = tit
        findViewById<TextView>(R.id.tv_message).text = msg
        setCanceledOnTouchOutside(outClick)
        return this
    }

    fun getLeftText() = findViewById<TextView?>(R.id.tv_cancel)

    fun getRightText() = findViewById<TextView?>(R.id.tv_ok)
}
