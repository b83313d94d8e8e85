/*
 * Subclass that adds nothing to StatusView2. It only forwards the three standard View
 * constructors, so it can be inflated from XML under this class name.
 */
package com.caldenix.utils.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The status layout (content / loading / empty / error / no network) under the name the layouts
 * and the media screens use; it is {@link StatusView2}.
 */
public class StatusView extends StatusView2 {

    public StatusView(Context context) {
        super(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
