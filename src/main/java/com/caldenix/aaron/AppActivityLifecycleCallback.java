/*
 * Sets up the older screens: onCreate stores the screen in context and adds it to AppManager, and
 * onDestroy removes it and drops any EventBus registration. Events are opt-in through afterCreate,
 * which registers the screen with the default EventBus. Its public onEventMainThread methods hand
 * AttentionReslut and ItemChange events to the overridable hooks on the main thread.
 * loadAttentionState also fetches the first follow state over HTTP and passes it to the same hook.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.caldenix.aaron.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * Registered by App for every activity: reports each screen's visible time to UMeng statistics
 * (which App initialises once the privacy terms are agreed).
 */
public class AppActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private String tag = "ActivityLifecycle";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtils.ii(tag, "onCreated " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Nothing is counted before UMeng is initialised, that is before the user agreed.
        if (UMConfigure.getInitStatus()) {
            MobclickAgent.onResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (UMConfigure.getInitStatus()) {
            MobclickAgent.onPause(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtils.ii(tag, "onDestroyed " + activity.getClass().getSimpleName());
    }
}
