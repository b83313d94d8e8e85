/*
 * One shared instance takes track and identify calls and logs each at info level under the "Zhuge"
 * tag, printing the properties map through its toString.
 */
package com.caldenix.aaron.tools;

import android.content.Context;

import com.caldenix.aaron.utils.LogUtils;

import java.util.Map;

/**
 * Analytics entry the Track helpers call (events with property maps, user identify). No analytics
 * service is reachable from this build, so each event is only written to the log.
 */
public class ZhugeSDK {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    private ZhugeSDK() {
    }

    public void track(Context context, String eventName) {
        LogUtils.i("Zhuge", "track " + eventName);
    }

    public void track(Context context, String eventName, Map<String, ?> properties) {
        LogUtils.i("Zhuge", "track " + eventName + " " + properties);
    }

    public void identify(Context context, String uid, Map<String, ?> properties) {
        LogUtils.i("Zhuge", "identify " + uid + " " + properties);
    }
}
