/*
 * Takes the phone number and has an SMS code sent to it through LoginP. The button checks the
 * number and asks for a picture; onCodeSuccess shows it in ImageCode with the saved number. After
 * the answer, LoginP reports loading and then onMsgCodeGetSuccess, which passes the number to
 * PhoneMsgActivity and closes this screen.
 */
package com.caldenix.aaron.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityPhoneLoginBinding
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.ui.base.BaseActivity

/**
 * Phone login, step one: the number (prefilled from the "phone" extra), the picture check, then
 * user/send_login_sms_code; on success PhoneMsgActivity takes the SMS code and logs in.
 */
class PhoneLoginActivity : BaseActivity(), LoginView {

    private lateinit var binding: ActivityPhoneLoginBinding
    private val lp by lazy { LoginP() }
    private val imageCode: ImageCode by lazy { ImageCode(this, lp) }
    /**
     * Saved on the button tap and used for both the dialog and the next screen's extra, so the SMS
     * and the next screen get the same number.
     */
    private var phone = ""

    override fun onCreateFinish(): Boolean {
        lp.onAttach(this)
        return super.onCreateFinish()
    }

    override fun onDestroy() {
        lp.onDettach()
        super.onDestroy()
    }

    override fun initContentView(): Int = 0

    override fun isBindingState(): Boolean {
        binding = ActivityPhoneLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        return true
    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        binding.navBar.setLeftBtnClick { finish() }
        binding.rlProgress.visibility = View.GONE
        binding.phoneNum.setText(intent.getStringExtra("phone") ?: "")
        binding.tvRegister.setOnClickListener {
            phone = binding.phoneNum.text.toString().trim()
            // Only the length is checked; any other count is refused before a picture is asked
            // for.
            if (phone.length != 11) {
                toast(R.string.toast_phone_eeror)
            } else {
                lp.getCodeImage()
            }
        }
    }

    override fun onCodeSuccess(s: String) {
        imageCode.show(s, phone)
    }

    override fun onCodeError(msg: String) {
        toast(msg)
    }

    override fun onMsgCodeGetLoading(show: Boolean) {
        imageCode.onMsgCodeGetLoading(show)
    }

    override fun onMsgCodeGetSuccess(code: String) {
        imageCode.dismiss()
        toast(R.string.code_send_success)
        startActivity(Intent(this, PhoneMsgActivity::class.java).putExtra("phone", phone))
        // Closed so that going back from the code screen does not return here.
        finish()
    }

    /**
     * Left empty: this screen only has the code sent and handles no login result.
     */
    override fun onThirdLoginSuccess(user: User) {
    }

    override fun onSuccess(user: User) {
    }

    override fun onError(msg: String) {
        toast(msg)
    }

    override fun showLoading() {
        binding.rlProgress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.rlProgress.visibility = View.GONE
    }
}
