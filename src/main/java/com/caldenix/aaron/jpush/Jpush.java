/*
 * Wraps JPush setup for the app: initialization, alias, tag replacement and login-state tags. Each
 * tag request carries one of the sequence constants, and onTagOperatorResult switches on that
 * sequence to continue the work. A tag update takes two steps: updateTags stores the wanted tags
 * and asks for all current tags, then the callback drops those starting with "type_", adds the
 * stored ones and sets the result. Login state is swapped by deleting one of "login_0" or
 * "login_1" and, only on success, adding the other. Tag calls and callbacks are skipped until init
 * sets the static flag; setAlias calls init itself when needed.
 */
package com.caldenix.aaron.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.caldenix.aaron.ui.AppBase;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.base.AppConfigBase;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class Jpush extends JPushMessageReceiver {

    /**
     * Sequence ids sent with each JPush call and returned in the callback to tell the operations
     * apart.
     */
    private static final int SEQUENCE_ALIAS = 0;
    private static final int SEQUENCE_TAG_UPDATE = 1;
    private static final int SEQUENCE_TAG_SET = 2;
    private static final int SEQUENCE_TAG_Login0_Delete = 3;
    private static final int SEQUENCE_TAG_Login1_Delete = 4;
    private static final int SEQUENCE_TAG_Login0_Add = 5;
    private static final int SEQUENCE_TAG_Login1_Add = 6;
    /**
     * Static, so it is shared by the static helpers and every receiver instance in the process.
     */
    private static boolean isInitState = false;
    /**
     * Tags waiting to be merged in by the next successful all-tags query; cleared once sent.
     */
    private static Set<String> tempTags;

    public static void init(Context context) {
        JPushInterface.init(context);
        isInitState = true;
        // Stores the registration id in AppBase for use elsewhere in the app.
        AppBase.setJpushRegisterID(JPushInterface.getRegistrationID(context));
    }

    public static void setDebug() {
        JPushInterface.setDebugMode(true);
    }

    public static void setAlias(Context context, String weixin) {
        try {
            if (!isInitState) {
                init(context);
            }
            // Exceptions from init or setAlias are swallowed, so a failure leaves no trace.
            JPushInterface.setAlias(context, SEQUENCE_ALIAS, weixin);
        } catch (Exception e) {
        }
    }

    public static void updateTags(Context context, Set<String> tags) {
        // An empty set does nothing and leaves any pending tags in place.
        if (context == null || tags.size() == 0) {
            return;
        }
        tempTags = tags;
        // Before init the tags are only kept; they wait in tempTags until a later all-tags query
        // succeeds.
        if (!isInitState) {
            return;
        }
        JPushInterface.getAllTags(context, SEQUENCE_TAG_UPDATE);
    }


    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        if (context == null || jPushMessage == null) {
            return;
        }
        // Results arriving while the flag is unset are ignored.
        if (!isInitState) {
            return;
        }
        int errorCode = jPushMessage.getErrorCode();
        switch (jPushMessage.getSequence()) {
            case SEQUENCE_TAG_SET:
                LogUtils.i("Jpush:", "tageSet:" + errorCode);
                break;
            case SEQUENCE_TAG_Login0_Delete:
                LogUtils.i("Jpush:", "login0_Delete:" + errorCode);
                // The add runs only after a successful delete, so a failed delete leaves the old
                // tag and adds nothing.
                if (errorCode == 0) {
                    JPushInterface.addTags(context, SEQUENCE_TAG_Login1_Add, Collections.singleton("login_1"));
                }
                break;
            case SEQUENCE_TAG_Login1_Delete:
                LogUtils.i("Jpush:", "login1_Delete:" + errorCode);
                if (errorCode == 0) {
                    JPushInterface.addTags(context, SEQUENCE_TAG_Login0_Add, Collections.singleton("login_0"));
                }
                break;
            case SEQUENCE_TAG_UPDATE:
                if (errorCode == 0) {
                    Set<String> tags = jPushMessage.getTags();
                    logTag(tags);
                    // Removing through the iterator lets entries go while the set is being walked.
                    Iterator<String> iteratorTags = tags.iterator();
                    while (iteratorTags.hasNext()) {
                        String tag = iteratorTags.next();
                        if (tag.startsWith("type_")) {
                            iteratorTags.remove();
                        }
                    }
                    logTag(tags);
                    // Without pending tags the query only logs. With them, the kept tags plus the
                    // pending ones replace the whole tag set, e.g. {type_a, vip} with pending
                    // {type_b} becomes {vip, type_b}.
                    if (tempTags != null) {
                        tags.addAll(tempTags);
                        logTag(tags);
                        tempTags = null;
                        JPushInterface.setTags(context, SEQUENCE_TAG_SET, tags);
                    }
                }
                break;
            case SEQUENCE_TAG_Login0_Add:
                LogUtils.i("Jpush:", "login0_Add:" + errorCode);
                break;
            case SEQUENCE_TAG_Login1_Add:
                LogUtils.i("Jpush:", "login1_Add:" + errorCode);
                break;
            default:
                break;
        }
    }

    /**
     * Login deletes "login_0" and logout deletes "login_1"; the matching add follows in
     * onTagOperatorResult.
     */
    public static void updateLoginStatus(Context context, boolean login) {
        if (!isInitState) {
            return;
        }
        if (login) {
            JPushInterface.deleteTags(context, SEQUENCE_TAG_Login0_Delete, Collections.singleton("login_0"));
        } else {
            JPushInterface.deleteTags(context, SEQUENCE_TAG_Login1_Delete, Collections.singleton("login_1"));
        }
    }

    private void logTag(Set<String> tags) {
        // Logs only when AppConfigBase.debug is set, joining tags with trailing commas, e.g. {a,
        // b} logs "a,b,".
        if (AppConfigBase.debug) {
            StringBuilder tagPrint = new StringBuilder();
            for (String tag : tags) {
                tagPrint.append(tag).append(",");
            }
            LogUtils.i("Jpush:", tagPrint.toString());
        }
    }

}
