/*
 * Stores settings as key/content rows through DBTolls and ConfigDao: the logged-in user as JSON
 * under USER, and epoch-millisecond timestamps under per-tab and fixed keys. getUser also moves a
 * user left in PrefCache into the database when no row exists yet.
 */
package com.caldenix.aaron.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.caldenix.aaron.cache.PrefCache;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.User;
import com.caldenix.aaron.utils.LogUtils;

public class ConfigTiao {

    public static final String USER = "user";
    public static final String MAIN_TABS = "main_tabs";

    public static final String MAIN_TAB_TIME = "main_tab_time_";

    /**
     * A row with empty content, as written by saveUser(null), yields null. With no row, the
     * PrefCache copy is cleared, stored as a row and parsed. Writing uses fastjson and reading
     * uses Gson on the same text.
     */
    public static User getUser(Context context) {
        User user = null;
        ConfigDao configDao = DBTolls.getInstace().getConfigDao(USER);
        LogUtils.ii("ConfigTiao", "getUser configDao=" + configDao);
        if (configDao != null) {
            if (!TextUtils.isEmpty(configDao.getContent()))
                user = GsonUtils.fromJson(configDao.getContent(), User.class);
        } else {
            String content = PrefCache.getUser(context);
            if (!TextUtils.isEmpty(content)) {
                PrefCache.saveUser(context, "");
                DBTolls.getInstace().saveOrUpdate(new ConfigDao(USER, content));
                user = GsonUtils.fromJson(content, User.class);
            }
        }
        return user;
    }


    /**
     * Null writes an empty row instead of deleting it, so getUser takes the row branch and never
     * falls back to PrefCache again.
     */
    public static void saveUser(User user) {
        if (user != null) {
            String content = JSON.toJSONString(user);
            DBTolls.getInstace().saveOrUpdate(new ConfigDao(USER, content));
            LogUtils.i("ConfigTiao", "getUser2 configDao=" + content);
        } else {
            DBTolls.getInstace().saveOrUpdate(new ConfigDao(USER, ""));
            LogUtils.i("ConfigTiao", "saveUser2 configDao=null");
        }
    }

    /**
     * Null or empty names are ignored; e.g. tab "home" stores the current time under
     * main_tab_time_home.
     */
    public static void saveMainTabTime(String tabName) {
        if (tabName != null && tabName.length() > 0)
            DBTolls.getInstace().saveOrUpdate(new ConfigDao(MAIN_TAB_TIME + tabName, "" + System.currentTimeMillis()));
    }

    public static long getMainTabTime(String tabName) {
        ConfigDao configDao = DBTolls.getInstace().getConfigDao(MAIN_TAB_TIME + tabName);
        return configDao != null ? Long.parseLong(configDao.getContent()) : 0;
    }


    /**
     * Follows the same pattern under a fixed key; the value is 0 until
     * updateLastDeleteCacheUserTime has run.
     */
    public static long getLastDeleteCacheUserTime() {
        ConfigDao configDao = DBTolls.getInstace().getConfigDao("delete_cache_user_time");
        return configDao != null ? Long.parseLong(configDao.getContent()) : 0;
    }

    public static void updateLastDeleteCacheUserTime() {
        DBTolls.getInstace().saveOrUpdate(new ConfigDao("delete_cache_user_time", "" + System.currentTimeMillis()));
    }
}
