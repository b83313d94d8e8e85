// Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver (closed SDK, not served): the
// receiver the app extends to hear tag and alias results. The JPushInterface stand-in broadcasts
// them with the action ACTION_RECEIVE_MESSAGE, which the manifest gives this receiver.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OP = "op";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_TAGS = "tags";
    public static final String OP_TAG = "tag";
    public static final String OP_ALIAS = "alias";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String[] tags = intent.getStringArrayExtra(EXTRA_TAGS);
        Set<String> tagSet = tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags));
        JPushMessage message = new JPushMessage(intent.getIntExtra(EXTRA_SEQUENCE, 0),
                intent.getIntExtra(EXTRA_ERROR_CODE, 0), intent.getStringExtra(EXTRA_ALIAS), tagSet);
        // Only tag and alias results reach the app here, and any other op is dropped; JPush's own
        // receiver also delivers custom messages, notifications and further operation results
        // through more callbacks.
        if (OP_TAG.equals(intent.getStringExtra(EXTRA_OP))) {
            onTagOperatorResult(context, message);
        } else if (OP_ALIAS.equals(intent.getStringExtra(EXTRA_OP))) {
            onAliasOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
