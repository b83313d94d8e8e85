/*
 * A FrameLayout that builds an indeterminate ProgressBar in code and centres it. Because the
 * layout is clickable, it consumes the taps on its whole area.
 */
package com.caldenix.aaron.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading overlay: a spinning progress bar in the centre. While it is shown it takes the touches,
 * so the screen under it cannot be used; callers show and hide it through its visibility.
 */
public class ProgressView extends FrameLayout {

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable, the layout handles touch events itself, so they do not pass to views
        // behind it.
        setClickable(true);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        // WRAP_CONTENT with CENTER keeps the bar at its own size in the middle of the layout.
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
