/*
 * Counts down once per second from the integer shown as its text, displays each new value, and
 * calls the registered OnOverListener when the count reaches zero. Attaching starts a chain of
 * Handler messages, each message schedules the next, and detaching removes the pending one.
 */
package com.caldenix.aaron.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

public class SecondTextView extends TextView {
    public SecondTextView(Context context) {
        this(context, null);
    }

    public SecondTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int remainingSeconds;
    private final int Second = 1209;
    /**
     * This Handler binds to the looper of the thread that creates the view, so ticks and setText
     * run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Second:
                    remainingSeconds--;
                    setText("" + remainingSeconds);
                    sendMesge(remainingSeconds);
                    break;

            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The starting text must be a plain integer, or parseInt throws. Attaching the view again
        // restarts the countdown from the text shown, replacing any pending message chain.
        remainingSeconds = Integer.parseInt(getText().toString());
        handler.removeMessages(Second);
        sendMesge(remainingSeconds);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(Second);
        super.onDetachedFromWindow();
    }

    /**
     * Schedules the next tick only while the count is positive; otherwise it calls onOver instead.
     * For example, starting text 2 shows 1, then 0, then calls onOver.
     */
    private void sendMesge(int i) {
        if (i > 0) {
            handler.sendEmptyMessageDelayed(Second, 1000);
        } else {
            if (null != onOverListener) {
                onOverListener.onOver();
            }
        }
    }

    public void setOnOverListener(OnOverListener onOverListener) {
        this.onOverListener = onOverListener;
    }

    public interface OnOverListener {
        void onOver();
    }

    private OnOverListener onOverListener;
}
