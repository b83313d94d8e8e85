package com.caldenix.aaron;

import android.os.Looper;

import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.mode.User;
import com.caldenix.net.Api;
import com.google.gson.Gson;

import java.util.HashMap;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the "me" tab, messages, chat and pay screens share beyond Screens: their user. */
final class MoneyKit {
    private MoneyKit() {
    }

    /** Logs in the stand-in's user (user/login_info_pull) the way the log-in screen stores it. */
    static User logIn() {
        String json = Api.INSTANCE.interfaceBase("user/login_info_pull", new HashMap<>(), true).blockingFirst();
        User user = new Gson().fromJson(json, User.class);
        UserStorage.getInstance().login(user);
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    static void logOut() {
        UserStorage.getInstance().logout();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
