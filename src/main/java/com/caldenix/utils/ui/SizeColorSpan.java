/*
 * Text span that sets an absolute text size and, when a nonzero color was given, also the text
 * color.
 */
package com.caldenix.utils.ui;

import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;

public class SizeColorSpan extends AbsoluteSizeSpan {
    private int color;
    public SizeColorSpan(int size) {
        super(size);
    }

    public SizeColorSpan(int size, int color) {
        this(size);
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Zero means no color, so the one-argument constructor keeps the existing text color.
        if (color != 0)
            ds.setColor(color);

    }
}
