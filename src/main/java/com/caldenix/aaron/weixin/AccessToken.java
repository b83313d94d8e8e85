/*
 * The fields keep the reply's JSON key names, so Gson can fill them directly.
 */
package com.caldenix.aaron.weixin;

/**
 * WeChat's OAuth token reply (sns/oauth2/access_token).
 */
public class AccessToken {
    public String access_token;
    public String openid;
}
