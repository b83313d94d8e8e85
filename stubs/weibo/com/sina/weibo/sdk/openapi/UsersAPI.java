// Stand-in for the Weibo Android SDK 3.x's com.sina.weibo.sdk.openapi.UsersAPI (closed SDK; the served io.github.sinaweibosdk:core has only the new API): reads a Weibo
// user's profile. Weibo's open API is not reachable from here, so the request fails with the error
// JSON Weibo sends, which ErrorInfo.parse reads.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class UsersAPI {
    private final String appKey;
    private final Oauth2AccessToken accessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    public void show(final long uid, final RequestListener listener) {
        if (listener == null) {
            return;
        }
        // Unlike the SDK, no request is sent: the stub always posts this failure to the main
        // thread, whatever the uid and token.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWeiboException(new WeiboException(
                        "{\"error\":\"network unreachable\",\"error_code\":\"-1\",\"request\":\"/2/users/show.json?uid=" + uid + "\"}"));
            }
        });
    }
}
