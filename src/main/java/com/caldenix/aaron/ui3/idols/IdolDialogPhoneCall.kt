/*
 * Bottom sheet that shows a phone number and dials it on request. onCreate fills the label, wires
 * the call row to phoneCall() and wires the close text to dismiss(). phoneCall() asks for the
 * PHONE permission group at runtime and dials only once it is granted; otherwise it shows a toast.
 */
package com.caldenix.aaron.ui3.idols

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.caldenix.aaron.R
import com.caldenix.utils.kt._toast

class IdolDialogPhoneCall(context: Context, val phoneText: String) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val phone = findViewById<TextView>(R.id.phone)
        // phoneText is shown with a call prefix and is also the number that gets dialed.
        phone.text = "呼叫 $phoneText"
        val callPhone = findViewById<LinearLayout>(R.id.call_phone)
        callPhone.setOnClickListener {
            phoneCall()
        }
        val phoneClose = findViewById<TextView>(R.id.phone_close)
        phoneClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * XPopup inflates this layout, so the ids looked up in onCreate must exist in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.idol_dialog_phone
    }

    fun phoneCall() {
        // The callback runs after the user answers the permission prompt, and request() must come
        // last to start it.
        PermissionUtils.permission("PHONE")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // Dials directly; the sheet stays open afterwards.
                        PhoneUtils.call(phoneText)
                    }

                    override fun onDenied() {
                        _toast("没有权限")
                    }
                })
                .request()
    }

    companion object {
        fun show(context: Context, phoneText: String) {
            XPopup.Builder(context).hasShadowBg(true).asCustom(
                    IdolDialogPhoneCall(context, phoneText)
            ).show()
        }
    }

}
