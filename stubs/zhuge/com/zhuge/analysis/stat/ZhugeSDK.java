// Stand-in for Zhuge analytics' com.zhuge.analysis.stat.ZhugeSDK (closed SDK, not served). The
// analytics server is not here, so events and user profiles are only written to the log.
package com.zhuge.analysis.stat;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class ZhugeSDK {
    private static final String TAG = "ZhugeSDK";
    private static final ZhugeSDK sInstance = new ZhugeSDK();

    public static ZhugeSDK getInstance() {
        return sInstance;
    }

    public void track(Context context, String eventName) {
        Log.d(TAG, "event " + eventName);
    }

    public void track(Context context, String eventName, Map<String, ?> properties) {
        Log.d(TAG, "event " + eventName + " " + properties);
    }

    public void track(Context context, String eventName, JSONObject properties) {
        Log.d(TAG, "event " + eventName + " " + properties);
    }

    public void identify(Context context, String userId, JSONObject properties) {
        Log.d(TAG, "identify " + userId + " " + properties);
    }
}
