// Stand-in for RongCloud Push's io.rong.push.notification.PushMessageReceiver (closed SDK, not
// served): receives the push broadcasts and hands them to the app's overrides. When an override
// returns false, the default applies: an arrived push is shown, a tapped one opens the app's
// conversation list (rong://<package>/conversationlist).
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_PUSH_TYPE = "pushType";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = intent.getParcelableExtra(EXTRA_MESSAGE);
        if (message == null) {
            return;
        }
        String typeName = intent.getStringExtra(EXTRA_PUSH_TYPE);
        PushType pushType = typeName == null ? PushType.RONG : PushType.valueOf(typeName);
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            if (!onNotificationMessageArrived(context, pushType, message)) {
                RongPushClient.sendNotification(context, message);
            }
        } else if (ACTION_MESSAGE_CLICKED.equals(intent.getAction())) {
            if (!onNotificationMessageClicked(context, pushType, message)) {
                Intent open = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversationlist").build());
                open.setPackage(context.getPackageName());
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (open.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(open);
                }
            }
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
