/*
 * Binds a new phone number to the account as the second step of a change. The previous number
 * arrives as the "phone" extra and is used only in the confirmation message. Sending a code
 * follows the same countdown, image-URL and ImageCode-dialog path as the first step, but the typed
 * number is not compared with any stored one. Once both fields are filled, Next asks for
 * confirmation, and a positive answer runs checkPhoneExits. That method calls bind only when the
 * server reports the number unused, and bind posts to user/change_phone, writes the new number
 * into the stored User and closes the screen.
 */
package com.caldenix.aaron.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.caldenix.aaron.R;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.loading.ProgressView;
import com.caldenix.aaron.mode.User;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.utils.DialogUtils;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.aaron.widget.Navbar;

import java.util.HashMap;

import rx.Observer;

public class SwitchPhoneStep2Activity extends BaseActivity {

    private CountDownTimer mCountDownTimer;
    private ProgressView mProgressBar;
    private TextView btRegister;
    private TextView btSendCode;
    private Navbar navbar;
    private ImageCode imageCode;
    private EditText etPhone;
    private EditText etCode;
    private TextView btnNext;
    /**
     * Set from the "phone" extra that SwitchPhoneStep1Activity puts; it stays null if the extra is
     * absent, and then appears as "null" in the dialog text.
     */
    private String oldPhone;
    /**
     * Holds the activity itself so the click listener's dialog call has a Context; inside the
     * anonymous listener, this refers to the listener.
     */
    private Context mContext;

    @Override
    public int initContentView() {
        return R.layout.activity_switch_phone_step2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        etPhone = findViewById(R.id.phone_num);
        etCode = findViewById(R.id.code_num);
        btSendCode = findViewById(R.id.login_send_verifi);
        btnNext = findViewById(R.id.tvNext);
        btRegister = findViewById(R.id.tv_register);
        navbar = (Navbar) findViewById(R.id.nav_bar);
        mProgressBar = (ProgressView) findViewById(com.valletor.media.R.id.rlProgress);

        if (getIntent() != null) {
            oldPhone = getIntent().getStringExtra("phone");
        }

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
        // Created here and started only from the send button; ticks show whole seconds left (for
        // example, 15999 ms shows 15) and keep the button disabled until onFinish.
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
                // The countdown starts whether or not getImageCode accepts the number.
                mCountDownTimer.start();
                getImageCode();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                // Both fields only need to be non-empty here; the confirmation dialog comes before
                // any request, so declining it sends nothing.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    String message = "更换后"+oldPhone+"将无法登录该帐号";
                    DialogUtils.showDialog(mContext, "更换绑定手机", message, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Only the positive action continues; any other button leads to no
                            // request.
                            if (which == DialogAction.POSITIVE) {
                                checkPhoneExits();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches the image URL with an empty parameter map; the number goes to imageCode.show as the
     * field reads when the response arrives, and errors are only logged.
     */
    private void getImageCode() {
        String phoneNum = etPhone.getText().toString();
        if (phoneNum.length() != 11) {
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
                        imageCode.show(s, etPhone.getText().toString());
                    }
                });
    }

    /**
     * Matches the first step's SMS request: the token is sent as both "token" and "apptoken", the
     * dialog closes only on success, and errors show their message in a toast.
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

    /**
     * Shows the progress view that bind later hides. The number and code are copied into finals at
     * this moment, so bind uses exactly the values that were checked, even if the fields change
     * during the request.
     */
    private void checkPhoneExits() {
        mProgressBar.setVisibility(View.VISIBLE);
        final String phoneNum = etPhone.getText().toString();
        final String codeNum = etCode.getText().toString();
        HashMap<String, String> map = new HashMap<>();
        // The stored user supplies the apptoken and openid for the check and is dereferenced
        // directly, so a stored user is required.
        User user = UserStorage.getInstance().getUser();
        map.put("apptoken", user.getApptoken());
        map.put("openid", user.getOpenid());
        map.put("phone_number", phoneNum);
        subscription = api.request("user/check_phone_exits", map)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        // The progress view is left up here because a successful check continues
                        // into bind, which hides it.
                        LogUtils.d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressBar.setVisibility(View.GONE);
                        LogUtils.d("onError" + e);
                        ToastUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtils.d("onNext-----" + s);
                        JSONObject jsonObject = GsonUtils.fromJson(s, JSONObject.class);
                        // The response is parsed into a JSONObject. An is_exits of 0 leads to
                        // bind; any other value, or a missing key (getInteger gives null), hides
                        // the progress view and shows the number-taken toast.
                        Integer isExits = jsonObject.getInteger("is_exits");
                        if (isExits != null && isExits == 0) {
                            bind(phoneNum, codeNum);
                        } else {
                            mProgressBar.setVisibility(View.GONE);
                            ToastUtils.showToast(context, "手机号已被占用");
                        }
                    }
                });
    }

    /**
     * Posts the new phone, its SMS code and type "phone" to user/change_phone. On success it sets
     * the new number on userStorage's User and saves that user through LoginHelper before
     * finishing. Errors hide the progress view and toast the message, keeping the screen open.
     */
    private void bind(String phone, String code) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("code", code);
        paramsMap.put("type", "phone");

        subscription = api.request("user/change_phone", paramsMap)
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
                        LogUtils.d("onNext-----" + s);
                        mProgressBar.setVisibility(View.GONE);
                        User user = userStorage.getUser();
                        user.setPhone(phone);
                        LoginHelper.getInstance(SwitchPhoneStep2Activity.this, userStorage).saveUser(user);
                        finish();
                    }
                });
    }
}
