// Stand-in for RongCloud IMKit 2.x's io.rong.imkit.RongIM (closed SDK, not served): the kit's entry
// point. It forwards to the RongIMClient stand-in (local store, no server) and keeps the user info
// the app gives it.
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM sInstance = new RongIM();

    /**
     * This is stored but nothing reads it, so sent messages carry no user info; in IMKit, setting
     * it attaches the sender's user info to outgoing messages.
     */
    private boolean messageAttachedUserInfo;

    public static RongIM getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        RongIMClient.init(context);
        RongContext.init(context);
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    /** Tells the listener the current unread total of the given conversation types at once. */
    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener,
                                                       Conversation.ConversationType... types) {
        // The listener is called once, here, and never again; in IMKit it is called again whenever
        // the unread count changes.
        if (listener != null) {
            listener.onMessageIncreased(RongIMClient.getInstance().getTotalUnreadCount(types));
        }
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            RongContext.getInstance().getUserInfoCache().put(userInfo.getUserId(), userInfo);
        }
    }

    /** The user the app signs in as; connect() reports its id. */
    public void setCurrentUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            RongIMClient.getInstance().setCurrentUserId(userInfo.getUserId());
            refreshUserInfoCache(userInfo);
        }
    }

    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }
}
