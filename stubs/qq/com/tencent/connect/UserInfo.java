// Stand-in for the QQ Open SDK's com.tencent.connect.UserInfo (closed SDK, not served): reads the
// signed-in QQ user's profile. No QQ server is reachable here, so it reports a network error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-2, "network error", "QQ server is not reachable"));
            }
        });
    }
}
