/*
 * Static helpers that read and write app settings and cached objects through Android
 * SharedPreferences. Most flags share the preference file named by config, while the filter
 * condition, the user profile, the root directory and the splash ad each get a file of their own,
 * so Editor.clear on one leaves the rest alone. Every call looks the file up again from the given
 * Context, so this class keeps no state. Most methods are synchronized on the class; most writes
 * use commit, which writes to storage before returning, while the user clear and both splash ad
 * writes use apply.
 */
package com.caldenix.aaron.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldenix.aaron.model.FilterCondition;
import com.caldenix.aaron.model.SplashAd;
import com.caldenix.aaron.model.TiaoBaUser;

/**
 * 配置缓存文件
 */
@SuppressWarnings("ALL")
public class SharedPreferenceCache {
    /**
     * Main preference file, holding the playback, tip, first-use, first-time and download flags
     * and the music play mode.
     */
    private static final String config = "configTiao";
    /**
     * Key of the video tip flag; it reads true until closeVideoTip stores false.
     */
    private static final String configTip = "configTip1";
    private static final String autoPlayVideo = "autoPlayVideo";
    private static final String singleCyclePlay = "singleCyclePlay";
    private static final String allowDownload = "allowDownload";
    private static final String isFirstUse = "isFirstUse1";
    /**
     * Separate file for the filter condition, so cleanFilterCondition wipes only the three keys
     * below.
     */
    private static final String sharedFilterCondition = "filterCondition";
    private static final String filterConditionKeyChannel = "channel";         //渠道
    private static final String filterConditionKeyDance = "dance";             //舞种
    private static final String filterConditionKeyDifficulty = "difficulty";   //难度
    /**
     * Separate file for the user profile; it holds the keys below plus the literal keys auth,
     * infoverify, province, city, summary and cover.
     */
    private static final String sharedTiaoBaUser = "tiaoba_user";
    private static final String tiaoBaUserKeyOpenId = "openid";
    private static final String tiaoBaUserKeyName = "name";
    private static final String tiaoBaUserKeyPortraitUrl = "portraitUrl";
    private static final String tiaoBaUserKeyToken = "token";
    private static final String tiaoBaUserKeyAppToken = "appToken";
    private static final String tiaoBaUserKeyUid = "uid";
    private static final String tiaoBaUserKeyDescription = "description";
    private static final String tiaoBaUserKeyLoginPlatform = "loginPlatform";
    private static final String tiaoBaUserKeySex = "sex";
    /**
     * Used both as the preference file name and as the key inside that file for the root
     * directory.
     */
    private static final String rootDir = "TiaoRootDir";
    /**
     * Key of the music play mode in the main file.
     */
    private static final String musicPlayMode = "musicPlayMode";

    public static synchronized void saveMusicPlayMode(Context context, int mode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        // The int is stored as given, with no range check.
        sharedPreferences.edit().putInt(SharedPreferenceCache.musicPlayMode, mode).commit();
    }

    public static synchronized int getMusicPlayMode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        // Returns 0 when no mode has been saved.
        return sharedPreferences.getInt(SharedPreferenceCache.musicPlayMode, 0);
    }

    public static boolean getFristTip(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        // The default is true, so the tip reads as pending until setFristTip has run once.
        return sharedPreferences.getBoolean("fristTip", true);
    }

    public static void setFristTip(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        // Only false is ever written, so after one call getFristTip stays false unless the app
        // data is cleared.
        sharedPreferences.edit().putBoolean("fristTip", false).commit();
    }

    /**
     * 关闭视频提示
     */
    public static synchronized void closeVideoTip(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        // No method here writes true back, so once closed the tip stays closed.
        sharedPreferences.edit().putBoolean(configTip, false).commit();
    }

    /**
     * 获取视频提示是否开启
     */
    public static synchronized boolean getVideoTip(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        // A missing key reads as true, so the tip shows until closeVideoTip runs.
        boolean booleanExtra = sharedPreferences.getBoolean(configTip, true);
        return booleanExtra;
    }

    public static synchronized void saveRootDir(Context context, String dir) {
        SharedPreferences caldenix = context.getSharedPreferences(
                SharedPreferenceCache.rootDir, Context.MODE_PRIVATE);
        caldenix.edit().putString(SharedPreferenceCache.rootDir, dir).commit();
    }

    public static synchronized String getRootDir(Context context) {
        SharedPreferences caldenix = context.getSharedPreferences(
                SharedPreferenceCache.rootDir, Context.MODE_PRIVATE);
        // An empty string is returned when nothing has been saved.
        return caldenix.getString(SharedPreferenceCache.rootDir, "");
    }

    public static synchronized boolean getAutoPlayVideo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        // Defaults to true, so autoplay is on until setAutoPlayVideo stores false.
        return sharedPreferences.getBoolean(autoPlayVideo, true);
    }

    public static void setAutoPlayVideo(Context context, boolean yesOrNOt) {
        SharedPreferences caldenix = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = caldenix.edit();
        edit.putBoolean(autoPlayVideo, yesOrNOt);
        edit.commit();
    }

    public static synchronized boolean getSingleCyclePlay(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        // Also defaults to true, so single-cycle play is on until turned off.
        return sharedPreferences.getBoolean(singleCyclePlay, true);
    }

    public static void setSingleCyclePlay(Context context, boolean yesOrNOt) {
        SharedPreferences caldenix = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = caldenix.edit();
        edit.putBoolean(singleCyclePlay, yesOrNOt);
        edit.commit();
    }

    public static synchronized boolean getAllowDownload(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        // Defaults to false, unlike the two playback flags, so downloading stays off until
        // setAllowDownload stores true.
        return sharedPreferences.getBoolean(allowDownload, false);
    }

    public static void setAllowDownload(Context context, boolean yesOrNOt) {
        SharedPreferences caldenix = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = caldenix.edit();
        edit.putBoolean(allowDownload, yesOrNOt);
        edit.commit();
    }

    /**
     * 是否是第一次使用程序
     */
    public static synchronized boolean isFirstUse(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        // True until setIsFirstUse stores false.
        return sharedPreferences.getBoolean(isFirstUse, true);
    }

    /**
     * 首次使用时间
     */
    public static synchronized long getFirstTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        // Returns -1 when no time has been stored by setFirstTime or setIsFirstUse(true).
        return sharedPreferences.getLong("firstTime", -1);
    }

    /**
     * 首次使用时间
     */
    public static synchronized void setFirstTime(Context context, long time) {
        SharedPreferences caldenix = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        // Overwrites any time stamped earlier by setIsFirstUse.
        SharedPreferences.Editor edit = caldenix.edit();
        edit.putLong("firstTime", time);
        edit.commit();
    }

    /**
     * 第一次使用程序
     */
    public static synchronized void setIsFirstUse(Context context, boolean firstUse) {
        SharedPreferences caldenix = context.getSharedPreferences(
                SharedPreferenceCache.config, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = caldenix.edit();
        edit.putBoolean(isFirstUse, firstUse);
        // Passing true also stamps firstTime with the current clock in milliseconds in the same
        // commit; passing false keeps whatever time getFirstTime already returned.
        if (firstUse) {
            edit.putLong("firstTime", System.currentTimeMillis());
        }
        edit.commit();
    }

    /**
     * 保存筛选条件
     */
    public static synchronized void saveFilterCondition(Context context, FilterCondition filterCondition) {
        SharedPreferences caldenix = context.getSharedPreferences(
                SharedPreferenceCache.sharedFilterCondition, Context.MODE_PRIVATE);
        // All three values go into one edit and one commit, so they are stored together.
        SharedPreferences.Editor edit = caldenix.edit();
        // Channel is kept as an int; difficulty and dance as strings.
        edit.putInt(SharedPreferenceCache.filterConditionKeyChannel, filterCondition.getChannel());
        edit.putString(SharedPreferenceCache.filterConditionKeyDifficulty, filterCondition.getDifficulty());
        edit.putString(SharedPreferenceCache.filterConditionKeyDance, filterCondition.getDance());
        edit.commit();
    }

    /**
     * 读取筛选条件
     */
    public static synchronized FilterCondition loadFilterCondition(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                SharedPreferenceCache.sharedFilterCondition, Context.MODE_PRIVATE);
        // A new object is built on every call, so the result is never null even when nothing was
        // saved.
        FilterCondition filterCondition = new FilterCondition();
        // Missing keys give channel 0, difficulty "1-5" and dance "全部"; after cleanFilterCondition
        // these defaults are what comes back.
        filterCondition.setChannel(sp.getInt(SharedPreferenceCache.filterConditionKeyChannel, 0));
        filterCondition.setDifficulty(sp.getString(SharedPreferenceCache.filterConditionKeyDifficulty, "1-5"));
        filterCondition.setDance(sp.getString(SharedPreferenceCache.filterConditionKeyDance, "全部"));
        return filterCondition;
    }

    /**
     * 清除筛选条件
     */
    public static synchronized void cleanFilterCondition(Context context) {
        SharedPreferences caldenix = context.getSharedPreferences(
                SharedPreferenceCache.sharedFilterCondition, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = caldenix.edit();
        // Clearing the whole dedicated file removes all three filter keys and nothing else.
        edit.clear();
        edit.commit();
    }

    /**
     * 保存用户信息
     */
    public static synchronized void saveTiaoBaUser(Context context, TiaoBaUser tiaoBaUser) {
        // The profile file is emptied first, so afterwards it holds only what this call writes.
        cleanTiaoBaUser(context);
        SharedPreferences caldenix = context.getSharedPreferences(SharedPreferenceCache.sharedTiaoBaUser, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = caldenix.edit();
        edit.putString(SharedPreferenceCache.tiaoBaUserKeyOpenId, tiaoBaUser.getOpenid());
        edit.putString(SharedPreferenceCache.tiaoBaUserKeyName, tiaoBaUser.getName());
        // The face value is stored under the portraitUrl key and read back into setFace by
        // loadTiaoBaUser.
        edit.putString(SharedPreferenceCache.tiaoBaUserKeyPortraitUrl, tiaoBaUser.getFace());
        edit.putString(SharedPreferenceCache.tiaoBaUserKeyDescription, tiaoBaUser.getDescription());
        edit.putString(SharedPreferenceCache.tiaoBaUserKeyLoginPlatform, tiaoBaUser.getLoginPlatform());
        edit.putString(SharedPreferenceCache.tiaoBaUserKeyAppToken, tiaoBaUser.getApptoken());
        edit.putString(SharedPreferenceCache.tiaoBaUserKeyUid, tiaoBaUser.getUid());
        edit.putString(SharedPreferenceCache.tiaoBaUserKeySex, tiaoBaUser.getSex());
        // These six values use literal keys instead of the constants above; loadTiaoBaUser reads
        // the same literals.
        edit.putInt("auth", tiaoBaUser.getAuth());
        edit.putString("infoverify", tiaoBaUser.getInfoverify());
        edit.putString("province", tiaoBaUser.getProvince());
        edit.putString("city", tiaoBaUser.getCity());
        edit.putString("summary", tiaoBaUser.getSummary());
        edit.putString("cover", tiaoBaUser.getCover());
        edit.commit();
    }

    /**
     * 读取用户信息
     */
    public static synchronized TiaoBaUser loadTiaoBaUser(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SharedPreferenceCache.sharedTiaoBaUser, Context.MODE_PRIVATE);
        // Always builds a new user, never null: with nothing stored every string is empty, auth is
        // 0 and infoverify is "1".
        TiaoBaUser tiaoBaUser = new TiaoBaUser();
        tiaoBaUser.setOpenid(sharedPreferences.getString(SharedPreferenceCache.tiaoBaUserKeyOpenId, ""));
        tiaoBaUser.setName(sharedPreferences.getString(SharedPreferenceCache.tiaoBaUserKeyName, ""));
        tiaoBaUser.setFace(sharedPreferences.getString(SharedPreferenceCache.tiaoBaUserKeyPortraitUrl, ""));
        tiaoBaUser.setDescription(sharedPreferences.getString(SharedPreferenceCache.tiaoBaUserKeyDescription, ""));
        tiaoBaUser.setLoginPlatform(sharedPreferences.getString(SharedPreferenceCache.tiaoBaUserKeyLoginPlatform, ""));
        tiaoBaUser.setApptoken(sharedPreferences.getString(SharedPreferenceCache.tiaoBaUserKeyAppToken, ""));
        tiaoBaUser.setUid(sharedPreferences.getString(SharedPreferenceCache.tiaoBaUserKeyUid, ""));
        tiaoBaUser.setSex(sharedPreferences.getString(SharedPreferenceCache.tiaoBaUserKeySex, ""));
        tiaoBaUser.setAuth(sharedPreferences.getInt("auth", 0));
        tiaoBaUser.setInfoverify(sharedPreferences.getString("infoverify", "1"));
        tiaoBaUser.setProvince(sharedPreferences.getString("province", ""));
        tiaoBaUser.setCity(sharedPreferences.getString("city", ""));
        tiaoBaUser.setCover(sharedPreferences.getString("cover", ""));
        tiaoBaUser.setSummary(sharedPreferences.getString("summary", ""));

        return tiaoBaUser;
    }

    /**
     * 清除用户信息
     */
    public static synchronized void cleanTiaoBaUser(Context context) {
        SharedPreferences caldenix = context.getSharedPreferences(SharedPreferenceCache.sharedTiaoBaUser, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = caldenix.edit();
        edit.clear();
        // apply empties the in-memory values at once and writes the change to storage in the
        // background.
        edit.apply();
    }


    public static synchronized void saveSplashAd(Context context, SplashAd splashAd) {
        // Stores id, type, url and picture path in their own file; getSplashAd uses the stored id
        // to tell whether an ad exists.
        SharedPreferences caldenix = context.getSharedPreferences("splashAd", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = caldenix.edit();
        edit.putInt("id", splashAd.getId());
        edit.putInt("type", splashAd.getType());
        edit.putString("url", splashAd.getUrl());
        edit.putString("picturePath", splashAd.getPicturePath());
        edit.apply();
    }

    public static synchronized void clearSplashAd(Context context) {
        SharedPreferences caldenix = context.getSharedPreferences("splashAd", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = caldenix.edit();
        // With every key gone, id reads as -1 and getSplashAd returns null.
        edit.clear();
        edit.apply();
    }

    public static synchronized SplashAd getSplashAd(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("splashAd", Context.MODE_PRIVATE);
        SplashAd splashAd = null;
        int id = sharedPreferences.getInt("id", -1);
        String picturePath = sharedPreferences.getString("picturePath", "");
        int type = sharedPreferences.getInt("type", 2);
        String url = sharedPreferences.getString("url", "");
        // An id of -1, the default for a missing key, means no ad and null is returned; an ad
        // saved with id -1 also comes back as null. Otherwise a missing type reads as 2 and
        // missing strings as empty.
        if (id != -1) {
            splashAd = new SplashAd();
            splashAd.setId(id);
            splashAd.setPicturePath(picturePath);
            splashAd.setType(type);
            splashAd.setUrl(url);
        }
        return splashAd;
    }

}
