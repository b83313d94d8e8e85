/*
 * Private fields with getters only, so other classes cannot change the object once it is built;
 * the field names match the reply's JSON keys.
 */
package com.caldenix.aaron.weixin;

/**
 * WeChat's user profile reply (sns/userinfo).
 */
public class WXuserinfo {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
