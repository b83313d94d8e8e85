/*
 * Wraps one dialog, built on first use and reused for every later picture. show stores the phone
 * and the token derived from the url before the dialog appears, and the OK tap reads them back, so
 * a confirm always carries the values of the latest show. The presenter's loading state disables
 * OK while an SMS request runs.
 */
package com.caldenix.aaron.ui.login

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.caldenix.aaron.databinding.DialogImageCodeBinding
import com.caldenix.aaron.utils.InputMethodUtils

/**
 * The picture check asked for before an SMS code is sent: shows the image of
 * app/get_image_verification_url, takes the typed answer and hands phone, token (the last segment
 * of the image url) and answer to the listener. Tapping the image loads a new one.
 */
class ImageCode(private val activity: Activity, private val listener: ImageCodeListener) {

    interface ImageCodeListener {
        fun refreshImageCode()

        fun onOK(phone: String, token: String, code: String)
    }

    /**
     * For the login screen: the presenter asks for a new image and sends the SMS code.
     */
    constructor(activity: Activity, lp: LoginP) : this(activity, object : ImageCodeListener {
        override fun refreshImageCode() {
            lp.getCodeImage()
        }

        override fun onOK(phone: String, token: String, code: String) {
            lp.getCode(phone, token, code)
        }
    })

    private var phone = ""
    private var imageUrl = ""
    private var token = ""

    private val binding by lazy { DialogImageCodeBinding.inflate(activity.layoutInflater) }

    /**
     * Listeners are set once, when the dialog is built; they read phone and token at tap time, not
     * at build time.
     */
    private val dialog by lazy {
        Dialog(activity).apply {
            setContentView(binding.root)
            binding.btCancel.setOnClickListener { dismiss() }
            binding.btOk.setOnClickListener {
                val code = binding.inputCode.text.toString().trim()
                // An empty answer is ignored and the dialog stays open.
                if (TextUtils.isEmpty(code)) return@setOnClickListener
                listener.onOK(phone, token, code)
            }
            binding.ivImageCode.setOnClickListener { listener.refreshImageCode() }
        }
    }

    fun show(url: String?, phone: String?) {
        // A finishing activity can no longer show a dialog, so the call is dropped.
        if (activity.isFinishing) return
        this.phone = phone ?: ""
        imageUrl = url ?: ""
        // Example: "img/v/x7" splits into "img", "v", "x7", so the token is "x7"; with "img/v/x7/"
        // the empty last piece is skipped and the token is still "x7".
        token = imageUrl.split("/").lastOrNull { it.isNotEmpty() } ?: ""
        binding.inputCode.setText("")
        binding.loading.visibility = View.GONE
        // The time is added as a query so that each show asks for a different uri, and a new
        // picture at the same url is not served from a cache.
        binding.ivImageCode.setImageURI("$imageUrl?" + System.currentTimeMillis())
        dialog.show()
        InputMethodUtils.showSoftInput(binding.inputCode)
    }

    fun onMsgCodeGetLoading(show: Boolean) {
        binding.loading.visibility = if (show) View.VISIBLE else View.GONE
        binding.btOk.isEnabled = !show
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
