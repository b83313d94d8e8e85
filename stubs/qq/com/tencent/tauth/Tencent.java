// Stand-in for the QQ Open SDK's com.tencent.tauth.Tencent (closed SDK, not served). QQ sign-in and
// sharing need the QQ app, which this machine does not have: the stand-in answers as such a device
// does. With QQ missing a call reports onError ("QQ not installed"); with QQ present nobody can
// confirm in it, so it reports onCancel. The session (token, open id) is kept as the app sets it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static boolean sPermissionGranted;

    private final QQToken token;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.token = new QQToken(appId);
        this.context = context.getApplicationContext();
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }

    /** Hands a QQ screen's result to the listener; no QQ screen ever returns data here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Only the login and app-bar request codes are taken here, and the listener always gets
        // onCancel without the intent being read; the QQ SDK reads the returned data and answers
        // with onComplete or onError.
        if (requestCode != Constants.REQUEST_LOGIN && requestCode != Constants.REQUEST_APPBAR) {
            return false;
        }
        if (listener != null) {
            listener.onCancel();
        }
        return true;
    }

    public QQToken getQQToken() {
        return token;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void logout(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        answer(listener);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener);
    }

    private void answer(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        final boolean qqInstalled = installed;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (qqInstalled) {
                    listener.onCancel();
                } else {
                    listener.onError(new UiError(-6, "QQ not installed", "QQ is not installed on this device"));
                }
            }
        });
    }
}
