// Stand-in for the Weibo Android SDK 3.x's com.sina.weibo.sdk.auth.AuthInfo (closed SDK; the served io.github.sinaweibosdk:core has only the new API): the app key,
// redirect address and scope of a Weibo sign-in. Nothing reads them here: no Weibo sign-in takes place.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    /**
     * Ignores all four arguments, which the SDK's AuthInfo keeps for its sign-in.
     */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
