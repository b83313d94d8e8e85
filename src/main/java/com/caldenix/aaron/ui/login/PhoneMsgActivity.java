/*
 * Completes a login by SMS code for the phone number passed in the "phone" intent extra. A
 * 60-second countdown started in onCreate locks the resend button. Once the button is free,
 * clicking it fetches an image verification URL and shows it in an ImageCode dialog. The dialog's
 * OK hands the phone, token and typed image code to sendCode, which asks for a new SMS. When the
 * VerificationCodeView reports a complete entry, its listener stores the text in the code field
 * and calls login; on success, login saves the parsed User and opens the main screen.
 */
package com.caldenix.aaron.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.caldenix.aaron.R;
import com.caldenix.aaron.loading.ProgressView;
import com.caldenix.aaron.mode.User;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.aaron.widget.Navbar;

import java.util.HashMap;

import rx.Observer;

public class PhoneMsgActivity extends BaseActivity {

    private Navbar navbar;
    private VerificationCodeView verificationCodeView;

    private Button btRegister;
    private ProgressView mProgressBar;
    private TextView tvTipsPhone;

    private String phone;
    /**
     * Written by the code view's completion listener just before it calls login, which reads it;
     * login has no other source for the code.
     */
    private String code;
    private CountDownTimer mCountDownTimer;
    private ImageCode imageCode;

    @Override
    public int initContentView() {
        return R.layout.activity_code_check;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            phone = getIntent().getStringExtra("phone");
        }
        navbar = (Navbar) findViewById(R.id.navBar);
        tvTipsPhone = (TextView) findViewById(R.id.tips_phone);
        btRegister = (Button) findViewById(R.id.tv_register);
        mProgressBar = (ProgressView) findViewById(com.valletor.media.R.id.rlProgress);
        verificationCodeView = (VerificationCodeView) findViewById(R.id.verificationCodeView);
        // Only a complete entry triggers a login; the incomplete callback is empty, so partial
        // input sends nothing.
        verificationCodeView.setOnVerificationCodeCompleteListener(new VerificationCodeView.OnVerificationCodeCompleteListener() {
            @Override
            public void verificationCodeComplete(String code) {
                PhoneMsgActivity.this.code = code;
                login(phone);
            }

            @Override
            public void verificationCodeIncomplete(String code) {

            }
        });

        // The "+86 " prefix is fixed text placed before whatever the extra held.
        tvTipsPhone.setText("验证码已发送至 " + "+86 " + phone);

        initData();
    }

    private void initData() {
        navbar.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Started in onCreate, matching the tip that a code has already been sent. Each tick
        // formats whole seconds left into the resend text: 59400 ms becomes 59400 / 1000 = 59
        // after integer division. The button stays disabled until onFinish re-enables it.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btRegister.setText(String.format(getResources().getString(R.string.resend_verification), (int) (millisUntilFinished / 1000)));
                btRegister.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btRegister.setEnabled(true);
                btRegister.setText("重新发送");
            }
        }.start();
        // Resending goes through the image check first: this only fetches the image URL, and the
        // SMS request is made later from the dialog's onOK.
        btRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getImageCode(phone);
            }
        });
        // refreshImageCode fetches a fresh image URL for the same phone; onOK receives the phone,
        // token and typed image code from the dialog and passes them unchanged to sendCode.
        imageCode = new ImageCode(this, new ImageCode.ImageCodeListener() {
            @Override
            public void refreshImageCode() {
                getImageCode(phone);
            }

            @Override
            public void onOK(String phone, String token, String code) {
                sendCode(phone, token, code);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Opens the soft keyboard on the code view once the window is attached, so the code can be
        // typed without tapping the view first.
        KeyboardUtils.showSoftInput(verificationCodeView);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    private void login(String phone) {
        // Any length other than exactly 6 characters returns without a request; for example, a
        // 5-character entry does nothing.
        if (code.length() == 6) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("username", phone);
            paramsMap.put("code", code);
            // The returned subscription replaces the one held in the shared subscription field,
            // which each request in this class also assigns.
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
                            // The response string is parsed straight into a User; saveUser runs
                            // before toMainActivity, and finish then closes this screen.
                            User user = GsonUtils.fromJson(s, User.class);
                            LoginHelper.getInstance(PhoneMsgActivity.this, userStorage).saveUser(user);
                            LoginHelper.getInstance(PhoneMsgActivity.this, userStorage).toMainActivity();
                            // the response carries the user's session token, so it is not logged
                            LogUtils.d("onNext-----");
                            finish();
                        }
                    });
        }
    }

    /**
     * Requests the image verification URL with an empty parameter map; on success the raw response
     * string and the phone go to imageCode.show, and failures are only logged, so the user sees
     * nothing on error.
     */
    private void getImageCode(String phone) {
        if (phone.length() != 11) {
            ToastUtils.showToast(context, getResources().getString(R.string.toast_phone_eeror));
        }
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
                        imageCode.show(s, phone);
                    }
                });
    }

    private void sendCode(String phone, String token, String code) {
        if (phone.length() != 11) {
            ToastUtils.showToast(context, getResources().getString(R.string.toast_phone_eeror));
        }
        // The progress view shown here is hidden again when this request completes or fails, or
        // in onStop.
        mProgressBar.setVisibility(View.VISIBLE);
        // The same dialog token is sent under both the "token" and "apptoken" keys; the success
        // response is only logged.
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
                        mProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("onError" + e);
                        mProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtils.d("onNext-----" + s);
                    }
                });
    }

    /**
     * Hides the progress view and dismisses the ImageCode dialog whenever the activity stops,
     * whatever request is still pending.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mProgressBar.setVisibility(View.GONE);
        imageCode.dismiss();
    }
}
