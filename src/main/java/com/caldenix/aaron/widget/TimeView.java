/*
 * Drives a once-a-second refresh of a TimeMode on the main thread. start clears any pending tick
 * and runs one at once. Each run updates the mode, tells the listener, and reposts itself after
 * 1000 ms while mode.isEnd is false. The handler queue is the only shared state. Detaching the
 * view removes the pending tick, so ticking stays stopped until start is called again.
 */
package com.caldenix.aaron.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Ticks a TimeMode once a second for a view, telling the listener each time, until the countdown
 * ends or the view leaves the window.
 */
public class TimeView implements Runnable {
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimeMode mode;
    private OnUpdateListener listener;

    public TimeView(View view) {
        this.view = view;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(TimeView.this);
            }
        });
    }

    public TimeMode getMode() {
        return mode;
    }

    public void setMode(TimeMode mode) {
        this.mode = mode;
    }

    public OnUpdateListener getListener() {
        return listener;
    }

    public void setListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the time left at once, then every second; a second start restarts the ticking.
     */
    public void start() {
        // Removing any pending tick first keeps two chains of ticks from running side by side
        // after a repeated start.
        handler.removeCallbacks(this);
        run();
    }

    @Override
    public void run() {
        // With no mode set, nothing is shown and no tick is queued, so setMode must come before
        // start.
        if (mode == null) {
            return;
        }
        mode.update();
        if (listener != null) {
            listener.onUpdate(mode);
        }
        if (!mode.isEnd) {
            handler.postDelayed(this, 1000);
        }
    }

    public interface OnUpdateListener {
        void onUpdate(TimeMode it);
    }
}
