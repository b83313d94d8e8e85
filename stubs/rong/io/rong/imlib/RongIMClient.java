// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (closed SDK, not served). There is no
// RongCloud server here: connect() succeeds locally, and the messages the app sends are kept in this
// process's store, so a conversation's history, the conversation itself and its unread state show
// what was sent. Nothing arrives from other users.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {
    private static RongIMClient sInstance;
    private static ConnectionStatusListener sStatusListener;
    /**
     * Nothing in this class ever calls this listener, because no message ever arrives; the SDK
     * calls it for each incoming message.
     */
    private static OnReceiveMessageListener sReceiveListener;

    private Context context;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private String token;
    private String chatRoomId;
    private int nextMessageId = 1;
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    /**
     * Nothing in this class adds to this set, so it stays empty, and getBlacklist always delivers
     * null; the SDK reads the blacklist from the server.
     */
    private final Set<String> blacklist = new LinkedHashSet<>();

    public static synchronized RongIMClient getInstance() {
        if (sInstance == null) {
            sInstance = new RongIMClient();
        }
        return sInstance;
    }

    public static void init(Context context) {
        getInstance().context = context.getApplicationContext();
    }

    /**
     * Connects as the user the token stands for. The stand-in cannot ask a server whose token it
     * is, so the user id is the one of the current user set through setCurrentUserId (RongIM's
     * setCurrentUserInfo), or else the token itself.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = getInstance();
        if (token == null || token.length() == 0) {
            client.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onTokenIncorrect();
                }
            });
            return client;
        }
        client.token = token;
        if (client.currentUserId == null) {
            client.currentUserId = token;
        }
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        // A listener sees CONNECTING and then CONNECTED straight away, with no network step in
        // between; the SDK reaches CONNECTED only after the server accepts the token.
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(client.currentUserId);
            }
        });
        return client;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveListener = listener;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** The id connect() reports; set from the app's current user before connecting. */
    public void setCurrentUserId(String userId) {
        this.currentUserId = userId;
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        disconnect();
        token = null;
        currentUserId = null;
        chatRoomId = null;
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        final ConnectionStatusListener listener = sStatusListener;
        if (listener != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onChanged(newStatus);
                }
            });
        }
    }

    /**
     * pushContent and pushData are ignored, since no push is ever sent; the SDK uses them for the
     * push notification the receiver gets.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final boolean sent = attach(message);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                callback.onAttached(message);
                if (sent) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }

    public void sendImageMessage(final Message message, String pushContent, String pushData,
                                 final SendImageMessageCallback callback) {
        final boolean sent = attach(message);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                callback.onAttached(message);
                if (sent) {
                    // Progress jumps to 100 in a single call; the SDK reports upload progress step
                    // by step while the image is sent.
                    callback.onProgress(message, 100);
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }

    /**
     * Stores the message (a resent one keeps its id and place) and marks it sent while connected,
     * failed otherwise. Returns whether it was sent.
     */
    private synchronized boolean attach(Message message) {
        long now = System.currentTimeMillis();
        if (message.getMessageId() == 0 || !messages.contains(message)) {
            message.setMessageId(nextMessageId++);
            messages.add(message);
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        if (message.getSenderUserId() == null) {
            message.setSenderUserId(currentUserId);
        }
        message.setSentTime(now);
        boolean connected = status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
        message.setSentStatus(connected ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        if (message.getConversationType() != Conversation.ConversationType.CHATROOM) {
            Conversation conversation = conversationOf(message.getConversationType(), message.getTargetId(), true);
            conversation.setLatestMessage(message.getContent());
            conversation.setLatestMessageId(message.getMessageId());
            conversation.setSentTime(now);
        }
        return connected;
    }

    private Conversation conversationOf(Conversation.ConversationType type, String targetId, boolean create) {
        String key = type + ":" + targetId;
        Conversation conversation = conversations.get(key);
        if (conversation == null && create) {
            conversation = new Conversation(type, targetId);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        // Nobody is on the other side to see the typing state.
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                final ResultCallback<Conversation> callback) {
        final Conversation conversation;
        synchronized (this) {
            conversation = conversationOf(type, targetId, false);
        }
        deliver(callback, conversation);
    }

    public void getConversationList(final ResultCallback<List<Conversation>> callback) {
        final List<Conversation> list;
        synchronized (this) {
            list = new ArrayList<>(conversations.values());
        }
        deliver(callback, list);
    }

    /**
     * Up to count messages of the conversation older than oldestMessageId (-1: the newest), newest
     * first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, final ResultCallback<List<Message>> callback) {
        // The list lives only in memory, so history starts empty in each new process; the SDK
        // keeps messages in a local database across restarts.
        final List<Message> page = new ArrayList<>();
        synchronized (this) {
            for (int i = messages.size() - 1; i >= 0 && page.size() < count; i--) {
                Message m = messages.get(i);
                if (m.getConversationType() == type && targetId != null && targetId.equals(m.getTargetId())
                        && (oldestMessageId < 0 || m.getMessageId() < oldestMessageId)) {
                    page.add(m);
                }
            }
        }
        deliver(callback, page);
    }

    public void deleteMessages(int[] messageIds, final ResultCallback<Boolean> callback) {
        synchronized (this) {
            for (int id : messageIds) {
                Iterator<Message> it = messages.iterator();
                while (it.hasNext()) {
                    if (it.next().getMessageId() == id) {
                        it.remove();
                    }
                }
            }
            for (Conversation conversation : conversations.values()) {
                Message latest = null;
                for (Message m : messages) {
                    if (m.getConversationType() == conversation.getConversationType()
                            && m.getTargetId().equals(conversation.getTargetId())) {
                        latest = m;
                    }
                }
                conversation.setLatestMessage(latest == null ? null : latest.getContent());
                conversation.setLatestMessageId(latest == null ? 0 : latest.getMessageId());
            }
        }
        deliver(callback, Boolean.TRUE);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          final ResultCallback<Boolean> callback) {
        synchronized (this) {
            Conversation conversation = conversationOf(type, targetId, false);
            if (conversation != null) {
                conversation.setUnreadMessageCount(0);
            }
        }
        deliver(callback, Boolean.TRUE);
    }

    /**
     * Nothing in this class raises an unread count; it only ever sets one to 0, in
     * clearMessagesUnreadStatus.
     */
    public synchronized int getTotalUnreadCount(Conversation.ConversationType... types) {
        int total = 0;
        for (Conversation conversation : conversations.values()) {
            if (types == null || types.length == 0) {
                total += conversation.getUnreadMessageCount();
                continue;
            }
            for (Conversation.ConversationType type : types) {
                if (conversation.getConversationType() == type) {
                    total += conversation.getUnreadMessageCount();
                }
            }
        }
        return total;
    }

    public void getBlacklist(final GetBlacklistCallback callback) {
        final String[] ids;
        synchronized (this) {
            ids = blacklist.isEmpty() ? null : blacklist.toArray(new String[0]);
        }
        deliver(callback, ids);
    }

    public void removeFromBlacklist(String userId, final OperationCallback callback) {
        synchronized (this) {
            blacklist.remove(userId);
        }
        done(callback);
    }

    /**
     * defMessageCount is ignored and no chat-room messages are fetched; the SDK pulls that many
     * recent messages when a room is joined.
     */
    public void joinChatRoom(String chatRoomId, int defMessageCount, final OperationCallback callback) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        this.chatRoomId = chatRoomId;
        done(callback);
    }

    public void quitChatRoom(String chatRoomId, final OperationCallback callback) {
        if (chatRoomId == null || chatRoomId.equals(this.chatRoomId)) {
            this.chatRoomId = null;
        }
        done(callback);
    }

    private static <T> void deliver(final ResultCallback<T> callback, final T value) {
        if (callback == null) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private static void done(final OperationCallback callback) {
        if (callback == null) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private static void fail(final OperationCallback callback, final ErrorCode code) {
        if (callback == null) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(code);
            }
        });
    }

    /**
     * On the main thread a callback runs before the calling method returns; the SDK delivers
     * results later, so code that relies on this order behaves differently there.
     */
    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            DISCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            SERVER_INVALID(5, "Server invalid.");

            private final int code;
            private final String msg;

            ConnectionStatus(int code, String msg) {
                this.code = code;
                this.msg = msg;
            }

            public int getValue() {
                return code;
            }

            public String getMessage() {
                return msg;
            }
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class GetBlacklistCallback extends ResultCallback<String[]> {
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_CHANNEL_INVALID(30001, "Socket does not exist."),
        RC_NET_UNAVAILABLE(30002, "Network is unavailable."),
        PARAMETER_ERROR(33003, "Parameter error.");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }
}
