/*
 * Dialog for entering a withdrawal account's name, account and phone. Saving checks the trimmed
 * fields, stores the WithdrawAccount in the data that LiveDataProvider shares, saves it with
 * PrefCache and dismisses. bindData pre-fills the fields, and show requests the keyboard for the
 * name field.
 */
package com.caldenix.aaron.ui.pay

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import com.caldenix.aaron.R
import com.caldenix.aaron.cache.PrefCache
import com.caldenix.aaron.mode.pay.WithdrawAccount
import com.caldenix.aaron.tools.LiveDataProvider
import com.caldenix.aaron.tools.MLiveData
import com.caldenix.aaron.utils.InputMethodUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.aaron.widget.FullDialog

class WithdrawAccountUi(context: Context) : FullDialog(context) {

    init {
        setContentView(R.layout.dialog_withdraw_account)
        // Hides the keyboard each time the dialog is dismissed.
        setOnDismissListener {
            InputMethodUtils.hideSoftInput(findViewById<EditText>(R.id.et_name))
        }

        findViewById<TextView>(R.id.tv_save).let { textView ->
            textView.setOnClickListener {
                val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
                val account = findViewById<EditText>(R.id.et_account).text.toString().trim()
                val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()

                // Checks run in order and stop at the first failure: empty name, then empty
                // account, then the phone, which must be exactly 11 characters after trimming. A
                // 10-character phone gets the phone error toast and nothing is saved.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(context, R.string.toast_name_null)
                } else if (TextUtils.isEmpty(account)) {
                    ToastUtils.showToast(context, R.string.toast_account_null)
                } else if (!TextUtils.isEmpty(phone) && phone.length == 11) {
                    val withdrawAccount = WithdrawAccount(name, account, phone)
                    val provider = LiveDataProvider.get()
                    // Create the shared live data for this type on first use
                    var data = provider.liveDatas[WithdrawAccount::class.java] as MLiveData<Any>?
                    if (data == null) {
                        data = MLiveData()
                        provider.liveDatas[WithdrawAccount::class.java] = data
                    }
                    // Stores the account in the shared data first, then in PrefCache, before
                    // closing.
                    data.value = withdrawAccount
                    PrefCache.saveWithdrawAccount(context, withdrawAccount)
                    dismiss()
                } else {
                    ToastUtils.showToast(context, R.string.toast_phone_eeror)
                }
            }
        }
    }

    /**
     * A null account leaves the fields unchanged.
     */
    fun bindData(withdrawAccount: WithdrawAccount?) {
        withdrawAccount?.let {
            findViewById<EditText>(R.id.et_name).setText(withdrawAccount.name)
            findViewById<EditText>(R.id.et_account).setText(withdrawAccount.account)
            findViewById<EditText>(R.id.et_phone).setText(withdrawAccount.phone)
        }
    }

    override fun show() {
        // Calls made while the dialog is already showing are ignored.
        if (!isShowing) {
            super.show()
            // The keyboard request waits 200 ms after showing, giving the dialog time to appear
            // before the keyboard is requested for the name field.
            findViewById<EditText>(R.id.et_name).postDelayed({
                InputMethodUtils.showSoftInput(findViewById<EditText>(R.id.et_name))
            }, 200)
        }
    }
}
