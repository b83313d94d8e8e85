// Stand-in for RongCloud Push's io.rong.push.RongPushClient (closed SDK, not served): posts the
// app's chat notifications on this device. Tapping one is delivered to the app's
// PushMessageReceiver, as the SDK does.
package io.rong.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongPushClient {
    private static final String CHANNEL_ID = "rc_notification_id";

    public static void sendNotification(Context context, PushNotificationMessage message) {
        if (context == null || message == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "message", NotificationManager.IMPORTANCE_DEFAULT));
        }
        String key = message.getPushId() != null ? message.getPushId() : String.valueOf(message.getTargetId());
        Intent click = new Intent(PushMessageReceiver.ACTION_MESSAGE_CLICKED);
        click.setPackage(context.getPackageName());
        click.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        click.putExtra(PushMessageReceiver.EXTRA_PUSH_TYPE, PushType.RONG.name());
        PendingIntent pending = PendingIntent.getBroadcast(context, key.hashCode(), click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon;
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getPushTitle())
                .setContentText(message.getPushContent())
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(key.hashCode(), builder.build());
    }

    public enum ConversationType {
        NONE(0, "none"),
        PRIVATE(1, "private"),
        DISCUSSION(2, "discussion"),
        GROUP(3, "group"),
        CHATROOM(4, "chatroom"),
        CUSTOMER_SERVICE(5, "customer_service"),
        SYSTEM(6, "system"),
        APP_PUBLIC_SERVICE(7, "app_public_service"),
        PUBLIC_SERVICE(8, "public_service"),
        PUSH_SERVICE(9, "push_service");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static ConversationType setValue(int code) {
            for (ConversationType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return PRIVATE;
        }
    }
}
