/*
 * Two static steps for the feedback SDK. initFeedBack registers the app with the SDK through the
 * application from Utils.getApp. initUserInfo then attaches the signed-in user's details as one
 * JSON object.
 */
package com.caldenix.aaron.tools;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.blankj.utilcode.util.Utils;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.mode.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets up the feedback SDK before its page opens: the app key, then the signed-in user as the
 * feedback's extra information.
 */
public class FeedBackInit {

    private static final String APP_KEY = "YOUR_FEEDBACK_APP_KEY";
    private static final String APP_SECRET = "YOUR_FEEDBACK_APP_SECRET";

    public static void initFeedBack() {
        FeedbackAPI.init(Utils.getApp(), APP_KEY, APP_SECRET);
    }

    /**
     * uid, nickname and phone of the signed-in user; nothing for a guest.
     */
    public static void initUserInfo() {
        UserStorage userStorage = UserStorage.getInstance();
        // A guest, or a missing user record, leaves the extra information unset.
        if (!userStorage.isLogin()) return;
        User user = userStorage.getUser();
        if (user == null) return;
        JSONObject info = new JSONObject();
        try {
            info.put("uid", user.getUid());
            info.put("nicheng", user.getNicheng());
            info.put("phone", user.getPhone());
        } catch (JSONException e) {
            // On a failed put nothing is sent, so the SDK never receives a partly filled object.
            e.printStackTrace();
            return;
        }
        FeedbackAPI.setAppExtInfo(info);
    }
}
