package com.caldenix.aaron;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.caldenix.aaron.exception.AppManager;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.ItemChange;
import com.caldenix.aaron.model.UserInfo;
import com.caldenix.aaron.model.level.VisitingDao;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultT;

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
        // Only screens that called afterCreate or loadAttentionState are registered, and the check
        // skips the others. Unregistering before super.onDestroy keeps posted events from reaching
        // a screen that is being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Called at the end of onCreate: from here on the screen hears follow and item changes. */
    protected void afterCreate() {
        // The check lets afterCreate run more than once, since loadAttentionState calls it too.
        // EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Called at the end of onCreate: loads whether the logged-in user follows the user the screen shows (the
     * intent's "ExtraUserInfo"; the user's info, c=user&m=user_info, isattention 1 or 2) into
     * {@link #onAttentionResult}, which from here on also hears the follow changes posted.
     */
    protected void loadAttentionState() {
        afterCreate();
        // The intent must carry a UserInfo under ExtraUserInfo; without one, reading uid throws.
        final String uid = ((UserInfo) getIntent().getSerializableExtra("ExtraUserInfo")).uid;
        HttpTools.onGet(TiaoBaApplication.protocol.getVisiting(uid), new OnResultT<VisitingDao>(VisitingDao.class) {
            @Override
            public void onSuccess1(VisitingDao re) {
                // isattention 1 and 2 both count as following and any other value as not, so 2
                // gives getAttention(uid, true).
                onAttentionResult(AttentionReslut.getAttention(uid, re.getIsattention() == 1 || re.getIsattention() == 2));
            }
        });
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
