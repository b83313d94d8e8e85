// Stand-in for the Weibo Android SDK 3.x's com.sina.weibo.sdk.constant.WBConstants (closed SDK; the served io.github.sinaweibosdk:core has only the new API): the share
// result codes.
package com.sina.weibo.sdk.constant;

public class WBConstants {
    public static class ErrorCode {
        public static final int ERR_OK = 0;
        public static final int ERR_CANCEL = 1;
        public static final int ERR_FAIL = 2;
    }
}
