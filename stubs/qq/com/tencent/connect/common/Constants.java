// Stand-in for the QQ Open SDK's com.tencent.connect.common.Constants (closed SDK, not served): the
// request codes of the QQ sign-in screens.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_APPBAR = 10100;
}
