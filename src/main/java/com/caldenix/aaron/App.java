/*
 * Sets up the application object when the app starts. The static mApp is set first. In the main
 * process only, it does a one-time logout guarded by a preference flag, restores the login state,
 * and starts the analytics and messaging SDKs if the user has agreed or is already stored. login
 * and agree reach the same initSDk path later. getProxy builds a single shared video cache proxy
 * on first use.
 */
package com.caldenix.aaron;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.ProxyCacheUtils;
import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.jpush.Jpush;
import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.aaron.ui.AppBase;
import com.caldenix.aaron.utils.LogUtils;
import com.umeng.commonsdk.UMConfigure;

public class App extends AppBase {
    /**
     * Assigned at the start of onCreate; login and getProxy read it, so they depend on onCreate
     * having run.
     */
    public static App mApp;
    private String tag = "App";
    /**
     * Once this flag is stored as true, the upgrade logout in onCreate is skipped on every later
     * launch.
     */
    private final static String KEY_ACCOUNT_UPGRADE = "key_account_upgrade";
    public static final String KEY_PRIVATE_AGREE = "key_private_agree";

    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.ii(tag, "onCreate");
        long time = System.currentTimeMillis();
        mApp = this;
        // preInit runs in every process; the full init happens only in initSDk.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "");
        // Other processes skip account and SDK setup but still register the lifecycle callback
        // below.
        if (ProcessUtils.isMainProcess()) {
            // Failures are printed and startup continues. If the put never runs, the logout is
            // tried again on the next launch.
            try {
                if (!SPStaticUtils.getBoolean(KEY_ACCOUNT_UPGRADE, false)) {
                    UserStorage.getInstance().logout();
                    SPStaticUtils.put(KEY_ACCOUNT_UPGRADE, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            UserStorage.getInstance().initLoginProcess();
            // Example: a fresh install with no agreement flag and no stored user defers SDK init
            // until agree(true) or login.
            if (SPStaticUtils.getBoolean(KEY_PRIVATE_AGREE, false) || UserStorage.getInstance().getUser() != null) {
                AppConfig.initConfig(this);
                initSDk();
            }
        }
        registerActivityLifecycleCallbacks(new AppActivityLifecycleCallback());
        LogUtils.ii(tag, "onCreate all  time=" + (System.currentTimeMillis() - time));
    }

    @Override
    public void login(String uid) {
        Jpush.setAlias(mApp, "Alias_" + uid);
        initSDk();
    }

    @Override
    public void agree(boolean isFirst) {
        if (isFirst) {
            AppConfig.initConfig(this);
            initSDk();
        }
    }

    @Override
    public HttpProxyCacheServer getProxy() {
        if (proxy == null) {
            try {
                proxy = new HttpProxyCacheServer.Builder(mApp)
                        .maxCacheSize(200 * 1024 * 1024)
                        .cacheDirectory(FileRoot.getVideoCacheDir())
                        .fileNameGenerator(url -> ProxyCacheUtils.computeMD5(url))
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return proxy;
    }

    private void initSDk() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APPKEY");
        RongUtils.init(this);
    }
}
