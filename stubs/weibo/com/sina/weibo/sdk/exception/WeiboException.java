// Stand-in for the Weibo Android SDK 3.x's com.sina.weibo.sdk.exception.WeiboException (closed SDK; the served io.github.sinaweibosdk:core has only the new API).
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
