// Stand-in for the Weibo Android SDK 3.x's com.sina.weibo.sdk.net.RequestListener (closed SDK; the served io.github.sinaweibosdk:core has only the new API): the callback
// of a Weibo open-API request.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
