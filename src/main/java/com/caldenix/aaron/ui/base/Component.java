/*
 * Deprecated FrameLayout base for self-contained screen parts. Construction inflates the layout
 * from contentLayoutId into the view itself, then calls init. It keeps a loaded flag for
 * subclasses and a list of Rx subscriptions, which are cancelled when the view leaves the window.
 * The page, resume, pause and destroy hooks are empty here.
 */
package com.caldenix.aaron.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldenix.aaron.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

@Deprecated
public class Component extends FrameLayout {
    public Component(@NonNull Context context) {
        // One- and two-argument constructors chain to the three-argument one, so layout loading
        // and init always run.
        this(context, null);
    }

    public Component(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Component(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated before init, so init can already find child views.
        loadLayout(context);
        init(context, attrs, defStyleAttr);
    }

    public Component(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadLayout(context);
        init(context, attrs, defStyleAttr);
    }
    private boolean isLoaded = false;

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (!isInEditMode()) {
            // Logging is skipped in the layout editor preview.
            LogUtils.i(getClass().getName() + "init:::");
        }
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Subscriptions end on detach and the list is cleared; any added after a re-attach are
        // kept until the next detach.
        clearSubscriptions();
    }


    private void loadLayout(Context context) {
        // Called from the constructor, so subclass fields are not yet initialised; an override
        // should return a constant layout id.
        int layoutId = contentLayoutId();
        // 0 means no layout, leaving the view empty.
        if (layoutId != 0) {
            // Inflating with this as root attaches the children directly to this view.
            LayoutInflater.from(context).inflate(layoutId, this);
        }
    }

    public int contentLayoutId() {
        return 0;
    }

    public void addPading(int left, int top, int right, int bottom) {
    }

    public void load() {
        // Only sets the flag; subclasses add the actual work.
        setLoaded(true);
    }

    public void reLoad(boolean isForce) {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onPageSelected(int position) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    protected List<Subscription> subscriptions = new ArrayList<>();

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    private void clearSubscriptions() {
        for (Subscription s : subscriptions) {
            // Null or already cancelled entries are skipped.
            if (s != null && !s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
        subscriptions.clear();
    }

    public <T extends View> T findView(int viewId) {
        return findViewById(viewId);
    }
}
