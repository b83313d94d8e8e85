/*
 * Full-screen dialog with share, open and cancel buttons from layout_html_more. Each constructor
 * inflates the same layout and makes cancel dismiss the dialog, while share and open are looked up
 * lazily and get no listener here.
 */
package com.caldenix.aaron.ui

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.caldenix.aaron.R
import com.caldenix.aaron.widget.FullDialog

class HtmlMoreUi : FullDialog {
    /**
     * Lazy lookup is only valid because every constructor sets the content view first; the view is
     * fetched as TextView but exposed as View.
     */
    val share:View by lazy { findViewById<TextView>(R.id.btn_share) }
    val open:View by lazy { findViewById<TextView>(R.id.btn_open) }
    constructor(context: Context) : super(context) {
        setContentView(R.layout.layout_html_more)
        findViewById<Button>(R.id.btn_cancel).setOnClickListener(View.OnClickListener { dismiss() })
    }
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        setContentView(R.layout.layout_html_more)
        findViewById<Button>(R.id.btn_cancel).setOnClickListener(View.OnClickListener { dismiss() })
    }
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        setContentView(R.layout.layout_html_more)
        findViewById<Button>(R.id.btn_cancel).setOnClickListener(View.OnClickListener { dismiss() })
    }
}
