/*
 * Confirms the number currently bound to the account before a phone change. The stored User is
 * read once in onCreate, and its phone is the reference value: both the image-code request and the
 * Next button refuse any typed number that does not equal it. Pressing send starts the 60-second
 * countdown and fetches an image verification URL; the ImageCode dialog's OK then asks for the SMS
 * through sendCode. Next posts the phone and SMS code to user/account_login; on success it opens
 * SwitchPhoneStep2Activity with the phone as the "phone" extra and finishes.
 */
package com.caldenix.aaron.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.caldenix.aaron.R;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.loading.ProgressView;
import com.caldenix.aaron.mode.User;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.aaron.widget.Navbar;

import java.util.HashMap;

import rx.Observer;

public class SwitchPhoneStep1Activity extends BaseActivity {

    private CountDownTimer mCountDownTimer;
    private ProgressView mProgressBar;
    private TextView btRegister;
    private TextView btSendCode;
    private Navbar navbar;
    private ImageCode imageCode;
    /**
     * Read once in onCreate and dereferenced there at once, so this screen needs a stored user in
     * order to open.
     */
    private User mUser;
    private EditText etPhone;
    private EditText etCode;
    private TextView btnNext;

    @Override
    public int initContentView() {
        return R.layout.activity_switch_phone_step1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUser = UserStorage.getInstance().getUser();
        etPhone = findViewById(R.id.phone_num);
        // The field starts empty; the stored number, as returned by formatPhone, is only a hint,
        // so the user still has to type it in full.
        etPhone.setHint(StringUtils.formatPhone(mUser.getPhone()));
        etCode = findViewById(R.id.code_num);
        btSendCode = findViewById(R.id.login_send_verifi);
        btRegister = findViewById(R.id.tv_register);
        btnNext = findViewById(R.id.tvNext);
        mProgressBar = findViewById(com.valletor.media.R.id.rlProgress);
        navbar = (Navbar) findViewById(R.id.nav_bar);

        imageCode = new ImageCode(this, new ImageCode.ImageCodeListener() {
            @Override
            public void refreshImageCode() {
                getImageCode();
            }

            @Override
            public void onOK(String phone, String token, String code) {
                sendCode(phone, token, code);
            }
        });

        navbar.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created here but only started by the send button. Each tick shows whole seconds left
        // (for example, 42800 ms shows 42) and keeps the button disabled, so it cannot restart the
        // timer before onFinish re-enables it.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btSendCode.setText(String.format(getResources().getString(R.string.resend_verification), (int) (millisUntilFinished / 1000)));
                btSendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btSendCode.setEnabled(true);
                btSendCode.setText("重新发送");
            }
        };
        btSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown starts before getImageCode checks the number, so it runs even when
                // that check refuses the request.
                mCountDownTimer.start();
                getImageCode();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                // Exact string comparison: a number typed with spaces or a country prefix does not
                // equal the stored value and is refused with a toast.
                if (!phone.equals(mUser.getPhone())) {
                    ToastUtils.showToast(context, getResources().getString(R.string.toast_phone_eeror));
                    return;
                }
                // An empty code field makes Next do nothing; otherwise the code is sent as typed,
                // with no length check.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    login(phone, code);
                }
            }
        });
    }

    /**
     * Reads the typed number at click time and fetches the image URL, with no parameters, only
     * when the number has 11 characters and matches the stored phone. The dialog gets the field's
     * text as read again when the response arrives.
     */
    private void getImageCode() {
        String phoneNum = etPhone.getText().toString();
        // only the phone number currently bound to the account may request a code
        if (phoneNum.length() != 11 || !phoneNum.equals(mUser.getPhone())) {
            ToastUtils.showToast(context, getResources().getString(R.string.toast_phone_eeror));
        } else {
            HashMap<String, String> paramsMap = new HashMap<>();
            subscription = api.request("app/get_image_verification_url", paramsMap)
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {
                            LogUtils.d("onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.d("onError" + e);
                        }

                        @Override
                        public void onNext(String s) {
                            LogUtils.d("onNext-----" + s);
                            imageCode.show(s, etPhone.getText().toString());
                        }
                    });
        }
    }

    /**
     * The token goes under both "token" and "apptoken". The dialog is dismissed only on success;
     * on error it stays open with a toast of the error message, so the user can retry from it.
     */
    private void sendCode(String phone, String token, String code) {
        if (phone.length() != 11) {
            ToastUtils.showToast(context, getResources().getString(R.string.toast_phone_eeror));
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("code", code);
        paramsMap.put("token", token);
        paramsMap.put("apptoken", token);
        subscription = api.request("user/send_login_sms_code", paramsMap)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("onError" + e);
                        ToastUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        imageCode.dismiss();
                        LogUtils.d("onNext-----" + s);
                    }
                });
    }

    private void login(String phone, String code) {
        // Shown before the request; onCompleted and onError both hide it.
        mProgressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("username", phone);
        paramsMap.put("code", code);
        // The login call is the check on the current number and its SMS code. The response body is
        // not read; only a successful reply matters. The number is passed on as the "phone" extra,
        // which step 2 reads as the old phone.
        subscription = api.request("user/account_login", paramsMap)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.d("onCompleted");
                        mProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("onError" + e);
                        mProgressBar.setVisibility(View.GONE);
                        ToastUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        Intent intent = new Intent(SwitchPhoneStep1Activity.this, SwitchPhoneStep2Activity.class);
                        intent.putExtra("phone" ,phone);
                        startActivity(intent);
                        // the response carries the user's session token, so it is not logged
                        LogUtils.d("onNext-----");
                        finish();
                    }
                });
    }
}
