package com.caldenix.aaron.privateletter.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.mode.User;
import com.caldenix.aaron.msg.MsgManager;
import com.caldenix.aaron.privateletter.event.Event;
import com.caldenix.aaron.privateletter.event.RongConnectOK;
import com.caldenix.aaron.privateletter.manager.RongNotificationManager;
import com.caldenix.aaron.privateletter.msg.GiftMessage;
import com.caldenix.aaron.privateletter.reciver.UnReadMessage;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.http.RongTokenData;
import com.caldenix.http.RongYunApi;
import com.caldenix.net.ResultData;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Glue between the app and the RongCloud IM: set-up, connecting the logged-in user (token from
 * user/get_rctoken), the unread count of private letters, the chat screens and the live chat room.
 */
public class RongUtils {
    private static final String TAG = "RongUtils";
    /**
     * msg.what of the chat room events handed to the registered handlers: a send failed, a message
     * arrived, or a message of this user was sent and is shown directly.
     */
    public static final int EVENT_SEND_ERROR = -1;
    public static final int EVENT_RECEIVE = 0;
    public static final int EVENT_SEND_OK = 1;

    /**
     * Only the application context is kept, so no activity is held by this static field.
     */
    private static Context mContext;
    /**
     * Keeps the SDK set-up to one run; later init calls only refresh the user and connection.
     */
    private static boolean isInit = false;
    /** A connect was asked for since the last log-out. */
    private static boolean isCallConnect = false;
    /** A token request or connect is under way. */
    private static boolean isConnecting = false;
    /** The reason of the last failed connect; null once connected. */
    private static String errorCodeMsg;
    /**
     * Null until a user with a uid is set, and cleared by outRong. It is attached to room messages
     * and voice messages.
     */
    private static UserInfo currentUser;
    /**
     * The room joined last, or null. sendMessage refuses to send while it is null.
     */
    private static String chatRoomId;
    /**
     * CopyOnWriteArrayList lets handlers be added or removed while sendEvent iterates; each loop
     * walks a snapshot and cannot throw ConcurrentModificationException.
     */
    private static final List<Handler> eventHandlers = new CopyOnWriteArrayList<>();

    public static void init(Context context) {
        mContext = context.getApplicationContext();
        if (!isInit) {
            isInit = true;
            RongIM.init(mContext);
            RongIM.getInstance().setMessageAttachedUserInfo(true);
            RongIM.setOnReceiveMessageListener(receiveMessageListener);
            RongIM.setConnectionStatusListener(connectionStatusListener);
        }
        UserStorage userStorage = UserStorage.getInstance();
        // Logged-out users get no profile and no connect.
        if (userStorage.isLogin()) {
            setCurrentUserInfo(userStorage.getUser());
            conectIfNeed();
        }
    }

    private static final RongIMClient.OnReceiveMessageListener receiveMessageListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int left) {
            // Chat room messages go to the live room only; the others to the chat screens, the
            // notification and the unread count.
            if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
                sendEvent(EVENT_RECEIVE, message.getContent());
                return true;
            }
            EventBus.getDefault().post(new Event.OnReceiveMessageEvent(message, left));
            RongNotificationManager.onReceiveMessageFromApp(message);
            // Re-registers the unread listener for private conversations after each non-room
            // message.
            refreshUnReadCount();
            return false;
        }
    };

    private static final RongIMClient.ConnectionStatusListener connectionStatusListener = new RongIMClient.ConnectionStatusListener() {
        @Override
        public void onChanged(ConnectionStatus connectionStatus) {
            LogUtils.i(TAG, "connection status: " + connectionStatus);
            // Only these four statuses act; every other status is just logged.
            switch (connectionStatus) {
                case CONNECTED:
                    errorCodeMsg = null;
                    break;
                case KICKED_OFFLINE_BY_OTHER_CLIENT:
                    errorCodeMsg = "已在其他设备登陆";
                    break;
                case TOKEN_INCORRECT:
                    // The token ran out: a new one is asked for.
                    conectIfNeed();
                    break;
                case SERVER_INVALID:
                    errorCodeMsg = "消息服务器故障";
                    break;
                default:
            }
        }
    };

    /**
     * Fans one count out to UnReadMessage and the MsgManager letter count, then asks MsgManager to
     * update. outRong calls it with 0 to clear all three.
     */
    private static final RongIM.OnReceiveUnreadCountChangedListener unreadCountListener = new RongIM.OnReceiveUnreadCountChangedListener() {
        @Override
        public void onMessageIncreased(int count) {
            UnReadMessage.getInstance().onMessageIncreased(count);
            MsgManager.Companion.getUnReadMsg().setLeter(count);
            MsgManager.Companion.updateUnread();
        }
    };

    private static void refreshUnReadCount() {
        // Registration is limited to PRIVATE, so chat room traffic is not counted.
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(unreadCountListener, Conversation.ConversationType.PRIVATE);
    }

    /**
     * The chat profile of the logged-in user, attached to the messages it sends.
     */
    public static void setCurrentUserInfo(User user) {
        // A null user or empty uid leaves the previous profile in place.
        if (user == null || TextUtils.isEmpty(user.getUid())) {
            return;
        }
        String face = user.getFace();
        // An empty face gives a null portrait.
        currentUser = new UserInfo(user.getUid(), user.getNicheng(), TextUtils.isEmpty(face) ? null : Uri.parse(face));
        RongIM.getInstance().setCurrentUserInfo(currentUser);
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    /**
     * Connects the logged-in user unless the connection is made or being made: asks the server for
     * the user's token, then connects with it.
     */
    public static void conectIfNeed() {
        if (!isInit || !UserStorage.getInstance().isLogin()) {
            return;
        }
        RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();
        // Skips when already connected or while a token request or connect is running, so two
        // quick calls make only one token request.
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED || isConnecting) {
            return;
        }
        // Stays true from here until outRong, whether or not the connect succeeds.
        isCallConnect = true;
        isConnecting = true;
        RongYunApi.INSTANCE.rongToken(new ResultData<RongTokenData>() {
            @Override
            public void onNext(RongTokenData data) {
                // isConnecting stays true until one of connect's callbacks clears it.
                connect(data.getRctoken());
            }

            @Override
            public void onError(String error) {
                // Clearing the flag lets the next call try again.
                isConnecting = false;
                errorCodeMsg = error;
                LogUtils.i(TAG, "get token error: " + error);
            }
        });
    }

    private static void connect(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            // Every outcome clears isConnecting. Only success also clears the error, refreshes the
            // unread listener and posts RongConnectOK.
            @Override
            public void onTokenIncorrect() {
                isConnecting = false;
                errorCodeMsg = "连接消息服务器失败";
                LogUtils.i(TAG, "token incorrect");
            }

            @Override
            public void onSuccess(String userId) {
                isConnecting = false;
                errorCodeMsg = null;
                LogUtils.i(TAG, "connected: " + userId);
                refreshUnReadCount();
                EventBus.getDefault().post(new RongConnectOK(userId));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                isConnecting = false;
                errorCodeMsg = errorCode.getMessage();
                LogUtils.i(TAG, "connect error: " + errorCode);
            }
        });
    }

    /**
     * Log-out: leaves the chat connection and clears the user and the unread count.
     */
    public static void outRong() {
        // The room is left before logout, while the connection still exists, and no callback is
        // passed.
        quitChatRoom(null);
        RongIM.getInstance().logout();
        isCallConnect = false;
        isConnecting = false;
        errorCodeMsg = null;
        currentUser = null;
        // The listener is called directly with 0, so every unread display drops to zero.
        unreadCountListener.onMessageIncreased(0);
    }

    public static boolean isNoNet() {
        return !NetworkUtils.isConnected();
    }

    public static String getErrorCodeMsg() {
        return errorCodeMsg;
    }

    /**
     * Reports only whether a connect was asked for, not whether it worked.
     */
    public static boolean isIsCallConnect() {
        return isCallConnect;
    }

    /**
     * The conversation list (private letters).
     */
    public static void starContactActivity(Context context) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversationlist").build();
        startRong(context, uri, false);
    }

    /**
     * Opens a private conversation in the current task unless the context is not an activity.
     */
    public static void starChatActivity(Context context, String uid, String title) {
        starChatActivity(context, Conversation.ConversationType.PRIVATE, uid, title, false);
    }

    public static void starChatActivity(Context context, UserInfo userInfo) {
        // The cache gets this name and avatar before the screen opens.
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        starChatActivity(context, userInfo.getUserId(), userInfo.getName());
    }

    /**
     * A conversation; newTask opens it in a new task, as from a notification.
     */
    public static void starChatActivity(Context context, Conversation.ConversationType type, String targetId, String title, boolean newTask) {
        // A null context or empty target does nothing.
        if (context == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        // Starts a connect if needed without waiting for it; the screen opens at once.
        conectIfNeed();
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title).build();
        startRong(context, uri, newTask);
    }

    private static void startRong(Context context, Uri uri, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        // Android requires FLAG_ACTIVITY_NEW_TASK when the context is not an activity.
        if (newTask || !(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // A missing handler activity is logged, not thrown.
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.i(TAG, "no screen for " + uri);
        }
    }

    // ---------------- live chat room ----------------

    /**
     * The handler gets the chat room events as messages: what = EVENT_*, obj = the MessageContent.
     */
    public static void addEventHandler(Handler handler) {
        // Null and duplicate handlers are ignored, so each registered handler gets one copy of
        // every event.
        if (handler != null && !eventHandlers.contains(handler)) {
            eventHandlers.add(handler);
        }
    }

    /**
     * Removing a handler that was never added has no effect.
     */
    public static void removeEventHandler(Handler handler) {
        eventHandlers.remove(handler);
    }

    private static void sendEvent(int what, MessageContent content) {
        for (Handler handler : eventHandlers) {
            // Each handler receives its own Message, while obj is the same content object for all
            // of them.
            handler.obtainMessage(what, content).sendToTarget();
        }
    }

    public static void joinChatRoom(String roomId, int defMessageCount, RongIMClient.OperationCallback callback) {
        // The id is stored before the join result arrives; quitChatRoom and sendMessage use it
        // from then on.
        chatRoomId = roomId;
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, callback);
    }

    public static void quitChatRoom(RongIMClient.OperationCallback callback) {
        // With no room, nothing is called, including the callback.
        if (chatRoomId == null) {
            return;
        }
        String roomId = chatRoomId;
        // Cleared before the quit call, so sendMessage stops sending at once.
        chatRoomId = null;
        RongIMClient.getInstance().quitChatRoom(roomId, callback);
    }

    /**
     * Sends to the current chat room. Returns false when not in a room or not connected, so
     * nothing was sent.
     */
    public static boolean sendMessage(final MessageContent content) {
        if (content == null || chatRoomId == null
                || RongIMClient.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return false;
        }
        // The sender profile is set on the content itself and may be null.
        content.setUserInfo(currentUser);
        // Sent with null push text and null push data.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, chatRoomId, content, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // Likes are shown when clicked, not again when sent.
                if (!(content instanceof GiftMessage)) {
                    // Successful room sends come back through the same handlers as received
                    // messages, marked EVENT_SEND_OK.
                    sendEvent(EVENT_SEND_OK, content);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // Failed sends are always reported, gift messages included.
                sendEvent(EVENT_SEND_ERROR, content);
            }
        });
        // True only means the message was handed to the SDK; delivery is reported later through
        // the handlers.
        return true;
    }

    public static boolean sendMsgTxt(String content) {
        // Null or empty text is not sent.
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        return sendMessage(TextMessage.obtain(content));
    }

    /**
     * Sends the likes clicked since the last call, as one message.
     */
    public static boolean sendMsgPrise(int count) {
        // A count of 0 or less sends nothing. A count of 5 becomes one GiftMessage with "5" as its
        // count text.
        if (count <= 0) {
            return false;
        }
        return sendMessage(new GiftMessage(GiftMessage.TYPE_Prise, "", String.valueOf(count)));
    }

    /**
     * The notice that this user came into the room.
     */
    public static MessageContent createMsgJoin() {
        // Built apart from sending so a caller can show the notice before or without sending it;
        // currentUser marks who joined.
        InformationNotificationMessage msg = InformationNotificationMessage.obtain("join");
        msg.setUserInfo(currentUser);
        return msg;
    }

    public static boolean sendMsgJoin() {
        return sendMessage(createMsgJoin());
    }
}
