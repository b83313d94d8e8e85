/*
 * Login screen offering phone-and-password login over HTTP and third-party login through
 * LoginService for WeChat, QQ and Weibo. Every successful path turns the LoginInfo into a
 * TiaoBaUser. If infoverify is "1", the user is logged in, saved to SharedPreferenceCache and
 * connected through RongUtils; otherwise LoginInfoActivity opens with the user as an extra. The
 * screen finishes in both cases. onActivityResult forwards SDK results back into the login flow,
 * and onResume closes the screen once the app reports a login.
 */
package com.caldenix.aaron;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.Tencent;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.model.LoginInfo;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.service.LoginCallBack;
import com.caldenix.aaron.service.LoginService;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.MyRequestParams;
import com.caldenix.aaron.tools.OnResultT;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.utils.StringUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//登录界面
@ContentView(R.layout.activity_login_main)
public class LoginActivity extends BaseActivity implements LoginCallBack {
    private String tag = "LoginActivity";
    @ViewInject(R.id.login_main_btn0)
    Button login_main_btn0;
    @ViewInject(R.id.login_user_name)
    EditText login_user_name;
    @ViewInject(R.id.login_user_psd)
    EditText login_user_psd;
    @ViewInject(R.id.login_progress)
    View login_progress;
    /**
     * Only the Weibo path keeps its service here, because onActivityResult needs that service's
     * SsoHandler; the WeChat and QQ paths use throwaway instances.
     */
    private LoginService mLoginService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);
        // Binds the @ViewInject fields and the @Event handler; the fields stay null until this
        // runs, so the watchers are attached after it.
        x.view().inject(this);
        // Both fields share the same watcher logic, so the button state is recomputed whenever
        // either one changes.
        login_user_psd.addTextChangedListener(new MyChange());
        login_user_name.addTextChangedListener(new MyChange());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Whenever this screen returns to the foreground while the app reports a logged-in state,
        // it closes itself.
        if (TiaoBaApplication.isLogin()) {
            finish();
        }
    }

    @Event({R.id.login_main_background, R.id.login_main_btn_close, R.id.login_main_btn0, R.id.icon_weixin, R.id.icon_qq, R.id.icon_weibo, R.id.login_register, R.id.login_forget_psd})
    private void myClickEvent(View v) {
        switch (v.getId()) {

            case R.id.login_main_background: {
                // Tapping outside the inputs hides the soft keyboard.
                Tools.collapseSoftInputMethod(this);
            }
            break;
            case R.id.login_main_btn_close: {
                finish();
            }
            break;
            case R.id.login_main_btn0: {
                judgeInfo();
            }
            break;
            case R.id.icon_weixin: {
                new LoginService(context).setCallBack(this).setOnResult(new MyResult(LoginInfo.class)).loginWX(this);
            }
            break;
            case R.id.icon_qq: {
                new LoginService(this).setCallBack(this).setOnResult(new MyResult(LoginInfo.class)).loginQQ(this);
            }
            break;
            case R.id.icon_weibo: {
                mLoginService = new LoginService(this);
                mLoginService.setCallBack(this).setOnResult(new MyResult(LoginInfo.class)).loginWeiBo(this);
            }
            break;

            case R.id.login_register: {
                startActivity(new Intent(this, LoginRegister.class));
            }
            break;
            case R.id.login_forget_psd: {
                startActivity(new Intent(this, LoginRetrieve.class));
            }
            break;
        }
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == Constants.REQUEST_LOGIN || requestCode == Constants.REQUEST_APPBAR) {
            // QQ login results arrive with these request codes and are handed to the Tencent SDK,
            // together with a listener from LoginService.getInstance.
            Tencent.onActivityResultData(requestCode, resultCode, data, LoginService.getInstance(context).createLoginListener());
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request code, goes to the stored Weibo service's
        // SsoHandler when one exists.
        if (mLoginService != null) {
            SsoHandler mSsoHandler = mLoginService.getmSsoHandler();
            if (mSsoHandler != null) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }

    }

    @SuppressLint("ShowToast")
    private void judgeInfo() {
        // Checks run in order and stop at the first failure with a toast: empty fields, then phone
        // format, then a password of at least six characters. For example, a filled phone with an
        // empty password shows only the "信息不能为空" message.
        String phone = login_user_name.getText().toString();
        String psd = login_user_psd.getText().toString();
        //判断信息是否为空
        if (StringUtils.isNulls(phone, psd)) {
            Toast.makeText(context, "信息不能为空", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isMobileNO(phone)) {
            Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else if (psd.length() < 6) {
            Toast.makeText(context, "密码不能小于6位", Toast.LENGTH_SHORT).show();
        } else {
            // The password is converted only after validation, so the six-character check counts
            // the raw input.
            psd = StringUtils.toUtf8(psd);
            loginServer(phone, psd);
        }
    }

    private void loginServer(String phone, String psd) {
        MyRequestParams params = new MyRequestParams();
        // The phone number is sent as the username body parameter.
        params.addBodyParameter("password", psd);
        params.addBodyParameter("username", phone);
        HttpTools.onPost(new Protocol().getUserLogin(), params, new OnResultT<LoginInfo>(LoginInfo.class) {
            @Override
            public void onSuccess1(LoginInfo loginInfo) {
                TiaoBaUser user = TiaoBaUser.getLoginInfo(loginInfo);
                // Any infoverify other than "1", including null, sends the user to
                // LoginInfoActivity without logging in.
                if (!"1".equals(user.getInfoverify())) { //未完成过完善信息操作
                    Intent mIntent = new Intent(context, LoginInfoActivity.class);
                    mIntent.putExtra("TiaoBaUser", user);
                    startActivity(mIntent);
                } else {
                    TiaoBaApplication.login(user);
                    RongUtils.conectIfNeed(); //连接融云服务器 
                    SharedPreferenceCache.saveTiaoBaUser(context, user);
                }
                // The login screen closes whether the user was logged in or sent on to complete
                // their info.
                finish();
            }

            @Override
            public void onFailure1(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                // Hides the progress view so the user can try again.
                showContent();
            }
        });
    }

    @Override
    public void showProgress() {
        // showProgress and showContent implement LoginCallBack by toggling the login_progress
        // overlay.
        login_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        login_progress.setVisibility(View.GONE);
    }

    /**
     * Handles results from the third-party logins, routing on infoverify in the same way as the
     * phone-login handler.
     */
    private class MyResult extends OnResultT<LoginInfo> {


        public MyResult(Class<? extends LoginInfo> clazz) {
            super(clazz);
        }

        @Override
        public void onSuccess1(LoginInfo loginInfo) {
            TiaoBaUser user = TiaoBaUser.getLoginInfo(loginInfo);
            if ("1".equals(user.getInfoverify())) { //完成过完善信息操作
                TiaoBaApplication.login(user);
                SharedPreferenceCache.saveTiaoBaUser(context, user);
                RongUtils.conectIfNeed(); //连接融云服务器 
            } else {
                Intent mIntent = new Intent(context, LoginInfoActivity.class);
                mIntent.putExtra("TiaoBaUser", user);
                startActivity(mIntent);
            }
            finish();
        }

        @Override
        public void onFailure1(String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            showContent();
        }
    }

    private class MyChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button is disabled first and re-enabled only when the phone has at least 11
            // characters and the password at least 6. For example, a 10-character phone with
            // "123456" leaves it disabled, and an 11th character enables it. Only lengths are
            // checked here; the phone format is checked later in judgeInfo.
            login_main_btn0.setEnabled(false);
            String phone = login_user_name.getText().toString();
            String psd = login_user_psd.getText().toString();
            if (!StringUtils.isNulls(phone, psd)) {
                if (phone.length() >= 11 && psd.length() >= 6) {
                    login_main_btn0.setEnabled(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


}
