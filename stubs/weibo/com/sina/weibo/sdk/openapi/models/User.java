// Stand-in for the Weibo Android SDK 3.x's com.sina.weibo.sdk.openapi.models.User (closed SDK; the served io.github.sinaweibosdk:core has only the new API): the profile
// fields the app reads, parsed from Weibo's user JSON.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
    public String id;
    public String screen_name;
    public String avatar_hd;
    public String description;

    /**
     * Reads only these four fields, where the SDK's User parses the whole profile.
     */
    public static User parse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            User user = new User();
            user.id = json.optString("id", "");
            user.screen_name = json.optString("screen_name", "");
            user.avatar_hd = json.optString("avatar_hd", "");
            user.description = json.optString("description", "");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
