// Stand-in for the Weibo Android SDK 3.x's com.sina.weibo.sdk.api.share.BaseResponse (closed SDK; the served io.github.sinaweibosdk:core has only the new API): the
// result of a Weibo share, as its code.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
}
