/*
 * Keeps the same screen bookkeeping as BaseActivity: the context field, adding to AppManager on
 * create, removing on destroy, and short toasts. It adds two static senders that post item and
 * follow changes on the default EventBus, where every registered subscriber receives them.
 */
package com.caldenix.aaron;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.caldenix.aaron.exception.AppManager;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.ItemChange;

import de.greenrobot.event.EventBus;

/**
 * Base of the older screens that host fragments (registered with AppManager while open): keeps
 * the screen as {@link #context} and shows short toasts.
 */
public class BaseFragmentActivity extends FragmentActivity {

    protected FragmentActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        // The add here matches the removal in onDestroy, so AppManager holds only screens that are
        // still open.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Tells the open lists that an item changed (their onEvent/onEventMainThread(ItemChange)). */
    public static void sendIntentItemChange(Context context, ItemChange change) {
        // EventBus delivers to onEventMainThread subscribers on the main thread, whatever thread
        // posts.
        EventBus.getDefault().post(change);
    }

    /** Tells the open lists that a follow changed (their onEventMainThread(AttentionReslut)). */
    public static void sendIntentAttention(Context context, AttentionReslut attention) {
        EventBus.getDefault().post(attention);
    }
}
