package com.caldenix.aaron.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.model.MessageCount;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultT;

/**
 * The unread-message counts of the older main screen (MainActivity1): asked of the server
 * (c=user&m=information_count) each time the screen comes back while someone is logged in, and
 * sent as the local broadcast "com.tiaoba.message.msg" to the badges (MyMessageImageView, not in
 * the build).
 */
public class MessageLisener {

    public static final String ACTION_MESSAGE_COUNT = "com.tiaoba.message.msg";

    private static MessageLisener instance;

    private final Context context;
    private boolean active;

    private MessageLisener(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MessageLisener getInsance(Context context) {
        if (instance == null) {
            instance = new MessageLisener(context);
        }
        return instance;
    }

    public void onResume() {
        active = true;
        if (!TiaoBaApplication.isLogin()) {
            return;
        }
        HttpTools.onGet(TiaoBaApplication.protocol.getUnreadMsgCountUrl(), new OnResultT<MessageCount>(MessageCount.class) {
            @Override
            public void onSuccess1(MessageCount result) {
                if (!active || result == null) {
                    return;
                }
                Intent intent = new Intent(ACTION_MESSAGE_COUNT);
                Bundle extras = new Bundle();
                extras.putSerializable("content", result);
                intent.putExtras(extras);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void onFailure1(String msg) {
            }
        });
    }

    /** The main screen is gone: answers still under way are dropped. */
    public void onDestroy() {
        active = false;
    }
}
