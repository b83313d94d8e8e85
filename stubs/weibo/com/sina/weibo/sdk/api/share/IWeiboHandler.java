// Stand-in for the Weibo Android SDK 3.x's com.sina.weibo.sdk.api.share.IWeiboHandler (closed SDK; the served io.github.sinaweibosdk:core has only the new API): the
// handler a screen implements to hear a Weibo share result.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse response);
    }
}
