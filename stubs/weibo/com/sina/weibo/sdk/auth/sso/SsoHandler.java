// Stand-in for the Weibo Android SDK 3.x's com.sina.weibo.sdk.auth.sso.SsoHandler (closed SDK; the served io.github.sinaweibosdk:core has only the new API). Signing in
// needs the Weibo app or Weibo's web sign-in, neither of which is reachable here: the stand-in
// answers as such a device does, with onWeiboException when Weibo is not installed, and onCancel
// when it is but nobody confirms in it.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private final Activity activity;
    private final AuthInfo authInfo;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(final WeiboAuthListener listener) {
        this.listener = listener;
        if (listener == null) {
            return;
        }
        boolean installed;
        try {
            activity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        final boolean weiboInstalled = installed;
        // Unlike the SDK, which opens the Weibo app or Weibo's web sign-in page, the stub only
        // posts a result to the main thread: onCancel if Weibo is installed, else
        // onWeiboException.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (weiboInstalled) {
                    listener.onCancel();
                } else {
                    listener.onWeiboException(new WeiboException("Weibo is not installed, and Weibo's web sign-in is not reachable"));
                }
            }
        });
    }

    /** The result of the Weibo sign-in screen; none is ever opened here, so there is none to read. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
