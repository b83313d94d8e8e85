// Stand-in for RongCloud IMKit's io.rong.imkit.RongContext (closed SDK, not served): the kit's
// context, holding the user-info cache that the app's provider fills from its own server.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import io.rong.imlib.model.UserInfo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RongContext extends ContextWrapper {
    private static RongContext sContext;

    private final Map<String, UserInfo> userInfoCache = Collections.synchronizedMap(new LinkedHashMap<String, UserInfo>());

    protected RongContext(Context base) {
        super(base);
    }

    public static synchronized void init(Context context) {
        if (sContext == null || sContext.getBaseContext() == null) {
            RongContext fresh = new RongContext(context.getApplicationContext());
            if (sContext != null) {
                fresh.userInfoCache.putAll(sContext.userInfoCache);
            }
            sContext = fresh;
        }
    }

    /** The kit's context; before init it has no base context but its cache already works. */
    public static synchronized RongContext getInstance() {
        if (sContext == null) {
            sContext = new RongContext(null);
        }
        return sContext;
    }

    public Map<String, UserInfo> getUserInfoCache() {
        return userInfoCache;
    }

    public UserInfo getUserInfoFromCache(String userId) {
        if (userId == null) {
            return null;
        }
        return userInfoCache.get(userId);
    }
}
