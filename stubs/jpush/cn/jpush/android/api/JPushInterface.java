// Stand-in for JPush's cn.jpush.android.api.JPushInterface (closed SDK; the served
// io.github.jpush:jiguang-sdk is the server-side REST SDK). There is no JPush server here: the
// registration id is made once on this device, and the alias, tags, stop state and local
// notifications the app sets are kept in the app's preferences and read back from there. Tag and
// alias results reach the app's JPushMessageReceiver as the SDK delivers them, by a broadcast with
// the action cn.jpush.android.intent.RECEIVE_MESSAGE.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.data.JPushLocalNotification;
import cn.jpush.android.service.JPushMessageReceiver;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_RID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_STOPPED = "stopped";
    private static final String LOCAL_PREFIX = "local_";

    private static boolean debugMode;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** The id this device registered under; made on the first call and kept. */
    public static String getRegistrationID(Context context) {
        SharedPreferences sp = prefs(context);
        String rid = sp.getString(KEY_RID, null);
        if (rid == null) {
            rid = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString(KEY_RID, rid).apply();
        }
        return rid;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        report(context, JPushMessageReceiver.OP_ALIAS, sequence, alias, null);
    }

    /**
     * The callback runs at once, on the caller's thread, always with code 0 and the stored tags;
     * in JPush it comes later, with the server's result.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        if (callback != null) {
            callback.gotResult(0, alias, getTags(context));
        }
    }

    public static void getAllTags(Context context, int sequence) {
        report(context, JPushMessageReceiver.OP_TAG, sequence, null, getTags(context));
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = new LinkedHashSet<>(tags);
        prefs(context).edit().putStringSet(KEY_TAGS, kept).apply();
        report(context, JPushMessageReceiver.OP_TAG, sequence, null, kept);
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = getTags(context);
        kept.addAll(tags);
        prefs(context).edit().putStringSet(KEY_TAGS, kept).apply();
        report(context, JPushMessageReceiver.OP_TAG, sequence, null, kept);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> kept = getTags(context);
        kept.removeAll(tags);
        prefs(context).edit().putStringSet(KEY_TAGS, kept).apply();
        report(context, JPushMessageReceiver.OP_TAG, sequence, null, kept);
    }

    private static Set<String> getTags(Context context) {
        return new LinkedHashSet<>(prefs(context).getStringSet(KEY_TAGS, new HashSet<String>()));
    }

    private static void report(Context context, String op, int sequence, String alias, Set<String> tags) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_OP, op);
        intent.putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence);
        // Always 0 here, so every operation succeeds; JPush can report failures such as timeouts
        // or invalid tags.
        intent.putExtra(JPushMessageReceiver.EXTRA_ERROR_CODE, 0);
        intent.putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias);
        if (tags != null) {
            intent.putExtra(JPushMessageReceiver.EXTRA_TAGS, tags.toArray(new String[0]));
        }
        context.sendBroadcast(intent);
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    /**
     * Only sets the flag isPushStopped reads; JPush also stops its push service.
     */
    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /** Keeps the local notification under its id (a later one with the same id replaces it). */
    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
        // Only stored: nothing here shows it at its broadcast time, unlike JPush, which posts it
        // then.
        prefs(context).edit().putString(LOCAL_PREFIX + notification.getNotificationId(), notification.toJSON()).apply();
    }

    public static void removeLocalNotification(Context context, long notificationId) {
        prefs(context).edit().remove(LOCAL_PREFIX + notificationId).apply();
    }
}
