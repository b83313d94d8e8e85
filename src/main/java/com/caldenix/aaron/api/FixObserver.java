/*
 * Delivers an answer or failure text to a subclass only while the given activity is neither
 * finishing nor destroyed. With a null activity, nothing is ever delivered.
 */
package com.caldenix.aaron.api;

import android.app.Activity;

/**
 * Observer bound to an activity: the answer is handed on (onSafeNext, onSafeError) only while the
 * activity is still alive, so a late answer never touches a closed screen.
 */
public abstract class FixObserver<T> extends Observer<T> {

    private final Activity activity;

    public FixObserver(Activity activity) {
        this.activity = activity;
    }

    private boolean isAlive() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    public void onNext(T t) {
        if (isAlive()) {
            onSafeNext(t);
        }
    }

    @Override
    public void onError(String msg) {
        if (isAlive()) {
            onSafeError(msg);
        }
    }

    public abstract void onSafeNext(T t);

    /**
     * Optional to override. Until it is overridden, failures are dropped.
     */
    public void onSafeError(String msg) {
    }
}
