/*
 * Stores app settings, one-time hint flags, timestamps and a few JSON-serialized objects in a
 * private SharedPreferences file through static get/save pairs, each pair bound to one string key.
 * Getters return a fixed default when a key was never written, and that default is what makes most
 * "first" flags start out true. Every write goes through apply(), which updates the in-memory copy
 * at once and saves to disk later, so a read right after a save already sees the new value. The
 * Zhuge identity map lives in a separate preferences file. Two static fields keep in-memory
 * copies: one of the AlreadyHintBind flag and one of the last AutoPlayListVideo value saved.
 */
package com.caldenix.aaron.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.caldenix.aaron.mode.AdsBean;
import com.caldenix.aaron.mode.UserEntity;
import com.caldenix.aaron.mode.pay.WithdrawAccount;
import com.caldenix.aaron.msg.MsgManager;
import com.caldenix.aaron.utils.LogUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrefCache {
    /**
     * Every key below except the Zhuge identity entries lives in this one file, so a new key must
     * not reuse a name already taken by another method.
     */
    private final static String preferencesCache = "tiaobaCache";

    /**
     * Looked up on every call; Android returns the same cached instance for the same name within a
     * process, so repeated lookups are cheap.
     */
    public static SharedPreferences getSharedPreferences(Context mContext) {
        return mContext.getSharedPreferences(preferencesCache, Context.MODE_PRIVATE);
    }

    public static void saveRootDir(Context mContext, String json) {
        getSharedPreferences(mContext).edit().putString("rootdir3", json).apply();
    }

    public static String getRootDir(Context mContext) {
        // Returns an empty string, not null, when nothing was saved, so callers should test for
        // emptiness.
        return getSharedPreferences(mContext).getString("rootdir3", "");
    }

    public static void saveUser(Context mContext, String json) {
        getSharedPreferences(mContext).edit().putString("userJson", json).apply();
    }

    public static String getUser(Context mContext) {
        return getSharedPreferences(mContext).getString("userJson", "");
    }

    public static int getTask1Fragment(Context mContext) {
        // Returns 0 until saveTask1Fragment has stored a value.
        return getSharedPreferences(mContext).getInt("task1Cache", 0);
    }

    public static void saveTask1Fragment(Context mContext, int json) {
        getSharedPreferences(mContext).edit().putInt("task1Cache", json).apply();
    }

    /**
     * Synchronized static methods lock on the PrefCache class, so this getter and the upload-token
     * pair all share one lock.
     */
    public static synchronized boolean getAllowDownload3G(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("allowDownload", false);
    }

    public static void setAllowDownload3G(Context mContext, boolean allow) {
        getSharedPreferences(mContext).edit().putBoolean("allowDownload", allow).apply();
    }

    public synchronized static String getUploadToken(Context mContext) {
        // Defaults to null, unlike the empty-string defaults elsewhere, so null here means no
        // token has been saved.
        return getSharedPreferences(mContext).getString("uploadTokenQ", null);
    }

    public synchronized static void saveUploadToken(Context mContext, String token) {
        getSharedPreferences(mContext).edit().putString("uploadTokenQ", token).apply();
    }

    public static AdsBean getAdsBean(Context mContext) {
        // The default "[" cannot pass the "{" check below, so a missing key falls through to
        // return null without ever reaching Gson.
        String json = getSharedPreferences(mContext).getString("ads_screen2", "[");
        // Only text that starts with "{" after trimming is parsed; for example "" or "[...]" gives
        // null, and "{...}" is handed to Gson.
        if (!TextUtils.isEmpty(json) && json.trim().startsWith("{"))
            try {
                return GsonUtils.fromJson(json, AdsBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        // Reached when the stored text is not a JSON object or Gson throws, so callers must handle
        // null.
        return null;
    }

    public static void saveAds(Context mContext, String ads_imgurl) {
        getSharedPreferences(mContext).edit().putString("ads_screen2", ads_imgurl).apply();
    }

    public static boolean getWifiAutoPlay(Context mContext) {
        // Defaults to true, so autoplay on Wi-Fi is on until the user switches it off.
        return getSharedPreferences(mContext).getBoolean("wifiAutoPlay", true);
    }

    public static void saveWifiAutoPlay(Context mContext, boolean v) {
        getSharedPreferences(mContext).edit().putBoolean("wifiAutoPlay", v).apply();
    }

    public static boolean getAutoDownload(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("autoDownload", true);
    }

    public static void saveAutoDownload(FragmentActivity mActivity, boolean v) {
        getSharedPreferences(mActivity).edit().putBoolean("autoDownload", v).apply();
    }

    public static boolean getLoopPlay(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("loopPlay", true);
    }

    public static void saveLoopPlay(Context mContext, boolean v) {
        getSharedPreferences(mContext).edit().putBoolean("loopPlay", v).apply();
    }

    public static boolean getAutoPlayListVideo(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("AutoPlayListVideo", true);
    }

    /**
     * Set only by saveAutoPlayListVideo and never loaded from preferences, so it stays false after
     * a restart until that save runs again.
     */
    public static boolean isWifiAutoPlayVideo;

    public static void saveAutoPlayListVideo(Context mContext, boolean v) {
        // The in-memory field is updated before the preference, so code reading the field sees the
        // change without a disk lookup.
        isWifiAutoPlayVideo = v;
        getSharedPreferences(mContext).edit().putBoolean("AutoPlayListVideo", v).apply();
    }

    public static void setIsFirstUse(Context mContext, boolean v) {
        getSharedPreferences(mContext).edit().putBoolean("IsFirstUse7", v).apply();
    }

    public static boolean IsFirstUse(Context mContext) {
        // Defaults to true until setIsFirstUse writes false.
        return getSharedPreferences(mContext).getBoolean("IsFirstUse7", true);
    }

    public static boolean isFirstMe(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("isFirstMe", true);
    }

    public static boolean isFirstLive(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("isFirstLive", true);
    }

    public static void setFirstLive(Context mContext, boolean v) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstLive", v).apply();
    }

    public static void setFirstMe(Context mContext, boolean v) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstMe", v).apply();
    }

    public static boolean isFirstSearch(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("isFirstSearch", true);
    }

    public static void setFirstSearch(Context mContext, boolean v) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstSearch", v).apply();
    }

    public static boolean isFirstCircle(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("isFirstCircle", true);
    }

    public static void setFirstCircle(Context mContext, boolean v) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstCircle", v).apply();
    }

    public static boolean isFirstSend(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("isFirstSend", true);
    }

    public static void setFirstSend(Context mContext, boolean v) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstSend", v).apply();
    }

    public static boolean isFirstJingMian(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("isFirstJingMian", true);
    }

    public static void setFirstJingMian(Context mContext, boolean v) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstJingMian", v).apply();
    }

    public static boolean isFirstDetail(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("isFirstDetail", true);
    }

    public static void setFirstDetail(Context mContext, boolean v) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstDetail", v).apply();
    }

    public static void saveWithdrawAccount(Context mContext, WithdrawAccount account) {
        // The account must not be null; its toJsonStr text is the exact string that
        // getWithdrawAccount later passes back to the WithdrawAccount constructor.
        getSharedPreferences(mContext).edit().putString("withdrawAccount", account.toJsonStr()).apply();
    }

    public static WithdrawAccount getWithdrawAccount(Context mContext) {
        String accountJson = getSharedPreferences(mContext).getString("withdrawAccount", "");
        // An empty or missing value means no account was saved, so null is returned rather than an
        // object built from empty text.
        if (TextUtils.isEmpty(accountJson)) return null;
        return new WithdrawAccount(accountJson);
    }

    public static void setFirstTime(Context mContext, long first) {
        getSharedPreferences(mContext).edit().putLong("firstTime", first).apply();
    }

    public static void getFirstTime(Context mContext) {
        long first = getSharedPreferences(mContext).getLong("firstTime", 0);
    }

    public static long getLastNotiTime(Context mContext) {
        // Returns 0 when no notification time has been recorded.
        long last = getSharedPreferences(mContext).getLong("LastNotiTime", 0);
        return last;
    }

    public static void setLastNotiTime(Context mContext, long last) {
        getSharedPreferences(mContext).edit().putLong("LastNotiTime", last).apply();
    }

    public static long getLastOpenTime(Context mContext) {
        long last = getSharedPreferences(mContext).getLong("LastOpenTime", 0);
        return last;
    }

    public static void setLastOpenTime(Context mContext, long last) {
        getSharedPreferences(mContext).edit().putLong("LastOpenTime", last).apply();
    }

    public static boolean getAllowVideoCache(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("allowVideoCache", true);
    }

    public static void setAllowVideoCache(Context mContext, boolean allow) {
        getSharedPreferences(mContext).edit().putBoolean("allowVideoCache", allow).apply();
    }

    public static void setLastShowCrownTime(Context mContext, String deviceID) {
        // The device ID is appended to the key, so each device keeps its own timestamp; for
        // example ID "abc" is stored under "LastShowCrownTimeabc", and a null ID becomes
        // "LastShowCrownTimenull".
        getSharedPreferences(mContext).edit().putLong("LastShowCrownTime" + deviceID, System.currentTimeMillis()).apply();
    }


    public static long getLastShowCrownTime(Context mContext, String deviceID) {
        // -1 marks that no time was ever saved for this device, which stays apart from any real
        // currentTimeMillis value.
        long time = getSharedPreferences(mContext).getLong("LastShowCrownTime" + deviceID, -1);
        return time;
    }

    public static boolean isFirstElegant(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("isFirstElegant", true);
    }

    public static void setFirstElegant(Context mContext, boolean v) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstElegant", v).apply();
    }

    public static boolean isFirstV4(Context mContext) {
        boolean v2 = getSharedPreferences(mContext).getBoolean("isFirstV4", true);
        return v2;
    }

    public static void setFirstV4(Context mContext, boolean v) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstV4", v).apply();
    }

    public static boolean isFirstUseRecSchool(Context mContext) {
        boolean v2 = getSharedPreferences(mContext).getBoolean("isFirstUseRecSchool", true);
        return v2;
    }

    public static void setFirstUseRecSchool(Context mContext, boolean v) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstUseRecSchool", v).apply();
    }

    public static void setShowKeFu(Context mContext) {
        // One-way flag: only true can be written here, and isShowKeFu returns false until this
        // runs.
        getSharedPreferences(mContext).edit().putBoolean("isShowKeFu", true).apply();
    }

    public static boolean isShowKeFu(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("isShowKeFu", false);
    }

    public static boolean isFirstUseSelectTab(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("isFirstUseSelectTabNew", true);
    }

    public static void setFirstUseSelectTab(Context mContext, boolean v) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstUseSelectTabNew", v).apply();
    }


    public static void saveMirror(Context mContext, int v) {
        getSharedPreferences(mContext).edit().putInt("mirror", v).apply();
    }

    public static int getMirror(Context mContext) {
        // -1 means no mirror setting has been saved.
        return getSharedPreferences(mContext).getInt("mirror", -1);
    }


    public static boolean getMirrorTipSmall(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("mirrorSmall", true);
    }

    public static void saveMirrorTipSmall(Context mContext) {
        // Only writes false; together with the true default, the small tip shows until this is
        // called once.
        getSharedPreferences(mContext).edit().putBoolean("mirrorSmall", false).apply();
    }

    public static void saveMirrorTipFull(Context mContext) {
        getSharedPreferences(mContext).edit().putBoolean("mirrorFull", false).apply();
    }

    public static boolean getMirrorTipFull(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("mirrorFull", true);
    }


    public static boolean isFirstPayCourse(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("FirstPayCourse", true);
    }

    public static void setFirstPayCourse(Context mContext) {
        getSharedPreferences(mContext).edit().putBoolean("FirstPayCourse", false).apply();
    }

    public static void setFirstRecSchool(Context mContext, boolean firstRecSchool) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstRecSchool", false).apply();
    }

    public static boolean isFirstRecSchool(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("isFirstRecSchool", true);
    }

    public static void saveAdCloseTime(Context mContext) {
        // Records the current wall-clock time; getAdCloseTime returns 0 if the ad was never
        // closed.
        getSharedPreferences(mContext).edit().putLong("AdCloseTime", System.currentTimeMillis()).apply();
    }

    public static long getAdCloseTime(Context mContext) {
        return getSharedPreferences(mContext).getLong("AdCloseTime", 0);
    }

    public static void saveUA(Context mContext, String webSettingsUA) {
        getSharedPreferences(mContext).edit().putString("user_agent", webSettingsUA).apply();
    }

    public static String getUA(Context mContext) {
        // Null means no user agent was saved yet.
        return getSharedPreferences(mContext).getString("user_agent", null);
    }

    // In-memory cache of the "AlreadyHintBind" flag
    private static Boolean isAlreadyHintBind;

    public static boolean isFirstV6(Context mContext) {
        boolean v2 = getSharedPreferences(mContext).getBoolean("isFirstV6", true);
        return v2;
    }

    public static void setFirstV6No(Context mContext) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstV6", false).apply();
    }

    public static boolean isCloseTaskHint(Context mContext) {
        // True only when both hint flags have been cleared, for example after isFirstHintV6Close,
        // which clears both.
        return !isFirstHintV6(mContext) && !isFirstHintV703(mContext);
    }

    public static boolean isFirstHintV6(Context mContext) {
        // Reads the key "isFirstHintV7"; isFirstHintV6Close writes this same key.
        boolean v2 = getSharedPreferences(mContext).getBoolean("isFirstHintV7", true);
        return v2;
    }

    public static void isFirstHintV6Close(Context mContext) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstHintV7", false).apply();
        // Also clears the V703 flag, so one close call is enough to make isCloseTaskHint return
        // true.
        isFirstHintV703Close(mContext);
    }

    public static boolean isFirstHintV703(Context mContext) {
        boolean v2 = getSharedPreferences(mContext).getBoolean("isFirstHintV703", true);
        return v2;
    }

    public static void isFirstHintV703Close(Context mContext) {
        getSharedPreferences(mContext).edit().putBoolean("isFirstHintV703", false).apply();
    }

    public static boolean getAPIDebug(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("APIDebug", false);
    }

    public static void setAPIDebug(Context mContext, boolean isAPIDebug) {
        getSharedPreferences(mContext).edit().putBoolean("APIDebug", isAPIDebug).apply();
    }

    // Returns the stored flag and clears it, so it is true only once
    public static boolean isShowRedHome(Context context) {
        boolean b = getSharedPreferences(context).getBoolean("isShowRedHome", true);
        // Because apply() updates memory at once, a second call made right after this one already
        // reads false, even before the disk write ends.
        getSharedPreferences(context).edit().putBoolean("isShowRedHome", false).apply();
        return b;
    }

    // Returns the stored flag and clears it, so it is true only once
    public static boolean isShowRedLive(Context context) {
        boolean b = getSharedPreferences(context).getBoolean("isShowRedLive", true);
        getSharedPreferences(context).edit().putBoolean("isShowRedLive", false).apply();
        return b;
    }

    public static boolean isShowRedGame(Context context) {
        // Unlike the Home and Live flags, reading does not clear this one; setShowRedGameNo must
        // be called to turn it off.
        boolean b = getSharedPreferences(context).getBoolean("isShowRedGame", true);
        return b;
    }

    public static void setShowRedGameNo(Context context) {
        getSharedPreferences(context).edit().putBoolean("isShowRedGame", false).apply();
    }

    public static void saveZhugeIdentify(Context mContext, HashMap<String, Object> zhuInfo) {
        if (mContext == null) return;
        // Uses its own preferences file, so getZhugeIdentify can read back every entry with getAll
        // without picking up unrelated settings.
        SharedPreferences sp = mContext.getSharedPreferences("ZhugeIdentify", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        Set<String> s = zhuInfo.keySet();
        for (String v : s) {
            // Each value is cast to String, so callers must pass only String values; a null value
            // makes putString behave like removing that key.
            edit.putString(v, (String) zhuInfo.get(v));
        }
        edit.apply();
    }

    public static HashMap<String, Object> getZhugeIdentify(Context mContext) {
        HashMap<String, Object> app_identify = new HashMap<>();
        try {
            SharedPreferences sp = mContext.getSharedPreferences("ZhugeIdentify", Context.MODE_PRIVATE);
            Map<String, ?> all = sp.getAll();
            // An empty file yields an empty map, and the method never returns null.
            if (all == null || all.size() == 0) return app_identify;
            Set<String> strings = all.keySet();
            for (String s : strings) {
                Object o1 = all.get(s);
                // Only String entries are copied; any other type found in the file is skipped.
                if (o1 instanceof String)
                    app_identify.put(s, (String) o1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return app_identify;
    }

    public static UserEntity getLastLogin(Context mContext) {
        try {
            // The value is stored as a JSON array; the default "[]" parses to an empty list, which
            // leads to the null return below.
            String lastLoginInfo = getSharedPreferences(mContext).getString("lastLoginInfo", "[]");
            LogUtils.i("LastLogin:" + lastLoginInfo);
            // Only the first element is used, matching saveLastLogin, which always writes a
            // one-element array.
            List<UserEntity> entityList = JSON.parseArray(lastLoginInfo, UserEntity.class);
            if (entityList.size() > 0) return entityList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveLastLogin(Context mContext, UserEntity entity) {
        if (entity == null) return;
        try {
            // Wrapped in a one-element list so the stored text is an array that getLastLogin can
            // parse with parseArray.
            String json = JSON.toJSONString(Collections.singletonList(entity));
            LogUtils.i("LastLogin:" + json);
            getSharedPreferences(mContext).edit().putString("lastLoginInfo", json).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void saveAlreadyHintBind(Context mContext) {
        // Leaves the cached field alone, which is fine because isAlredyHintBind rereads
        // preferences while the cached value is false.
        getSharedPreferences(mContext).edit().putBoolean("AlreadyHintBind", true).apply();
    }

    public static boolean isAlredyHintBind(Context mContext) {
        // Preferences are read while the cache is null or false; once true is read it is kept, and
        // later calls skip the lookup.
        if (isAlreadyHintBind == null || !isAlreadyHintBind) {
            isAlreadyHintBind = getSharedPreferences(mContext).getBoolean("AlreadyHintBind", false);
        }
        return isAlreadyHintBind;
    }


    public static void setShowedNewUser(Context mContext) {
        getSharedPreferences(mContext).edit().putBoolean("isShowedNewUser", true).apply();
    }

    public static boolean isShowedNewUser(Context mContext) {
        // Defaults to false until setShowedNewUser stores true.
        return getSharedPreferences(mContext).getBoolean("isShowedNewUser", false);
    }

    public static boolean isFirstUseBaseUserInfo(Context mContext) {
        return getSharedPreferences(mContext).getBoolean("isFirstUseBaseUserInfo", true);
    }

    public static void setNotFirstUseBaseUserInfo(Context mContext) {
        // The flag is cleared first, then the user_info unread count is set to 0 and updateUnread
        // is called, so listeners see the count already reset.
        getSharedPreferences(mContext).edit().putBoolean("isFirstUseBaseUserInfo", false).apply();
        MsgManager.Companion.getUnReadMsg().setUser_info(0);
        MsgManager.Companion.updateUnread();
    }


}
