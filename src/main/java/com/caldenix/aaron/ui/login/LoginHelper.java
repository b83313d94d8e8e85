/*
 * Holds the user between saveUser and toMainActivity, which must be called in that order on the
 * same instance, because toMainActivity reads the saved user to choose between the first-run
 * profile and the main screen. saveUser writes the last-login record, the push login status, the
 * stored login and the IM user, and then connects IM.
 */
package com.caldenix.aaron.ui.login;

import android.app.Activity;

import com.caldenix.aaron.RouterApp;
import com.caldenix.aaron.cache.PrefCache;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.jpush.Jpush;
import com.caldenix.aaron.mode.User;
import com.caldenix.aaron.mode.UserEntity;
import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.base.AppConfigBase;

/**
 * What follows a login outside LoginAty (SMS code screen, changed phone): keep the user, the last
 * login record, the push tags and the IM connection, then go on to the main screen, or to the
 * first-run profile for a new user.
 */
public class LoginHelper {

    private static LoginHelper instance;

    private final Activity activity;
    private final UserStorage userStorage;
    private User user;

    private LoginHelper(Activity activity, UserStorage userStorage) {
        this.activity = activity;
        this.userStorage = userStorage;
    }

    /** The one helper of the activity, so the user saved by one call is there for the next. */
    public static LoginHelper getInstance(Activity activity, UserStorage userStorage) {
        // A new helper is made whenever the activity changes, so a helper never carries the user
        // of another activity; the static field keeps only the latest one.
        if (instance == null || instance.activity != activity) {
            instance = new LoginHelper(activity, userStorage);
        }
        return instance;
    }

    public void saveUser(User user) {
        if (user == null) {
            return;
        }
        this.user = user;
        UserEntity lastLogin = new UserEntity();
        lastLogin.setPlatform(user.getPlatform());
        lastLogin.setUid(user.getUid());
        lastLogin.setNicheng(user.getNicheng());
        lastLogin.setFace(user.getFace());
        // Only platform "1" keeps its phone in the last-login record; other platforms are saved
        // without one.
        if ("1".equals(user.getPlatform())) {
            lastLogin.setPhone(user.getPhone());
        }
        PrefCache.saveLastLogin(activity, lastLogin);
        Jpush.updateLoginStatus(activity, true);
        userStorage.login(user);
        RongUtils.setCurrentUserInfo(user);
        RongUtils.conectIfNeed();
    }

    public void toMainActivity() {
        // Without a saved user (saveUser not called, or called with null) the main screen is
        // chosen.
        if (user != null && user.isNewUser()) {
            // The first-run flags are cleared in memory and in prefs before the profile screen
            // opens.
            AppConfigBase.firstUseApp = false;
            PrefCache.setIsFirstUse(activity, false);
            RouterApp.startUserBaseInfoAty2(activity);
        } else {
            com.caldenix.aaron.ui3.RouterApp.INSTANCE.main(activity);
        }
    }
}
