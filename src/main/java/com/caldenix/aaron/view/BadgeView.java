/*
 * A subclass of the widget BadgeView that adds only a compact style for the title bar; its
 * constructors pass their arguments through.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * The unread badge of the message button in the title bar.
 */
public class BadgeView extends com.caldenix.aaron.widget.BadgeView {

    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The smaller look of the badge on the title bar's message button.
     */
    public void initMyTitleText() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        // The 14 dp minimum is turned into pixels with the screen density; example: density 3
        // gives 42 px for both width and height.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        setMinWidth(size);
        setMinHeight(size);
    }
}
