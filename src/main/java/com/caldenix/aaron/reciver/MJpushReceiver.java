/*
 * Handles JPush broadcasts: each intent's extras are read, and the EXTRA string is parsed into an
 * Extra when it looks like a JSON object. The intent action picks the path. Received and opened
 * notifications marked local are tracked through Track. Opened ones then go to
 * onclickNotification, which posts a PushEvent on EventBus if the app is in the foreground, or
 * launches the app with the raw JSON otherwise. Custom messages become a system notification whose
 * tap sends a broadcast with the OPENED action, and boot completion starts the JPush services.
 */
package com.caldenix.aaron.reciver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.caldenix.aaron.R;
import com.caldenix.aaron.tools.Track;
import com.caldenix.aaron.utils.LogUtils;

import de.greenrobot.event.EventBus;

public class MJpushReceiver extends BroadcastReceiver {
    /**
     * Cached on the first onReceive call; receiveMes uses it and relies on onReceive having set it
     * first.
     */
    private NotificationManager nfm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (nfm == null) {
            nfm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        // getInt returns 0 when the key is absent, so actions that carry no notification log id 0.
        int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
        String notificationType = bundle.getString("cn.jpush.android.NOTIFICATION_TYPE");
        String cType = bundle.getString("cn.jpush.android.CONTENT_TYPE");
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        LogUtils.i("notification:", "action:" + action + "   id:" + notificationId + "   type:" + notificationType + "   cType:" + cType + "     extra:" + extra);

        // Parsed once so both tracking checks share it; this is null when the extra is empty or
        // does not start with a brace.
        Extra e = getExtra(extra);
        // This check is a separate if, so a received notification is tracked here and then matches
        // none of the branches of the chain below.
        if (action.equals("cn.jpush.android.intent.NOTIFICATION_RECEIVED")) { //收到推送
            if (e != null && e.isLocaled()) {
                // The last argument is false for delivery, while the opened branch passes true for
                // a tap.
                Track.onEventLocalPush(context, e.getNotiId(), e.contentText,false);
            }
        }

        if (action.equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {
            if (e != null && e.isLocaled()) {
                Track.onEventLocalPush(context, e.getNotiId(), e.contentText, true);
            }
            // Runs whether or not e is null or local; onclickNotification parses the extra again
            // on its own.
            onclickNotification(context, intent);
        } else if (action.equals("cn.jpush.android.intent.MESSAGE_RECEIVED")) {
            receiveMes(context, intent);
        } else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            Intent push = new Intent("cn.jpush.android.intent.PushService");
            // FLAG_INCLUDE_STOPPED_PACKAGES lets the intent also match components in packages the
            // system marks as stopped.
            push.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            context.startService(push);

            Intent daemon = new Intent("cn.jpush.android.intent.DaemonService");
            daemon.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            context.startService(daemon);
        }
    }

    /**
     * Copies title, message and extra into notification-style keys on a broadcast with the OPENED
     * action. Tapping the notification then sends that broadcast, which comes back through
     * onReceive and onclickNotification if this receiver is registered for it.
     */
    private void receiveMes(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        String ntf = extras.getString("cn.jpush.android.TITLE");
        String alter = extras.getString("cn.jpush.android.MESSAGE");
        String extra = extras.getString("cn.jpush.android.EXTRA");
        Intent intent1 = new Intent();
        intent1.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        Bundle bundle = new Bundle();
        bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", ntf);
        bundle.putString("cn.jpush.android.ALERT", alter);
        bundle.putString("cn.jpush.android.EXTRA", extra);
        intent1.putExtras(bundle);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent, so a tap
        // carries only the latest message's extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_CANCEL_CURRENT);


        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(ntf)
                .setAutoCancel(false)
                .setContentText(alter)
                .setContentIntent(pendingIntent);
        // build() exists from API 16 (Jelly Bean); older releases fall back to getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The fixed id 1102 makes each new message replace the previous one instead of
            // stacking.
            nfm.notify(1102, builder.build());
        } else {
            nfm.notify(1102, builder.getNotification());
        }
    }


    /**
     * If id or type is missing, the tap only brings the app up when it is in the background.
     * Otherwise a foreground app gets a PushEvent on EventBus, and a background app is launched
     * with the raw JSON under "jpushExtra" for the launch activity to read.
     */
    private void onclickNotification(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        Extra e = getExtra(extra);
        if (e == null || !e.canUse()) {
            if (!AppUtils.isAppForeground()) {
                Intent jpush = context.getPackageManager().getLaunchIntentForPackage("com.caldenix.aaron");
                context.startActivity(jpush);
            }
            return;
        }

        LogUtils.i("tag:push", extra);
        System.out.println("tag:push:" + extra);
        if (AppUtils.isAppForeground()) {
            EventBus.getDefault().post(new PushEvent(e));
        } else {
            Intent jpush = context.getPackageManager().getLaunchIntentForPackage("com.caldenix.aaron");
            Bundle b = new Bundle();
            b.putString("jpushExtra", extra);
            jpush.putExtras(b);
            context.startActivity(jpush);
        }
    }

    private Extra getExtra(String extra) {
        // Leading whitespace is trimmed only for this check, and the untrimmed string is what gets
        // parsed. For example, "" or "abc" returns null without calling fastjson.
        if (TextUtils.isEmpty(extra) || !extra.trim().startsWith("{")) {
            return null;
        }
        return JSON.parseObject(extra, Extra.class);
    }

    /**
     * Holds the JSON extra fields; fastjson fills it through the no-arg constructor and the public
     * fields or setters, and Parcelable lets it travel in bundles.
     */
    public static class Extra implements Parcelable {
        /**
         * A value of 1 marks a local push for tracking; it stays 0 when the JSON omits it.
         */
        public int local = 0;
        public String type;
        public String id;
        public String contentText;
        public int notiId;

        public String getContentText() {
            return contentText;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }

        public int getNotiId() {
            return notiId;
        }

        public void setNotiId(int notiId) {
            this.notiId = notiId;
        }

        public int getLocal() {
            return local;
        }

        public boolean isLocaled() {
            return local == 1;
        }

        public void setLocal(int local) {
            this.local = local;
        }

        public Extra() {
        }

        /**
         * Must read in the exact order writeToParcel writes: id, type, contentText, notiId, local.
         * Changing one side alone mixes up the values.
         */
        protected Extra(Parcel in) {
            id = in.readString();
            type = in.readString();
            contentText = in.readString();
            notiId = in.readInt();
            local = in.readInt();
        }

        public static final Creator<Extra> CREATOR = new Creator<Extra>() {
            @Override
            public Extra createFromParcel(Parcel in) {
                return new Extra(in);
            }

            @Override
            public Extra[] newArray(int size) {
                return new Extra[size];
            }
        };

        public Extra(String id, String type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public String toString() {
            return "extra::type:" + type + "    id:" + id;
        }

        /**
         * Both values must be non-empty for a tap to be routed. For example, {"id":"7"} fails this
         * check, so the tap only opens the app.
         */
        public boolean canUse() {
            return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(type);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(type);
            dest.writeString(contentText);
            dest.writeInt(notiId);
            dest.writeInt(local);

        }
    }

}
