/*
 * Registers a new account from a phone number, SMS code and password, then hands the returned user
 * to LoginInfoActivity to finish the profile. Requesting a code disables the get-code button and
 * starts a 60-second countdown driven by handler messages, while isResult records whether a new
 * code may be requested. One TextWatcher class on all three inputs enables the two buttons from
 * input lengths, and judgeInfo repeats its own checks before posting.
 */
package com.caldenix.aaron;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.MyRequestParams;
import com.caldenix.aaron.tools.OnResult;
import com.caldenix.aaron.tools.OnResultT;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.utils.StringUtils;

/**
 * 注册
 * 
 */
public class LoginRegister extends BaseActivity {
	private String tag = LoginRegister.class.getSimpleName();
	@ViewInject(R.id.login_input_phone)
	EditText login_input_phone;
	@ViewInject(R.id.login_reget)
	Button login_reget;
	@ViewInject(R.id.login_new_psd)
	EditText login_new_psd;
	@ViewInject(R.id.login_input_phone1)
	EditText login_input_code;
	@ViewInject(R.id.register)
	Button register;
	/**
	 * Seconds left in the resend countdown; reset to 60 when it ends.
	 */
	int count = 60;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// Message 0 is one countdown tick that reposts itself after 1000 ms. The first tick is
		// sent at once on SMS success, so the label starts at (59); the tick that brings count to
		// 0 re-enables the button.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				count--;
				if (count < 1) {
					count = 60;
					login_reget.setEnabled(true);
					isResult = true;
					login_reget.setText("获取验证码");
				} else {
					handler.sendEmptyMessageDelayed(0, 1000);
					login_reget.setText("(" + count + ")重新获取");
				}
				break;

			default:
				break;
			}
		};
	};
	/**
	 * False while a code request is pending or the countdown runs; the TextWatcher only re-enables
	 * the get-code button when this is true.
	 */
	boolean isResult = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_register);
		ViewUtils.inject(this);
		login_input_code.addTextChangedListener(new MyChange());
		login_new_psd.addTextChangedListener(new MyChange());
		login_input_phone.addTextChangedListener(new MyChange());
	}

	@OnClick({ R.id.login_main_btn_close, R.id.login_reget, R.id.register ,R.id.login_main_background})
	public void myClickEvent(View v) {
		switch (v.getId()) {
		case R.id.login_main_btn_close:
			finish();
			break;
		case R.id.login_main_background:
			Tools.collapseSoftInputMethod(this);
			break;
		case R.id.login_reget:
			String phone = login_input_phone.getText().toString().trim();
			if (!StringUtils.isMobileNO(phone)) {
				toast("请输入正确的手机号码");
			} else {
				// Skips the request if a pending send or countdown has already disabled the
				// button.
				if (login_reget.isEnabled()) {
					postPhoneSms(phone);
				}
			}
			break;
		case R.id.register:
			judgeInfo();
			break;
		default:
			break;
		}
	}

	@SuppressLint("ShowToast")
	private void judgeInfo() {
		String phone = login_input_phone.getText().toString();
		String psd = login_new_psd.getText().toString();
		String code = login_input_code.getText().toString();
		// Checks run in order and only the first failure is shown; a valid phone with a
		// 5-character password shows the password-length message.
		if (StringUtils.isNulls(phone, psd, code)) {
			toast("信息不能为空");
		} else if (!StringUtils.isMobileNO(phone)) {
			toast("请输入正确的手机号码");
		} else if (psd.length() < 6 ) {
			toast("密码不能少于6位");
		} else if (code.length() < 4) {
			toast("验证码不正确");
		} else {
			// The password is converted by StringUtils.toUtf8 before it is sent.
			psd = StringUtils.toUtf8(psd);
			registerUser(phone,code,psd);
		}
	}
	
	/**
	 * 注册
	 * */
	private void registerUser(final String phone, String code, final String password) {
		MyRequestParams params = new MyRequestParams();
		params.addBodyParameter("password", password);
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("code", code);
		HttpTools.onPost(new Protocol().getRegPhone(), params, new OnResultT<TiaoBaUser>(TiaoBaUser.class) {

			@Override
			public void onFailure1(String msg) {
				toast(msg);
			}

			@Override
			public void onSuccess1(TiaoBaUser result) {
				// The returned user is logged in and passed on under the "TiaoBaUser" key that
				// LoginInfoActivity reads; this screen then closes.
				TiaoBaApplication.login(result);
				Intent intent = new Intent(context, LoginInfoActivity.class);
				intent.putExtra("TiaoBaUser", result);
				startActivity(intent);
				finish();
			}
		});
	}

	private void postPhoneSms(String phone) {
		// Disabling before the request blocks a second send while the first is pending; failure
		// restores both the button and isResult.
		login_reget.setEnabled(false);
		isResult = false;
		HttpTools.onGet(new Protocol().getPhoneSms(phone), new OnResult() {

			@Override
			public void onSuccess2(String responseInfo) {
				handler.sendEmptyMessage(0);
				toast("已发送短信，请注意查收");
			}

			@Override
			public void onFailure1(String msg) {
				login_reget.setEnabled(true);
				isResult = true;
				toast(msg);
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	};

	/**
	 * 判断按钮的可用性
	 */
	private class MyChange implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Both buttons are turned off on every edit of any field, so only the checks below can
			// turn them on. Get-code needs exactly 11 phone characters and no pending send;
			// register needs at least 11, 6 and 4 characters, so an 11-digit phone with a
			// 5-character password keeps it off.
			login_reget.setEnabled(false);
			register.setEnabled(false);
			String phone = login_input_phone.getText().toString();
			if (!StringUtils.isNulls(phone)) {
				if (phone.length() == 11 && isResult) {
					login_reget.setEnabled(true);
				}
			}
			String psd = login_new_psd.getText().toString();
			String code = login_input_code.getText().toString();
			if (!StringUtils.isNulls(phone, psd, code)) {
				if (phone.length() >= 11 && psd.length() >= 6
						&& code.length() >= 4) {
					register.setEnabled(true);
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

	}

}
