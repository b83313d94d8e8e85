// Stand-in for Alibaba Cloud feedback's com.alibaba.sdk.android.feedback.impl.FeedbackAPI (closed
// SDK, not served). Its feedback page is a web page on Alibaba's servers, which are not here, so
// opening it shows nothing; the app opens its own feedback screen right after.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.util.Log;

import org.json.JSONObject;

public class FeedbackAPI {
    private static Application application;
    private static JSONObject appExtInfo;

    /**
     * Keeps the application; there is no feedback server to register the app key with.
     */
    public static void init(Application app, String appKey, String appSecret) {
        application = app;
    }

    /**
     * Extra information (the signed-in user) the feedback page would carry.
     */
    public static void setAppExtInfo(JSONObject extInfo) {
        appExtInfo = extInfo;
    }

    public static void openFeedbackActivity() {
        // Opens no screen, unlike the real SDK, whose call starts its feedback page.
        Log.i("FeedbackAPI", "feedback page not available: no feedback server");
    }
}
