/*
 * A LinearLayout with only the inflation constructor, so it can be declared in XML but not built
 * from code with a context alone.
 */
package com.caldenix.arron.camera.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of themes (filters) under the old camera module's preview; one view per theme.
 */
public class ThemeGroupLayout extends LinearLayout {

    public ThemeGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
