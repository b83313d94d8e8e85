// Stand-in for the Weibo Android SDK 3.x's com.sina.weibo.sdk.auth.WeiboAuthListener (closed SDK; the served io.github.sinaweibosdk:core has only the new API): the
// sign-in callback the app implements.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
