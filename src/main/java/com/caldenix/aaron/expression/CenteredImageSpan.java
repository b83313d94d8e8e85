/*
 * Draws a drawable inside text and reports the paint's own font metrics, so the line keeps the
 * text's height. The drawable is shifted so that its middle sits near the middle of the text.
 * getSize and draw both fetch the drawable through a weak-reference cache, and the cache calls
 * getDrawable again whenever the cached drawable has been collected.
 */
package com.caldenix.aaron.expression;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {

    private WeakReference<Drawable> mDrawableRef;

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    /**
     * The width is the right edge of the bounds, so it equals the drawable's width only when the
     * bounds start at x 0.
     */
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;

            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {


        Drawable b = getCachedDrawable();
        canvas.save();

        // The drawable starts with its bottom on the line bottom and then moves by half of the
        // drawable height minus the text height. Example: bottom 100, bounds bottom 40, intrinsic
        // height 40, ascent -30 and descent 8 give a text height of 38, a shift of 1 and a transY
        // of 61.
        int transY = bottom - b.getBounds().bottom;
        int h = b.getIntrinsicHeight();
        int textHeight = -paint.getFontMetricsInt().ascent + paint.getFontMetricsInt().descent;
        transY += (h - textHeight) / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null) {
            d = wr.get();
        }

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }
}
