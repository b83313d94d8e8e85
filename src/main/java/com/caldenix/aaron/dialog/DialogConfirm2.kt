/*
 * Shows a centered confirmation popup with a title, a cancel button and a confirm button with a
 * caller-supplied label, then reports the choice once the popup closes. The companion show turns
 * off back-press, outside-touch and auto dismissal, so the two buttons are the only way out. Both
 * buttons call dismiss, and only confirm sets confirmState first. onDismiss passes that flag to
 * the callback, so cancel yields false and confirm yields true.
 */
package com.caldenix.aaron.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.caldenix.aaron.R
import com.caldenix.utils.kt.onClickOnce

class DialogConfirm2(
        context: Context,
        val title: String,
        val okText:String,
        val callback: (confirm: Boolean) -> Unit
) : CenterPopupView(context) {
    /**
     * Stays false unless the confirm button is tapped, and is read only in onDismiss.
     */
    var confirmState = false
    companion object {
        fun show(context: Context, title: String,okText:String="确定", callback: (confirm: Boolean) -> Unit) {
            XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).autoDismiss(false)
                    .hasShadowBg(true)
                    .asCustom(DialogConfirm2(context, title, okText,callback))
                            .show()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismissal, cancel included, with whatever confirmState holds at that
        // moment.
        callback.invoke(confirmState)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.confirm_title_2).text = title
        findViewById<TextView>(R.id.confirm_cancel).onClickOnce {
            dismiss()
        }
        findViewById<TextView>(R.id.confirm_2).text = okText
        findViewById<TextView>(R.id.confirm_2).onClickOnce {
            // Must be set before dismiss because onDismiss reads it.
            confirmState = true
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm2
    }

}
