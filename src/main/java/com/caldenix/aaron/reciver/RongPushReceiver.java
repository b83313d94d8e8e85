/*
 * Receives RongCloud push callbacks and returns a boolean result to the Rong push SDK. When a
 * message arrives with the app in the background, a SYSTEM conversation whose object name contains
 * "TB:" is re-sent through RongPushClient.sendNotification and returns true; every other arrival
 * returns false. On a click in the foreground, SYSTEM messages are published through
 * LiveDataProvider under the PushNotificationMessage class and return true. Foreground PRIVATE or
 * other clicks return false, while background clicks launch the app with the message attached as
 * "notification".
 */
package com.caldenix.aaron.reciver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.caldenix.aaron.tools.LiveDataProvider;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongPushReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.i("tag:", pushNotificationMessage.getConversationType() + "    " + pushNotificationMessage.getTargetId() + "   " + pushNotificationMessage.getPushFlag() + "    " +
                pushNotificationMessage.getPushData() + "   " + pushNotificationMessage.getExtra());
        if (AppUtils.isAppForeground()) {
            return false;
        } else {
            // Matches any object name that contains "TB:", for example "TB:LikeMessage", not only
            // the four names that getTypeString knows.
            if (pushNotificationMessage.getConversationType() == RongPushClient.ConversationType.SYSTEM && pushNotificationMessage.getObjectName().contains("TB:")) {
                getTypeString(pushNotificationMessage);
                RongPushClient.sendNotification(context, pushNotificationMessage);
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the four TB object names to Chinese labels (like, comment, follow, system message); any
     * other name yields null.
     */
    private String getTypeString(PushNotificationMessage pushNotificationMessage) {
        String type = null;
        switch (pushNotificationMessage.getObjectName()) {
            case "TB:LikeMessage":
                type = "喜欢";

                break;
            case "TB:CommentMessage":
                type = "评论";
                break;
            case "TB:FansMessage":
                type = "关注";
                break;
            case "TB:SystemMessage":
                type = "系统消息";
                break;
            default:
                break;
        }
        return type;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        if (AppUtils.isAppForeground()) {
            if (pushNotificationMessage.getConversationType() == RongPushClient.ConversationType.PRIVATE) {
                return false;
            } else if (pushNotificationMessage.getConversationType() == RongPushClient.ConversationType.SYSTEM) {
                // setValue, unlike postValue, delivers at once to observers and must be called on
                // the main thread.
                LiveDataProvider.Companion.get().getLiveData(PushNotificationMessage.class).setValue(pushNotificationMessage);
                return true;
            }
            return false;
        } else {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.caldenix.aaron");
            intent.putExtra("notification", pushNotificationMessage);
            context.startActivity(intent);
        }
        // Only the background branch reaches this line, after the app has been launched.
        return true;
    }


}
