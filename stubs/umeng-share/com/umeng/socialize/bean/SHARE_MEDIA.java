// Stand-in for UMeng Share's com.umeng.socialize.bean.SHARE_MEDIA (closed SDK; UMeng share-core is
// not served): the platforms the app signs in with, and the app package each one needs.
package com.umeng.socialize.bean;

/**
 * Lists only three platforms. The library's enum has many more, such as QZONE and WEIXIN_CIRCLE.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    SINA("com.sina.weibo");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
