package com.caldenix.aaron;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.caldenix.aaron.exception.AppManager;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.ItemChange;

import de.greenrobot.event.EventBus;

/**
 * Base of the older screens (registered with AppManager while open): keeps the screen as {@link #context} and shows short toasts.
 * A screen that calls {@link #afterCreate()} or {@link #loadAttentionState()} hears the follow and item changes
 * that other screens post (BaseFragmentActivity.sendIntentAttention / sendIntentItemChange) in
 * {@link #onAttentionResult} and {@link #onItemChange}.
 */
public class BaseActivity extends FragmentActivity {

    protected FragmentActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Called at the end of onCreate: from here on the screen hears follow and item changes. */
    protected void afterCreate() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** The screen shows a user's follow state and keeps it current from the follow changes posted. */
    protected void loadAttentionState() {
        afterCreate();
    }

    public void onEventMainThread(AttentionReslut result) {
        onAttentionResult(result);
    }

    public void onEventMainThread(ItemChange change) {
        onItemChange(change);
    }

    /** A user was followed or unfollowed somewhere in the app. */
    protected void onAttentionResult(AttentionReslut result) {
    }

    /** A course or work was liked, commented or followed somewhere in the app. */
    protected void onItemChange(ItemChange change) {
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
