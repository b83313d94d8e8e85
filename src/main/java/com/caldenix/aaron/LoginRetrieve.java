/*
 * Runs the password-reset screen: the user enters a phone number, asks for an SMS code, then
 * enters the code and a new password and submits. MyChange enables or disables the two buttons as
 * the fields change. The code button goes through postPhoneSms, which disables the button and,
 * once the request succeeds, starts a countdown on the handler. The submit button goes through
 * judgeInfo, which validates the fields and calls retrievePsd to send the reset. The count,
 * isResult and the enabled state of login_reget are shared between the click handlers, the handler
 * and MyChange.
 */
package com.caldenix.aaron;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.MyRequestParams;
import com.caldenix.aaron.tools.OnResult;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.utils.StringUtils;

public class LoginRetrieve extends BaseActivity {
    @ViewInject(R.id.login_input_phone)
    EditText login_input_phone;
    /**
     * Bound to the login_input_phone1 view, but used everywhere as the SMS code field read by
     * judgeInfo and MyChange.
     */
    @ViewInject(R.id.login_input_phone1)
    EditText login_input_code;
    @ViewInject(R.id.login_new_psd)
    EditText login_new_psd;
    @ViewInject(R.id.register)
    Button register;
    @ViewInject(R.id.login_reget)
    Button login_reget;

    /**
     * Seconds left on the resend countdown. It is put back to 60 when the countdown ends, so the
     * next countdown starts fresh.
     */
    int count = 60;
    /**
     * Each message with what == 0 is one countdown tick. The first tick lowers count from 60 to
     * 59, shows 59 and schedules the next tick. The tick that shows 1 schedules one more, which
     * lowers count to 0 and resets the button, about 59 seconds after the code was sent.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    count--;
                    if (count < 1) {
                        count = 60;
                        login_reget.setEnabled(true);
                        // Turning isResult back on lets MyChange enable the button again on later
                        // edits.
                        isResult = true;
                        login_reget.setText("获取验证码");
                    } else {
                        // The tick posts itself again to keep the countdown going. Only the
                        // success path of postPhoneSms sends the first tick.
                        handler.sendEmptyMessageDelayed(0, 1000);
                        login_reget.setText("(" + count + ")重新获取");
                    }
                    break;

                default:
                    break;
            }
        }

    };
    private String tag = "LoginRetrieve";

    /**
     * The listeners must be added after ViewUtils.inject, since the fields are null until then.
     * Every MyChange instance reads all three fields, so typing in any one of them re-checks both
     * buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_retrieve);
        ViewUtils.inject(this);
        login_input_code.addTextChangedListener(new MyChange());
        login_new_psd.addTextChangedListener(new MyChange());
        login_input_phone.addTextChangedListener(new MyChange());
    }

    @OnClick({R.id.btn_back, R.id.login_main_background, R.id.login_reget,
            R.id.register})
    public void myClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.login_main_background:
                // 收起键盘
                Tools.collapseSoftInputMethod(LoginRetrieve.this);
                break;
            case R.id.login_reget:
                // The number is trimmed here before validation. The isEnabled check stops a second
                // request while a countdown or a request is in progress.
                String phone = login_input_phone.getText().toString().trim();
                if (StringUtils.isMobileNO(phone)) {
                    if (login_reget.isEnabled()) {
                        postPhoneSms(phone);
                    }
                } else {
                    Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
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
        if (StringUtils.isNulls(phone, psd, code)) {
            Toast.makeText(context, "信息不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (StringUtils.isMobileNO(phone)) {// 验证手机号码是否正确
                if (psd.length() < 6) {
                    Toast.makeText(context, "密码不能少于6位", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    if (code.length() < 4) {
                        Toast.makeText(context, "验证码不正确", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // Only the password goes through StringUtils.toUtf8; the phone and code
                        // are sent as entered.
                        psd = StringUtils.toUtf8(psd);
                        retrievePsd(phone, code, psd);
                    }
                }
            } else {
                Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The three values go out as query-string parameters on a POST to the reset URL from Protocol.
     * On success the screen shows a toast and closes itself. On failure it shows the message the
     * callback passes in.
     */
    private void retrievePsd(String phone, String code, String password) {
        MyRequestParams params = new MyRequestParams();
        params.addQueryStringParameter("password", password);
        params.addQueryStringParameter("phone", phone);
        params.addQueryStringParameter("code", code);
        String url = new Protocol().getResetPsd();

        HttpTools.onPost(url, params, new OnResult() {

            @Override
            public void onSuccess2(String responseInfo) {

                Toast.makeText(context, "修改密码成功", Toast.LENGTH_SHORT).show();
                LoginRetrieve.this.finish();

            }

            @Override
            public void onFailure1(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * isResult is false from the start of a code request until that request fails or its countdown
     * ends. MyChange never enables the code button while it is false.
     */
    boolean isResult = true;

    private void postPhoneSms(String phone) {
        // The button is disabled before the request goes out, so a quick second tap does nothing.
        // Only the failure callback or the end of the countdown enables it again.
        login_reget.setEnabled(false);
        isResult = false;
        String url = new Protocol().getResetPhoneSms(phone);
        HttpTools.onGet(url, new OnResult() {
            @Override
            public void onSuccess2(String responseInfo) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure1(String msg) {
                login_reget.setEnabled(true);
                isResult = true;
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * On each change both buttons are first disabled and then enabled again only if their rules
     * hold. The code button needs a phone of exactly 11 characters and isResult true. Submit needs
     * a phone of at least 11 characters, a password of at least 6 and a code of at least 4. For
     * example, phone 11 digits, password "abcdef" and code "123" leaves submit disabled.
     */
    private class MyChange implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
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
                if (phone.length() >= 11 && psd.length() >= 6 && code.length() >= 4) {
                    register.setEnabled(true);
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

}
