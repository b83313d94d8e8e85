/*
 * Plain holder of a sign-in result: access_token, openid and unionid on success, or error
 * otherwise, all public and unchecked.
 */
package com.caldenix.aaron.wxapi;

/**
 * The result of a WeChat sign-in, posted on the default EventBus: the OAuth token of the user, or
 * the error that stopped the sign-in.
 */
public class WXToken {
    public String access_token;
    public String openid;
    public String unionid;
    /**
     * Set when the sign-in failed or was cancelled; the token fields are empty then.
     */
    public String error;
}
