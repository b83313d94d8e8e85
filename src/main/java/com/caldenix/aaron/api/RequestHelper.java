/*
 * Builds the common request parameter maps: version, platform, a device description, udid, channel
 * and, depending on the method and login state, identity fields. One lazily created instance is
 * shared through getInstance. Its constructor starts UserStorage's login process and resolves the
 * channel a single time.
 */
package com.caldenix.aaron.api;

import android.os.Build;
import android.text.TextUtils;

import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.ui.AppBase;

import java.util.HashMap;
import java.util.Map;

/**
 * describe：网络请求辅助类
 */
@Deprecated
public class RequestHelper {
    private static RequestHelper instance;
    //设备（型号-系统-厂商）
    public static final String DEVICE = android.os.Build.DEVICE + " -MODEL=" + android.os.Build.MODEL + " -RELEASE=" + android.os.Build.VERSION.RELEASE + " -BRAND" + Build.BRAND;
    //idfa
    String deviceId = "";
    //udid（唯一码）
    String udid = "";
    //通道
    final String channel;

    private UserStorage mUserStorage;

    public static RequestHelper getInstance(){
        if (instance == null) {
            synchronized (RequestHelper.class) {
                if (instance == null) {
                    instance = new RequestHelper(UserStorage.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * AppBase.application must already be set, because getChannel reads the package manager
     * through it.
     */
    public RequestHelper(UserStorage userStorage) {
        UserStorage.getInstance().initLoginProcess();
        UserStorage.getInstance().getUser();
        channel = Protocol.getChannel(AppBase.application);
        mUserStorage = userStorage;
    }

    /**
     * Identity fields (idfa, jpush_id, openid, apptoken) are added only when logged in.
     */
    public HashMap<String, String> getMap() {
        HashMap<String,String> map = new HashMap<>();
        map.put("version",Protocol.version);
        map.put("platform",Protocol.platform);
        map.put("device",DEVICE);

        map.put("udid",udid);
        map.put("channel",channel);
        if(mUserStorage.isLogin()){
            map.put("idfa",deviceId);
            map.put("jpush_id",AppBase.getJpushRegisterID());
            map.put("openid",mUserStorage.getOpenId());
            map.put("apptoken",mUserStorage.getToken());
        }
        return map;
    }

    /**
     * showLoading is ignored; the result equals getMap().
     */
    public Map<String, String> getMap(boolean showLoading) {
        return getMap();
    }

    /**
     * Unlike getMap, it adds jpush_id, openid and apptoken even when logged out.
     */
    public HashMap<String, String> requestMap() {
        HashMap<String,String> map = new HashMap<>();
        map.put("version", Protocol.version);
        map.put("platform", Protocol.platform);
        if (!TextUtils.isEmpty(DEVICE)) {
            map.put("device", DEVICE);
        }

        if (!TextUtils.isEmpty(udid)) {
            map.put("udid", udid);
        }
        map.put("channel", channel);
        if (!TextUtils.isEmpty(deviceId)) {
            map.put("idfa", deviceId);
        }

        map.put("jpush_id", AppBase.getJpushRegisterID());
        map.put("openid", mUserStorage.getOpenId());
        map.put("apptoken", mUserStorage.getToken());

        return map;
    }

    /**
     * Despite the name it still sends device; it omits channel, and jpush_id even when logged in.
     */
    public Map<String, String> getMapNoDevice() {
        HashMap<String,String> map = new HashMap<>();
        map.put("version",Protocol.version);
        map.put("platform",Protocol.platform);
        map.put("device",DEVICE);
        map.put("udid",udid);

        if(mUserStorage.isLogin()){
            map.put("idfa",deviceId);
            map.put("openid", mUserStorage.getOpenId());
            map.put("apptoken",mUserStorage.getToken());
        }
        return map;
    }
}
