package com.caldenix.aaron;

import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.mode.User;
import com.google.gson.Gson;

/** What the tests of the download, settings, upload and web jobs share beyond Screens: their user. */
final class MediaTestSupport {
    private MediaTestSupport() {
    }

    /** Logs in as the app does with the user the server's log-in answers (user/account_login). */
    static void logIn() {
        UserStorage.getInstance().login(new Gson().fromJson("{\"uid\":\"10086\",\"nicheng\":\"舞者小林\","
                + "\"openid\":\"openid-10086\",\"apptoken\":\"token-10086\",\"platform\":\"1\"}", User.class));
    }
}
