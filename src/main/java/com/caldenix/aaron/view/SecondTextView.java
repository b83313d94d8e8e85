/*
 * Shows a countdown as start text + remaining seconds + end text, and lowers it once a second
 * through a Handler created on the thread that builds the view. star() queues the first delayed
 * message. Each handled message decrements remainingSeconds, redraws the text and, through
 * sendMesge, queues the next one until the count reaches zero, when the OnOverListener fires.
 * pause() and stop() set the shared stop flag, which both sendMesge and the handler check, and
 * star() clears it and resumes from the current count.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.caldenix.utils.R;

public class SecondTextView extends androidx.appcompat.widget.AppCompatTextView {
    /**
     * The what-code of the only message this handler queues, removes and matches in its switch.
     */
    private final int Second = 1209;
    private int maxSecond;
    /**
     * Field initializers run before the constructor body, so this starts at 0 until the
     * constructor copies maxSecond into it.
     */
    private int remainingSeconds = maxSecond;
    private String starStr = "";
    private boolean stop = false;
    private OnOverListener onOverListener;
    private String endStr = "";

    /**
     * Stores the start value only: the shown count and remainingSeconds change on the next
     * reinit().
     */
    public void setMaxSecond(int maxSecond) {
        this.maxSecond = maxSecond;
    }

    public SecondTextView(Context context) {
        this(context, null);
    }

    public SecondTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecondTextView);
        if (typedArray != null) {
            // Defaults to 60 when the attribute is absent. Missing prefix or suffix strings become
            // empty so concatenation never shows "null".
            maxSecond = typedArray.getInteger(R.styleable.SecondTextView_maxSecond, 60);
            remainingSeconds = maxSecond;
            endStr = typedArray.getString(R.styleable.SecondTextView_endText);
            starStr = typedArray.getString(R.styleable.SecondTextView_starText);
            if (endStr == null)
                endStr = "";
            if (starStr == null)
                starStr = "";
            setText(starStr + remainingSeconds + endStr);
            typedArray.recycle();
        }
    }

    public void reinit() {
        isOver = false;
        remainingSeconds = maxSecond;
        setText(starStr + remainingSeconds + endStr);
    }

    /**
     * 开始
     */
    public void star() {
        isOver = false;
        stop = false;
        // Drops any tick still queued, so calling star() twice does not run two chains that each
        // subtract a second.
        handler.removeMessages(Second);
        sendMesge(remainingSeconds);
    }

    public void stop() {
        stop = true;
        // A tick already in the queue is not removed here; the handler discards it because stop is
        // now true. isOver changes only when a listener is set.
        if (onOverListener != null) {
            onOverListener.onOver();
            isOver = true;
        }
    }

    private void sendMesge(int remainingSeconds) {
        if (stop)
            return;
        // With maxSecond 3 the text goes 3, 2, 1, 0 one second apart and the listener fires right
        // after 0 is shown. A count already at 0 fires at once.
        if (remainingSeconds > 0) {
            handler.sendEmptyMessageDelayed(Second, 1000);
        } else {
            if (onOverListener != null) {
                onOverListener.onOver();
                isOver = true;
            }

        }
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Second:
                    if (stop)
                        return;
                    remainingSeconds = remainingSeconds - 1;
                    SecondTextView.this.setText(starStr + remainingSeconds + endStr);
                    sendMesge(remainingSeconds);
                    break;
            }

        }
    };

    public void setOnOverListener(OnOverListener onOverListener) {
        this.onOverListener = onOverListener;
    }

    public boolean isOver() {
        return isOver;
    }

    private boolean isOver = false;

    public interface OnOverListener {
        void onOver();
    }

    public void pause() {
        // Keeps remainingSeconds as it is, so a later star() continues from the same value.
        handler.removeMessages(Second);
        stop = true;
    }

    /**
     * A view taken off the window drops its queued tick, so the count does not outlive it.
     */
    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(Second);
        super.onDetachedFromWindow();
    }

    public int getCurrentInt() {
        return remainingSeconds;
    }

    public boolean isStop() {
        return stop;
    }
}
