/*
 * Replaces the height spec with an exact height derived from the width before the frame measures
 * its children, so the children are laid out inside the 16:9 box.
 */
package com.caldenix.aaron.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose height follows its width in the 16:9 shape of the videos it holds.
 */
public class FrameLayoutScale extends FrameLayout {
    private static final float SCALE = 9f / 16f;

    public FrameLayoutScale(Context context) {
        super(context);
    }

    public FrameLayoutScale(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutScale(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified or zero width the parent's height spec is kept. Example: a width of
        // 1080 px gives (int)(1080 × 0.5625) = 607 px, exactly.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * SCALE), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
