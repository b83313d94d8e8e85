/*
 * Collects a phone number and a text-message code over two pages and hands both back to the
 * calling activity. Next on page 0 sends the number to the presenter, which calls back
 * onImgCodeSuccess to show the image-code panel. The panel's OK button asks the presenter for a
 * text code using the phone, the token and the typed image code. onMsgCodeGetSuccess then switches
 * to page 1, where Next returns the code and phone as the result and finishes.
 */
package com.caldenix.aaron.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewAnimator
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import com.caldenix.aaron.R
import com.caldenix.aaron.loading.ProgressView
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.InputMethodUtils
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.aaron.view.DraweeView
import com.caldenix.aaron.view.SecondTextView

class InputPhoneAty : BaseActivity(), InputPhoneView {
    /**
     * Presenter created on first use; it is attached in onCreateFinish and detached in onDestroy.
     */
    val ipp by lazy { InputPhoneP() }
    /**
     * Time in milliseconds when the current image URL was received; refreshImageCode measures the
     * image's age from it.
     */
    private var lastTime: Long = 0
    /**
     * 0 while the phone is entered, 1 while the text code is entered; it also indexes nextStr and
     * the ViewAnimator child.
     */
    var page = 0
    private var imageUrl = ""
    private var token = ""
    private var phone = ""
    private var msgCode = ""
    val nextStr = listOf("前往下一步                                  获取验证码", "前往下一步                                  进入跳跳app")

    override fun onCreateFinish(): Boolean {
        window?.decorView?.background = null
        ipp.onAttach(this)
        return super.onCreateFinish()
    }

    override fun onDestroy() {
        ipp.onDettach()
        super.onDestroy()
    }

    override fun initUiAndListener(bundle: Bundle?) {
        this@InputPhoneAty.findViewById<EditText>(R.id.et_num).addTextChangedListener(etNumChangedListener)
        this@InputPhoneAty.findViewById<EditText>(R.id.et_code).addTextChangedListener(etCodeChangedListener)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }
        // Next starts disabled; the text watchers enable it once the input is long enough.
        findViewById<TextView>(R.id.tv_next).isEnabled = false
        findViewById<ImageView>(R.id.iv_next).isEnabled = false
        findViewById<ImageView>(R.id.iv_next).setOnClickListener {
            if (page == 0) {
                // Kept in a field so the later getCode call and the page-1 result use the same
                // number.
                phone = findViewById<EditText>(R.id.et_num).text.toString().trim()
                ipp.getCodeImage(phone)
            } else {
                // The result extra is the output of StringUtils.ToDBC, and the empty check runs on
                // that output.
                val message = StringUtils.ToDBC(findViewById<EditText>(R.id.et_code).text?.toString())
                if (!TextUtils.isEmpty(message)) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("code", message).putExtra("phone", phone))
                    finish()
                } else {
                    toast("请输入验证码")
                }
            }
        }
    }

    private val etNumChangedListener: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Exactly 11 characters enables Next, so 10 or 12 disable it. Both watchers stay
            // attached, so an edit in either field overrides the state the other set.
            findViewById<ImageView>(R.id.iv_next).isEnabled = s.length == 11
            findViewById<TextView>(R.id.tv_next).isEnabled = findViewById<ImageView>(R.id.iv_next).isEnabled
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    private val etCodeChangedListener: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Four or more characters enable Next.
            findViewById<ImageView>(R.id.iv_next).isEnabled = s.length >= 4
            findViewById<TextView>(R.id.tv_next).isEnabled = findViewById<ImageView>(R.id.iv_next).isEnabled
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private fun checkPhone(phone: String): Boolean {
        if (phone.length != 11) {
            toast(R.string.toast_phone_eeror)
            return false
        }
        return true
    }

    override fun onImgCodeSuccess(s: String) {
        this@InputPhoneAty.findViewById<View>(R.id.l_image_code)?.visibility = View.VISIBLE
        // updateToken runs before refreshImageCode so lastTime is fresh and the age check loads
        // the image rather than fetching a new one.
        imageUrl = s
        updateToken()
        refreshImageCode()
        InputMethodUtils.showSoftInput(this@InputPhoneAty.findViewById(R.id.input_code) as EditText)
        // The listeners are set again on each success, replacing the earlier ones.
        this@InputPhoneAty.findViewById<Button>(R.id.bt_cancel).setOnClickListener {
            this@InputPhoneAty.findViewById<View>(R.id.l_image_code)?.visibility = View.GONE
        }
        findViewById<Button>(R.id.bt_ok).setOnClickListener {
            val code = findViewById<EditText>(R.id.input_code).text.toString().trim()
            // Empty input leaves the panel open and sends nothing.
            if (TextUtils.isEmpty(code)) return@setOnClickListener
            this@InputPhoneAty.findViewById<View>(R.id.l_image_code)?.visibility = View.GONE
            ipp.getCode(phone, token, code)
        }
        // Tapping the image reloads it, or fetches a new one once it is four or more minutes old.
        findViewById<DraweeView>(R.id.iv_image_code).setOnClickListener {
            refreshImageCode()
        }
    }

    override fun showLoading() {
        findViewById<ProgressView>(R.id.rlProgress)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<ProgressView>(R.id.rlProgress)?.visibility = View.GONE
    }

    override fun onMsgCodeGetLoading(b: Boolean) {
        findViewById<ProgressView>(R.id.rlProgress)?.visibility = if (b) View.VISIBLE else View.GONE
    }

    override fun onMsgCodeGetSuccess(code: String) {
        this@InputPhoneAty.findViewById<View>(R.id.l_image_code)?.visibility = View.GONE
        ToastUtils.showToast(context, R.string.code_send_success)
        findViewById<SecondTextView>(R.id.secondTv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_hint1).visibility = View.VISIBLE
        // resend_code becomes unclickable once the code is sent.
        findViewById<TextView>(R.id.resend_code).isClickable = false
        findViewById<SecondTextView>(R.id.secondTv).star()
        toPhonePage(1)
    }

    /**
     * Switches the ViewAnimator, the Next label and the phone display together; p must be 0 or 1,
     * because nextStr has two entries.
     */
    fun toPhonePage(p: Int) {
        page = p
        findViewById<ViewAnimator>(R.id.layout_top)?.displayedChild = page
        findViewById<TextView>(R.id.tv_next).text = nextStr[page]
        findViewById<TextView>(R.id.tv_num).text = phone
    }

    // minutes since the current image code was loaded
    private fun getOffTime(): Int {
        // Integer division truncates: 239 seconds gives 3 and 240 seconds gives 4.
        return ((System.currentTimeMillis() - lastTime) / 1000 / 60).toInt()
    }

    private fun refreshImageCode() {
        // At four minutes or more, the panel is hidden and a new image is requested, which leads
        // back to onImgCodeSuccess.
        if (getOffTime() >= 4) {
            findViewById<View>(R.id.l_image_code)?.visibility = View.GONE
            ipp.getCodeImage(phone)
            return
        }
        // The current time is appended as a query string so each load uses a distinct URI and the
        // view fetches the image again.
        findViewById<DraweeView>(R.id.iv_image_code)?.setImageURI("$imageUrl?" + System.currentTimeMillis())
    }

    // the token is the last path segment of the image code url
    private fun updateToken() {
        lastTime = System.currentTimeMillis()
        // Example: a/b/abc123/ splits into a, b, abc123 and an empty string; dropLastWhile removes
        // the trailing empty entry, so the token is abc123.
        token = imageUrl.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[imageUrl.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size - 1]
        LogUtils.i("login:", "token updated")
    }

    override fun onImgCodeError(msg: String) {
        // Builds a centered dialog showing the presenter's message, with one positive button that
        // only dismisses it.
        val dp = MaterialDialog.Builder(this).canceledOnTouchOutside(true).cancelable(true).content(msg)
                .titleGravity(GravityEnum.CENTER).buttonsGravity(GravityEnum.CENTER).contentColorRes(
                        com.caldenix.utils.R.color.text_content4).contentGravity(GravityEnum.CENTER).positiveColorRes(com.caldenix.utils.R.color.blue).negativeColorRes(
                        com.caldenix.utils.R.color.blue)
        dp.title("提示！").positiveText("我知道了").onPositive(InputPhoneAtyOnImgCodeErrorShowDialog1())
        val materialDialog = dp.build()
        //尺码位置
        materialDialog.view?.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_title)?.textSize = 18f
        materialDialog.view?.findViewById<MDButton>(com.afollestad.materialdialogs.R.id.md_buttonDefaultPositive)?.textSize = 16f
        materialDialog.view?.findViewById<MDButton>(com.afollestad.materialdialogs.R.id.md_buttonDefaultNegative)?.textSize = 16f
        val dm25 = DisplayUtils.dp25
        val dm4 = DisplayUtils.dp4
        materialDialog.view?.findViewById<MDButton>(com.afollestad.materialdialogs.R.id.md_buttonDefaultPositive)?.setPadding(dm25, dm4, dm25, dm4)
        materialDialog.view?.findViewById<MDButton>(com.afollestad.materialdialogs.R.id.md_buttonDefaultNegative)?.setPadding(dm25, dm4, dm25, dm4)
        // A white GradientDrawable with the corner_dialog radius gives the dialog window rounded
        // corners.
        val drawable = GradientDrawable()
        drawable.setColor(0xFFFFFFFF.toInt())
        drawable.cornerRadius = resources.getDimension(com.caldenix.utils.R.dimen.corner_dialog)
        materialDialog.window?.setBackgroundDrawable(drawable)
        materialDialog.show()
    }

    override fun initContentView(): Int {
        return R.layout.aty_input_phone
    }

    companion object {
        fun start(aty: Activity?) {
            // Started for a result with request code 1019; the caller gets RESULT_OK with code and
            // phone extras when page 1 finishes.
            aty?.startActivityForResult(Intent(aty, InputPhoneAty::class.java), 1019)
        }
    }
}
