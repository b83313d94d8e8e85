/*
 * Builds a local push notification from an incoming IM message, but only when the app is in the
 * background. onReceiveMessageFromApp first checks the foreground state and then the conversation
 * type through isNeedNotify. It fills a PushNotificationMessage from the message's conversation
 * type, object name, target id and extra. The body text comes from content, which unwraps the
 * custom TB message types and otherwise uses a fixed fallback text.
 */
package com.caldenix.aaron.privateletter.manager;

import com.blankj.utilcode.util.AppUtils;
import com.caldenix.aaron.manage.UserInfoManager;
import com.caldenix.aaron.privateletter.msg.MsgComment;
import com.caldenix.aaron.privateletter.msg.MsgFans;
import com.caldenix.aaron.privateletter.msg.MsgLike;
import com.caldenix.aaron.privateletter.msg.MsgSystem;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import org.xutils.x;

public class RongNotificationManager {
    public static void onReceiveMessageFromApp(Message message) {
        // The foreground check runs first, so isNeedNotify is evaluated only for messages arriving
        // in the background; foreground messages never produce a notification.
        if (!AppUtils.isAppForeground() && isNeedNotify(message)) { //app 不在前台时 push notification
            PushNotificationMessage pushMessage = new PushNotificationMessage();
            // The IM conversation type is mapped by its integer value onto the push client's own
            // conversation type.
            pushMessage.setConversationType(RongPushClient.ConversationType
                    .setValue(message.getConversationType().getValue()));
            pushMessage.setPushTitle("跳跳");
            pushMessage.setObjectName(message.getObjectName());
            pushMessage.setPushFlag("false");

            pushMessage.setTargetId(message.getTargetId());
            // The displayed target name is looked up in the cached user names, keyed by the same
            // target id.
            pushMessage.setTargetUserName(UserInfoManager.getCacheUserName(message.getTargetId()));

            pushMessage.setPushId(message.getTargetId());
            pushMessage.setPushContent(content(message));
            pushMessage.setExtra(message.getExtra());

            RongPushClient.sendNotification(x.app(), pushMessage);
        }
    }

    /**
     * Only object names containing "TB:" are unwrapped, and the target id then picks the content
     * class; for example, target "like" casts the content to MsgLike. A cast mismatch, or a null
     * target id reaching the switch, throws inside the try and is caught, so those cases end at
     * the fallback text, as do unmatched target ids.
     */
    private static String content(Message message) {
        if (message.getObjectName().contains("TB:")) {
            try {
                switch (message.getTargetId()) {
                    case "fans":
                        return ((MsgFans) message.getContent()).getContent();
                    case "comment":
                        return ((MsgComment) message.getContent()).getContent();
                    case "like":
                        return ((MsgLike) message.getContent()).getContent();
                    case "system":
                    case "pay_school":
                        return ((MsgSystem) message.getContent()).getContent();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "你有一条消息";
    }

    /**
     * Only private and system conversations return true; every other conversation type gets no
     * notification.
     */
    private static boolean isNeedNotify(Message message) {
        Conversation.ConversationType conversationType = message.getConversationType();

        return conversationType == Conversation.ConversationType.PRIVATE
                || conversationType == Conversation.ConversationType.SYSTEM;
    }
}
