// Stand-in for the Weibo Android SDK 3.x's com.sina.weibo.sdk.constant.WBConstants (closed SDK): the
// result codes of a share (BaseResponse.errCode) that the app's screens tell apart.
package com.sina.weibo.sdk.constant;

public final class WBConstants {

    private WBConstants() {
    }

    public static final class ErrorCode {
        public static final int ERR_OK = 0;
        public static final int ERR_CANCEL = 1;
        public static final int ERR_FAIL = 2;

        private ErrorCode() {
        }
    }
}
