/*
 * Signs a user in through WeChat, QQ or Weibo and turns that platform's profile into a TiaoBaUser
 * handed to postLogin. Each login method starts the platform SDK's authorization with a listener.
 * On success the listener fetches the profile with the granted token, then builds a TiaoBaUser
 * holding the open id, the access token and a platform tag ("wx", "qq" or "weibo"). The optional
 * callBack gets showProgress once QQ or Weibo authorization succeeds, and showContent from the
 * listeners' cancel and error branches. QQ state sits in the static mTencent, which each loginQQ
 * call replaces.
 */
package com.caldenix.aaron.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResult;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.weibo.sina.AccessTokenKeeper;
import com.caldenix.aaron.weixin.AccessToken;
import com.caldenix.aaron.weixin.OnResultW;
import com.caldenix.aaron.weixin.WXuserinfo;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginService {

    /**
     * Optional screen hooks. Every use below is null-checked, so logins also run with no callBack
     * set.
     */
    private LoginCallBack callBack;
    private Context context;
    /**
     * WXEntryListener compares WeChat's echoed state with this value, while loginWX sends its own
     * literal copy. The two strings must stay equal or successful WeChat replies are ignored.
     */
    public static String state = "tiaooowxstate";
    private final String appid = "appid=";
    private final String secret = "secret=";
    /**
     * getAccessToken declares a local named code, so it reaches this prefix as this.code.
     */
    private final String code = "code=";
    private AuthInfo mWeiboAuth;
    private SsoHandler mSsoHandler;
    private IWXAPI iwxapi;
    private IUiListener qqListener;
    /**
     * Static because the static initOpenidAndToken writes the token into it. Each loginQQ replaces
     * it with a fresh instance.
     */
    public static Tencent mTencent;
    private UserInfo mInfo;
    private Oauth2AccessToken mAccessToken;
    private final String grant_type = "grant_type=authorization_code";
    private static LoginService loginService;
    /**
     * Lazily creates one shared instance. Only the first caller's context is kept and later calls
     * ignore theirs. A callBack or onResult set on it stays set for every later user.
     */
    public static LoginService getInstance(Context context) {
        if(loginService == null) {
            loginService = new LoginService(context);
        }
        return loginService;
    }


    public LoginService(Context context) {
        this.context = context;
        initializeData();
    }

    public LoginService setCallBack(LoginCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    private void initializeData() {
    }

    /**
     * Only sends the authorization request. WeChat's answer arrives in WXEntryListener.onResp,
     * which continues with getAccessToken.
     */
    public void loginWX(Activity act) {
        iwxapi = WXAPIFactory.createWXAPI(act, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        SendAuth.Req authReq = new SendAuth.Req();
        authReq.scope = "snsapi_userinfo";
        // Must equal LoginService.state for onResp to accept the reply.
        authReq.state = "tiaooowxstate";
        iwxapi.handleIntent(new Intent(), new WXEntryListener());
        iwxapi.sendReq(authReq);
    }

    public void loginQQ(Activity act) {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", act);
        if (mTencent.isSessionValid()) {
            mTencent.logout(act);
        }
        // createLoginListener returns one cached listener, so repeated QQ logins all report to the
        // same object.
        mTencent.login(act, "all", createLoginListener());
    }

    /**
     * Authorization reports to SinaWeiboAuthListener, which fetches the profile and ends in
     * loginToTiaoBa.
     */
    public void loginWeiBo(Activity act) {
        mWeiboAuth = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://www.redirect.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mSsoHandler = new SsoHandler(act, mWeiboAuth);
        try {
            mSsoHandler.authorize(new SinaWeiboAuthListener());
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.try_login_failed, Toast.LENGTH_SHORT).show();
            if (callBack != null) {
                callBack.showContent();
            }
        }
    }

    //使用腾讯SDK 获取QQ 用户具体信息
    private void getQQUserInfo() {
        // Relies on initOpenidAndToken having stored the token first. Without a valid session the
        // login ends at showContent.
        if (mTencent != null && mTencent.isSessionValid()) {
            LogUtils.i("QQ:3");
            mInfo = new UserInfo(context, mTencent.getQQToken());
            mInfo.getUserInfo(new BaseUiListener() {
                @Override
                public void doComplete(JSONObject values) {
                    try {
                        // getString throws JSONException for a missing key, which sends the flow
                        // to the catch below and showContent.
                        String nickName = values.getString("nickname");
                        String profilePath = values.getString("figureurl_qq_2");
                        String description = values.getString("msg");
                        // The openid and access token come from the QQ session, not from the
                        // profile reply. "qq" is the platform tag.
                        TiaoBaUser tiaoBaUser = new TiaoBaUser(mTencent.getQQToken().getOpenId(), nickName, profilePath, description, "qq");
                        tiaoBaUser.setApptoken(mTencent.getQQToken().getAccessToken());
                        LogUtils.i("QQ:" + values.toString());
                        postLogin(tiaoBaUser);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callBack != null) {
                            callBack.showContent();
                        }
                    }
                }
            });
        } else {
            if (callBack != null) {
                callBack.showContent();
            }
        }
    }


    /**
     * Takes the token from AccessTokenKeeper. SinaWeiboAuthListener.onComplete wrote it there
     * before the UsersAPI.show call that leads here.
     */
    private void loginToTiaoBa(final User user) {
        TiaoBaUser tiaoBaUser = new TiaoBaUser(user.id, user.screen_name, user.avatar_hd, user.description, "weibo");
        Oauth2AccessToken token = AccessTokenKeeper.readAccessToken(context);
        tiaoBaUser.setApptoken(token.getToken());
        postLogin(tiaoBaUser);
    }

    /**
     * With an OnResult (setOnResult) the log-in goes out through HttpTools; with only a callBack
     * the callback just restores the content view; with neither (the shared instance of the old
     * log-in sheet and "me" tab) it goes to TiaoBaService as mLoginServiceCommand, whose answer
     * those screens wait for.
     */
    private void postLogin(TiaoBaUser tiaoBaUser) {
        // Built before the branch, though only the OnResult branch sends this URL.
        String requestUrl = TiaoBaApplication.protocol.getUserLoginUrl(tiaoBaUser.getLoginPlatform(), tiaoBaUser.getOpenid(), tiaoBaUser.getApptoken());
        if (onResult != null) {
            HttpTools.onGet(requestUrl, onResult);
        } else if (callBack != null) {
            callBack.showContent();
        } else {
            mLoginServiceCommand = new ServiceCommand(ServiceCommand.CMD_LOGIN, tiaoBaUser);
            TiaoBaService.sendCommand(context, mLoginServiceCommand);
        }
    }

    /** The log-in sent to TiaoBaService and not answered yet (null when none). */
    public ServiceCommand mLoginServiceCommand;

    /**
     * Handed to HttpTools.onGet by postLogin, so it receives the reply to the login request.
     */
    private OnResult onResult;


    public LoginService setOnResult(OnResult onResult) {
        this.onResult = onResult;
        return this;
    }

    /**
     * Built once and cached in qqListener, so every call returns the same listener.
     */
    public IUiListener createLoginListener() {
        if (qqListener == null) {
            qqListener = new BaseUiListener() {

                @Override
                public void doComplete(JSONObject values) {
                    if (callBack != null) {
                        callBack.showProgress();
                    }
                    // Must run before getQQUserInfo, which checks mTencent.isSessionValid and ends
                    // at showContent when no token was stored.
                    initOpenidAndToken(values);
                    getQQUserInfo();
                }
            };
        }

        return qqListener;
    }

    /**
     * Stores the token only when access_token, expires_in and openid are all present and
     * non-empty. A missing key throws inside the try, is caught, and leaves mTencent as it was.
     */
    public static void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }


    public SsoHandler getmSsoHandler() {
        return mSsoHandler;
    }

    /**
     * Exchanges the code from WeChat's reply for an AccessToken over HTTP. Only a non-empty
     * access_token continues to getWXUserInfo; other outcomes stop here without calling callBack.
     */
    private void getAccessToken(Bundle bundle) {
        String code = bundle.getString("code");
        String requestUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?" + appid + "YOUR_WX_APP_ID" + "&" + secret + this.code + code + "&" + grant_type;
        HttpTools.onGet(requestUrl, new OnResultW<AccessToken>(AccessToken.class) {
            @Override
            public void onSuccessW(AccessToken obj) {
                if (obj != null && !StringUtils.isNull(((AccessToken) obj).access_token)) {
                    getWXUserInfo((AccessToken) obj);
                }
            }

            @Override
            protected void onFailureW(String result) {

            }
        });
    }

    private void refreshAccessToken(String refreshToken) {
        String requestUrl = "https://api.weixin.qq.com/sns/oauth2/refresh_token?" + appid + "YOUR_WX_APP_ID" + "&refresh_token&refresh_token="
                + refreshToken;
        HttpTools.onGet(requestUrl, new OnResultW<AccessToken>(AccessToken.class) {
            @Override
            public void onSuccessW(final AccessToken obj) {
                if (null != obj.access_token) {
                    getWXUserInfo(obj);
                }
            }

            @Override
            protected void onFailureW(String result) {

            }
        });
    }

    //获取微信用户信息
    private void getWXUserInfo(AccessToken accessToken) {
        // Asks for the profile with the token and openid from the exchange. The captured
        // AccessToken supplies the apptoken.
        String requestUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken.access_token + "&openid="
                + accessToken.openid;
        HttpTools.onGet(requestUrl, new OnResultW<WXuserinfo>(WXuserinfo.class) {
            @Override
            public void onSuccessW(WXuserinfo obj) {
                // No description is taken from the WeChat profile, so null is passed, with "wx" as
                // the platform tag.
                TiaoBaUser tiaoBaUser = new TiaoBaUser(obj.getOpenid(), obj.getNickname(), obj.getHeadimgurl(), null, "wx");
                tiaoBaUser.setApptoken(accessToken.access_token);
                postLogin(tiaoBaUser);
            }

            @Override
            protected void onFailureW(String result) {

            }
        });
    }

    /**
     * Handles WeChat's reply to the SendAuth request. errCode 0 with the matching state continues
     * to getAccessToken, and errCode 0 with another state is dropped. Every other code, including
     * -2 and -4, goes to showContent.
     */
    public class WXEntryListener implements IWXAPIEventHandler {
        private IWXAPI iwxapi;
        private ProgressBar progressBar;

        private static final int ERR_OK = 0;
        private static final int ERR_USER_CANCEL = -2;
        private static final int ERR_AUTH_DENIED = -4;

        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
            switch (resp.errCode) {
                case ERR_OK:
                    Bundle b = new Bundle();
                    // toBundle copies the reply's fields into the bundle. state is read from it
                    // here and code later in getAccessToken.
                    resp.toBundle(b);
                    String s = b.getString("state");
                    if (s.equals(LoginService.state))
                        getAccessToken(b);
                    break;
                default:
                    if (callBack != null) {
                        callBack.showContent();
                    }
                    break;
            }
        }
    }

    /**
     * Common base for QQ listeners. onComplete casts the SDK response to JSONObject for
     * doComplete, while errors and cancels restore the content view.
     */
    private abstract class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            JSONObject jsonResponse = (JSONObject) response;
            doComplete(jsonResponse);

        }

        public abstract void doComplete(JSONObject values);

        @Override
        public void onError(UiError e) {
            Toast.makeText(context, "onError: " + e.errorDetail, Toast.LENGTH_SHORT).show();
            if (callBack != null) {
                callBack.showContent();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling drops any still-valid session, so no half-finished QQ login remains on
            // mTencent.
            if (mTencent != null && mTencent.isSessionValid()) {
                mTencent.logout(context);
            }
            if (callBack != null) {
                callBack.showContent();
            }
        }
    }

    class SinaWeiboAuthListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            if (callBack != null) {
                callBack.showProgress();
            }
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            if (mAccessToken.isSessionValid()) {
                // 保存 Token
                AccessTokenKeeper.writeAccessToken(context, mAccessToken);
                Toast.makeText(context, R.string.weibosdk_demo_toast_auth_success, Toast.LENGTH_SHORT).show();

                UsersAPI mUsersAPI = new UsersAPI(context, "YOUR_WEIBO_APP_KEY", mAccessToken);
                // The uid string from the token is parsed to a long for UsersAPI.show, whose reply
                // goes to SinaWeiboRequestListener.
                mUsersAPI.show(Long.parseLong(mAccessToken.getUid()), new SinaWeiboRequestListener());

            } else {
                // An invalid token leaves only a toast, with the returned code appended when the
                // bundle has one.
                String code = values.getString("code");
                String message = context.getString(R.string.weibosdk_demo_toast_auth_failed);
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel() {
            if (callBack != null) {
                callBack.showContent();
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            if (callBack != null) {
                callBack.showContent();
            }
        }
    }

    /**
     * Receives the profile reply. Only a non-empty reply that parses to a User reaches
     * loginToTiaoBa; anything else restores content.
     */
    class SinaWeiboRequestListener implements RequestListener {
        @Override
        public void onComplete(String response) {
            if (!StringUtils.isNull(response)) {
                User user = User.parse(response);
                if (user != null) {
                    loginToTiaoBa(user);
                    return;
                }
            }
            if (callBack != null) {
                callBack.showContent();
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            LogUtils.logErr(e.getMessage());
            // The exception message is parsed into ErrorInfo, whose text becomes the toast.
            ErrorInfo info = ErrorInfo.parse(e.getMessage());
            Toast.makeText(context, info.toString(), Toast.LENGTH_LONG).show();
            if (callBack != null) {
                callBack.showContent();
            }
        }
    }
}
